/*
 * Collects an entry for a vote (a name, a phone number, one or more picked images and a text) and
 * submits it in two stages. On submit the form is checked, the remote URL of each image is
 * appended to `images`, and every compressed image is sent through `UploadFilePresenter` with the
 * upload token that `showToken` stored. When the presenter reports `uploadComplete`, the joined
 * URL list and the form fields are sent through `ActivityVotePresenter.toJoinVote`. The
 * no-argument `showResult()` then closes the screen with `RESULT_OK`. `mList` holds the picked
 * images and is the list handed to the grid adapter, so each change to it is followed by
 * `notifyDataSetChanged`.
 */
package com.ralnezo.ui.vote;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.adapter.ToJoinVoteImageAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.ActivityVoteBean;
import com.ralnezo.entity.ImageSelector;
import com.ralnezo.entity.VotePeopleBean;
import com.ralnezo.mvp.iface.IActivityVoteView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.iface.PermissionListener;
import com.ralnezo.mvp.presenter.ActivityVotePresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.ui.login.LoginActivity;
import com.ralnezo.ui.user.FileSelectorActivity;
import com.ralnezo.ui.user.ImageSelectorFragment;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.InputUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.RLoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

public class ToJoinVoteActivity extends BaseActivity implements IUploadFileView, IActivityVoteView {

    /**
     * Request code for the file selector; `onActivityResult` only reads images when both this code
     * and the selector's result code match.
     */
    private static final int REQUEST_IMAGE = 0x14d;
    /**
     * Each of these is checked before the selector opens, and only the ones not yet granted are
     * requested.
     */
    private static final String[] PERMISSIONS =
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Read from the "id" extra and sent as "voteId" when joining.
     */
    private String voteId;
    private ToJoinVoteImageAdapter adapter;
    /**
     * Picked images in display order; the same list is given to the adapter and is used for the
     * preview, the upload loop and the "nothing picked" check.
     */
    private List<ImageSelector> mList = new ArrayList<>();
    private RLoadingDialog mLoadingDialog;
    private boolean permissionGranted = false;
    private UploadFilePresenter uploadFilePresenter;
    private ActivityVotePresenter presenter;
    private String userId;
    /**
     * Upload token filled in asynchronously by `showToken` after `getToken` in `initData`; it is
     * passed to every `sendFile` call.
     */
    private String token;
    /**
     * Comma-joined remote image URLs; each one is built before its upload and ends with a comma
     * that `uploadComplete` removes.
     */
    private StringBuilder images = new StringBuilder();

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {
        voteId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorAccent));
        ivBack.setOnClickListener(v -> {
            finish();
        });
        adapter = new ToJoinVoteImageAdapter(this, mList);
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.setAdapter(adapter);
        // Clicks either add images or preview them, and deletes remove an entry from `mList` in
        // place.
        adapter.setOnItemClickListener(new ToJoinVoteImageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A position equal to the list size lies one past the last image, so it is handled
                // as the add cell; with 2 images, position 2 opens the picker.
                if (position == mList.size() ) {
                    checkPermission(ToJoinVoteActivity.this);
                }else {
                    // Only entries with `img_type` 0 open the preview, which receives every file
                    // path plus the tapped index so it can start on that image.
                    if(mList.get(position).img_type == 0){
                        Intent intent1 = new Intent(ToJoinVoteActivity.this, PreviewPicActivity.class);
                        List<String> images = new ArrayList<>();
                        for(ImageSelector imageSelector : mList){
                            images.add(imageSelector.filePath);
                        }
                        intent1.putExtra("urls", (Serializable) images);
                        intent1.putExtra("currentPosition", position);
                        startActivity(intent1);
                    }
                }

            }

            @Override
            public void onItemDel(int position) {
                // The index comes from the adapter and is removed from the shared list, so the
                // whole grid is refreshed afterwards.
                mList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        tvSubmit.setOnClickListener(v -> {
            // The preference read here is "userId" even though the local is named `token1`; an
            // empty value means no login, so the login screen is opened and nothing is uploaded.
            String token1 = getSharedPreferences("loginToken", MODE_PRIVATE).getString("userId","");
            if(TextUtils.isEmpty(token1)){
                ToastUtils.showToast(this,"请先登录");
                startActivityForResult(new Intent(this, LoginActivity.class),123);
                return;
            }
            userId = token1;
            if(TextUtils.isEmpty(etName.getText().toString())){
                ToastUtils.showToast(this,"请输入萌宠名称");
                return;
            }
            // The number is rejected when it is empty, shorter than 11 characters, or fails
            // `InputUtils.isMobileNum`.
            if(TextUtils.isEmpty(etPhone.getText().toString()) || etPhone.getText().toString().length()<11 || !InputUtils.isMobileNum(etPhone.getText().toString())){
                ToastUtils.showToast(this,"请输入正确手机号码");
                return;
            }
            if(mList.size()==0){
                ToastUtils.showToast(this,"请上传图片");
                return;
            }
            if(TextUtils.isEmpty(etContent.getText().toString())){
                ToastUtils.showToast(this,"请输入活动宣言");
                return;
            }
            // Clearing first stops a repeated submit from appending a second set of URLs to the
            // earlier one.
            images.delete(0,images.length());
            for(int i=0;i<mList.size();i++){
                ImageSelector imageSelector = mList.get(i);
                String type = CheckFileFormatUtil.getFileType(imageSelector.filePath);
                // The remote name is derived from the user id and the file type of the local path;
                // the same name goes into the URL list and into the upload.
                String name = ImageUtils.parseFileName(userId,"al",type);
                images.append(BaseInterface.QINIU_BASE+name+",");
                // Only the last image passes `true`; with 3 images only i = 2 does. Each file is
                // compressed before it is sent.
                uploadFilePresenter.sendFile(this, CompressUtils.compressImg(this,imageSelector.filePath), name, token, i==mList.size()-1?true:false);
            }
        });
    }

    @Override
    protected void initData() {
        mLoadingDialog = new RLoadingDialog(mContext, false);
        etPhone.setText(getSharedPreferences("loginToken", MODE_PRIVATE).getString("phone",""));
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // Starts the asynchronous token request; the result arrives in `showToken`.
        uploadFilePresenter.getToken(this);
        userId = getSharedPreferences("loginToken", MODE_PRIVATE).getString("userId","");
        presenter = new ActivityVotePresenter(this ,this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_to_join_vote;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base class has run its `onCreate`.
        ButterKnife.bind(this);
    }

    private void checkPermission(Context context) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }

        // If anything is missing, the selector opens only from `onGranted`; a denial just records
        // `false` and opens nothing.
        if (permissionList.size() > 0) {
            requestRunPermission(permissionList.toArray(new String[permissionList.size()]), new PermissionListener() {
                @Override
                public void onGranted() {
                    permissionGranted = true;
                    Intent intent = new Intent(ToJoinVoteActivity.this, FileSelectorActivity.class);
                    // The selector is limited to the slots that are left; if `selectMax` were 9
                    // and 2 images were already picked, it would allow 7.
                    intent.putExtra("selectMax", adapter.selectMax- mList.size());
                    intent.putExtra("canVideo", false);
                    startActivityForResult(intent, REQUEST_IMAGE);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    permissionGranted = false;
                }
            });
        } else {
            permissionGranted = true;
            Intent intent = new Intent(ToJoinVoteActivity.this, FileSelectorActivity.class);
            intent.putExtra("selectMax", adapter.selectMax- mList.size());
            intent.putExtra("canVideo", false);
            startActivityForResult(intent, REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_IMAGE is the result code the file selector returns with picked images
        if (REQUEST_IMAGE == requestCode && ImageSelectorFragment.RESULT_IMAGE == resultCode) {
            // Picked images are appended, not replaced, so earlier picks stay in the grid.
            List<ImageSelector> imageSelectors = (List<ImageSelector>) data.getSerializableExtra("images");
            mList.addAll(imageSelectors);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToken(String token) {
        this.token = token;
    }

    @Override
    public void showPrivateToken(String token) {

    }

    @Override
    public void showUrl(String url, int uploadStatus) {

    }

    @Override
    public void uploadComplete(int uploadStatus, String url) {
        TreeMap<String, Object> tree = new TreeMap<>();
        // Removes the trailing comma, so "a,b," becomes "a,b" before it is sent as "link".
        images.deleteCharAt(images.length()-1);
        tree.put("link", images.toString());
        tree.put("petNickname", etName.getText().toString());
        tree.put("tel", etPhone.getText().toString());
        tree.put("title", etContent.getText().toString());
        // The "type" value is always 0 for a join from this screen.
        tree.put("type", 0);
        tree.put("voteId", voteId);
        tree.put("userName", getSharedPreferences("loginToken", MODE_PRIVATE).getString("username",""));
        presenter.toJoinVote(this, tree, userId);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showResult(ActivityVoteBean activityVoteBean) {

    }

    @Override
    public void showResult(List<VotePeopleBean> votePeopleBeanList) {

    }

    @Override
    public void showPeopleResult(VotePeopleBean votePeopleBean) {

    }

    @Override
    public void showResult() {
        // Reports success and returns `RESULT_OK` to the screen that started this one, then
        // closes.
        ToastUtils.showToast(this,"报名成功");
        setResult(RESULT_OK);
        finish();
    }

}
