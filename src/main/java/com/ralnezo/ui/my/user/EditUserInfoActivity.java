/*
 * Edits the signed-in user's avatar and nickname through UserPresenter and UploadFilePresenter,
 * which call back into this activity. initData draws the cached UserBean at once and asks for a
 * fresh copy, which arrives in showResult(UserBean), is cached and drawn again. An avatar goes
 * through pick, compress and key, getToken, showToken, sendFile, uploadComplete and then
 * updateUserInfo with the icon address. Both saves end in showResult(int), so finishAfterSave, set
 * just before each update, decides whether a 200 closes the page or triggers a refresh.
 */
package com.ralnezo.ui.my.user;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.UserBean;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.iface.IUserView;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.RLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 编辑资料：头像和昵称。头像选好后先取上传 token，上传成功再把图片地址存到用户信息并重新拉取资料；
 * 昵称点“保存”提交后关闭本页，"我的"页回来时重新拉取并显示新的头像和昵称。
 */
public class EditUserInfoActivity extends BaseActivity implements IUserView, IUploadFileView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /** 昵称最长 12 个字 */
    private static final int NICKNAME_MAX = 12;

    private UserPresenter userPresenter;
    private UploadFilePresenter uploadFilePresenter;
    private RLoadingDialog mLoadingDialog;
    private String userId;
    /** 选好的头像文件，拿到上传 token 后上传 */
    private File avatarFile;
    /**
     * Holds the storage key chosen at pick time and handed to sendFile. uploadComplete then uses
     * the key it receives back, not this field.
     */
    private String avatarKey;
    /** 保存昵称成功后关闭页面；保存头像成功后留在本页 */
    private boolean finishAfterSave;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("编辑资料");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // LengthFilter caps typed, pasted and programmatically set text at 12 characters, so a
        // longer stored nickname appears cut to 12 in the box.
        etNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NICKNAME_MAX)});
        mLoadingDialog = new RLoadingDialog(this, false);
    }

    @Override
    protected void initData() {
        userId = UserHelpUtils.getInstance().getUserId();
        userPresenter = new UserPresenter(this, this);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The cached user is drawn first so the form is not empty while refreshUserInfo is
        // running.
        UserBean userBean = UserHelpUtils.getInstance().getUserBean();
        if (userBean != null) {
            showUser(userBean);
        }
        userPresenter.refreshUserInfo(userId, this);
    }

    @Override
    protected void initEvents() {

    }

    private void showUser(UserBean userBean) {
        etNickname.setText(userBean.getNickname());
        // Puts the cursor after the last character of the nickname as it was accepted by the
        // filter.
        etNickname.setSelection(etNickname.getText().length());
        tvUsername.setText(userBean.getUsername());
        // The number is shown in full here, unlike the masked form on the account page.
        tvPhone.setText(MyUtil.checkIsNotNull(userBean.getPhone()) ? userBean.getPhone() : "未绑定");
        showAvatar(userBean.getIcon());
    }

    private void showAvatar(String url) {
        // Off the main thread the avatar is left unchanged rather than loaded.
        if (Util.isOnMainThread()) {
            // placeholder and error both use the default avatar, so a missing or failing icon url
            // still shows an image.
            Glide.with(this)
                    .load(url)
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new MyBitmapTransformation(this))
                    .into(imgAvatar);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.rl_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_avatar:
                pickAvatar();
                break;
            case R.id.tv_right:
                // The text is trimmed, so input of only spaces triggers the prompt, and " Tom " is
                // saved as "Tom".
                String nickname = etNickname.getText().toString().trim();
                if (!MyUtil.checkIsNotNull(nickname)) {
                    ToastUtils.showToast(this, "请输入昵称");
                    return;
                }
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("nickname", nickname);
                // Set before the request so that a 200 from this save closes the page in
                // showResult(int).
                finishAfterSave = true;
                userPresenter.updateUserInfo(map, this, userId);
                break;
        }
    }

    private void pickAvatar() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .isDisplayCamera(true)
                .isWebp(false)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first result is used, which matches setMaxSelectNum(1). The
                        // preview is drawn at once from the local path, before any upload.
                        String path = result.get(0).getRealPath();
                        Glide.with(EditUserInfoActivity.this)
                                .load(path)
                                .centerCrop()
                                .placeholder(R.mipmap.default_avatar)
                                .transform(new MyBitmapTransformation(EditUserInfoActivity.this))
                                .into(imgAvatar);
                        // The compressed file is what showToken uploads later. The key is built
                        // from userId and the file type detected from the original path.
                        avatarFile = CompressUtils.compressImg(EditUserInfoActivity.this, path);
                        avatarKey = ImageUtils.parseFileName(userId, "an", CheckFileFormatUtil.getFileType(path));
                        // The upload waits for a token, and showToken picks up the chain from
                        // here.
                        uploadFilePresenter.getToken(EditUserInfoActivity.this);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void showToken(String token) {
        // A token that arrives with no pending file, because it was never picked or was already
        // uploaded, does nothing.
        if (avatarFile != null) {
            uploadFilePresenter.sendFile(this, avatarFile, avatarKey, token, true);
        }
    }

    @Override
    public void uploadComplete(int tag, String key) {
        // Cleared so that a later token callback cannot upload the same file a second time.
        avatarFile = null;
        TreeMap<String, Object> map = new TreeMap<>();
        // The saved icon address is BaseInterface.QINIU_BASE followed by the key the upload
        // returned.
        map.put("icon", BaseInterface.QINIU_BASE + key);
        // Reset because an earlier nickname save may have set it; after an avatar save the page
        // refreshes instead of closing.
        finishAfterSave = false;
        userPresenter.updateUserInfo(map, this, userId);
    }

    @Override
    public void showPrivateToken(String token) {

    }

    @Override
    public void showUrl(String key, int tag) {

    }

    @Override
    public void showResult(UserBean userBean) {
        // The fresh copy replaces the cached user that other screens read. showUser then rewrites
        // the nickname box, so any unsaved edit is replaced whenever a refresh returns.
        UserHelpUtils.getInstance().saveUserBean(userBean);
        showUser(userBean);
    }

    @Override
    public void showResult(int code) {
        // Any code other than 200 is ignored here: there is no toast, the page stays open and
        // finishAfterSave keeps its value.
        if (code != 200) {
            return;
        }
        ToastUtils.showToast(this, "保存成功");
        if (finishAfterSave) {
            // RESULT_OK lets a caller that opened this page for a result know the nickname was
            // saved.
            setResult(RESULT_OK);
            finish();
        } else {
            // After an avatar save, the refresh brings back the user with the new icon through
            // showResult(UserBean).
            userPresenter.refreshUserInfo(userId, this);
        }
    }

    @Override
    public void showLoading() {
        // The dialog is the one built in initView, so the presenters must not report loading
        // before initView has run.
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
}
