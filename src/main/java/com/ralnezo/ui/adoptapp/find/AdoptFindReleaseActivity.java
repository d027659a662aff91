/*
 * A screen for posting about an adopted pet: the user picks up to three images or one trimmed
 * video, links a pet and, for type "0", also writes text before releasing. initView asks the
 * upload presenter for a token, sets up the media grid, the picker and drag reordering. A picked
 * video goes through VideoTrimmerActivity and comes back in onActivityResult, while a pet is
 * chosen through the record presenter and the popup built in adoptRecordPetList. On release each
 * grid item is uploaded with the stored token and its expected name is queued in petFileNameList1.
 * uploadComplete sends the record once every queued file has reported back, and adoptRecordAdd
 * then closes the screen with RESULT_OK.
 */
package com.ralnezo.ui.adoptapp.find;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.coorchice.library.SuperTextView;
import com.library.flowlayout.FlowLayoutManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.ralnezo.adapter.MyGridImageAdapter;
import com.ralnezo.adapter.PetLabelAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptRecordFindEntity;
import com.ralnezo.entity.AdoptRecordPetEntity;
import com.ralnezo.mvp.iface.AdoptRecordsView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.AdoptRecordPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.ui.user.VideoTrimmerActivity;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;
import com.ralnezo.widget.PopAdoptSelectPet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Serves as the view for both presenters: IUploadFileView callbacks deliver the token and upload
 * results, and AdoptRecordsView callbacks deliver the pet list and the add confirmation. Loading
 * and toast requests from either presenter go to the shared dialog and ToastUtils.
 */
public class AdoptFindReleaseActivity extends BaseActivity implements IUploadFileView, AdoptRecordsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_release)
    SuperTextView tvRelease;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_select_pet)
    TextView tvSelectPet;
    @BindView(R.id.rel_select_pet)
    RelativeLayout relSelectPet;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.rv_type)
    RecyclerView rvType;

    /**
     * Built on the first pet-list response and reused after that; its adapter's click listener is
     * replaced every time a list arrives.
     */
    private PopAdoptSelectPet popAdoptSelectPet;
    /**
     * Pet chosen in the popup; its id is sent as adoptId on release. Hiding the card with
     * img_close does not clear this value, so release also checks the card's visibility.
     */
    private AdoptRecordPetEntity adoptRecordPetEntity;

    private MyDialog myDialog;
    private UploadFilePresenter uploadFilePresenter;
    private AdoptRecordPresenter adoptRecordPresenter;
    /**
     * Upload token stored by showToken after the request made in initView, and passed unchanged to
     * every file upload; it stays null until that callback arrives.
     */
    private String token;
    /**
     * Picker result held while the trimmer runs, then put back into the grid when the trimmer
     * returns.
     */
    private List<LocalMedia> videoResult = new ArrayList<>();
    /**
     * Request code that identifies the trimmer's result in onActivityResult.
     */
    public final static int VIDEO_CUT_PATH = 256;
    private boolean isVideo = false;
    /**
     * Full names (QINIU_BASE plus the generated name) of the files sent in the current release, in
     * grid order. uploadComplete filters callbacks against this list and joins it into the images
     * parameter.
     */
    private List<String> petFileNameList1 = new ArrayList<>();//图片名称集合
    private MyGridImageAdapter mAdAdapter;

    /**
     * Post kind. "0" shows the text field and sends a title; "1" hides the field and sends only
     * media and the pet. initBundleData replaces this default with the intent extra.
     */
    private String type = "0";
    /**
     * Owner id used when generating upload file names.
     */
    private String userId;

    @Override
    protected void initBundleData() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.actvity_adopt_find_release;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        // Only "0" and "1" change the layout. Any other value keeps the layout's own visibility
        // and title, while btnChange and release treat it like "1".
        switch (type) {
            case "0":
                etContent.setVisibility(View.VISIBLE);
                tvTitle.setText("发布动态");
                break;
            case "1":
                etContent.setVisibility(View.GONE);
                tvTitle.setText("发布健康");
                break;
        }
        // The pet card starts hidden. Its visibility is what btnChange and release use to decide
        // whether a pet is linked.
        llItem.setVisibility(View.GONE);
        myDialog = new MyDialog(this, "加载中...");
        // The dialog can be dismissed with back but not by touching outside it.
        myDialog.setCancelAble(true);
        myDialog.setCanceledOnTouchOutside(false);
        uploadFilePresenter = new UploadFilePresenter(AdoptFindReleaseActivity.this, this);
        // The request is asynchronous; the token arrives in showToken.
        uploadFilePresenter.getToken(AdoptFindReleaseActivity.this);
        userId = UserHelpUtils.getInstance().getUserId();

        /*拖拽开始*/
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.WHITE;
                int endColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(animation -> holder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
                    v.setDuration(300);
                    v.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("yang", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag end pos==" + pos);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.WHITE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(animation -> holder.itemView.setBackgroundColor((int) animation.getAnimatedValue()));
                    v.setDuration(300);
                    v.start();
                }
                // Redraws the whole grid after a move so every cell rebinds for its new position.
                // The data order after dragging is the order in which files are uploaded and
                // joined on release.
                mAdAdapter.notifyDataSetChanged();
            }
        };
        /*拖拽结束*/

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        rvImage.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        mAdAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the gallery for images or videos: at most 3 items, no videos shorter than
                // 4 seconds, no WebP, and a size cap of 1024*10 = 10240 in the picker's unit. The
                // current grid items are passed in as the selection, so the result is the whole
                // new set and it replaces the grid.
                PictureSelector.create(AdoptFindReleaseActivity.this).
                        openGallery(SelectMimeType.ofAll()).
                        isWithSelectVideoImage(false).
                        setMaxSelectNum(3).setFilterVideoMinSecond(4).
                        isWebp(false).
                        setSelectMaxFileSize(1024 * 10).
                        setSelectedData(mAdAdapter.getData()).
                                setImageEngine(GlideEngine.createGlideEngine()).
                                forResult(new OnResultCallbackListener<LocalMedia>() {

                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // The branch is chosen by the first item's mime type being a video.
                                // A video goes to the trimmer, and the grid is only filled in
                                // onActivityResult once trimming returns RESULT_OK.
                                if (PictureMimeType.isHasVideo(result.get(0).getMimeType())) {
                                    videoResult = result;
                                    Intent intent = new Intent(AdoptFindReleaseActivity.this, VideoTrimmerActivity.class);
                                    intent.putExtra("videoPath", result.get(0).getRealPath());
                                    startActivityForResult(intent, VIDEO_CUT_PATH);
                                } else {
                                    // Back to image mode: restores the 3-item limit that the video
                                    // branch lowers to 1.
                                    mAdAdapter.setSelectMax(3);
                                    isVideo = false;
                                    mAdAdapter.setShowFirst(true);
                                    mAdAdapter.setNewData(result);
                                    btnChange();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        // The initial state matches image mode.
        mAdAdapter.setSelectMax(3);
        mAdAdapter.setType(MyGridImageAdapter.TYPE_CAMERA);
        rvImage.setAdapter(mAdAdapter);

        /*拖拽开始*/
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // Drag moves are handled by the adapter's own callback. enableDragItem gets this same
        // helper, with R.id.fiv as the handle view and long-press dragging on. The listener above
        // adds the colour fade and the final redraw.
        itemTouchHelper.attachToRecyclerView(rvImage);

        // 开启拖拽
        mAdAdapter.enableDragItem(itemTouchHelper, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(listener);
        /*拖拽结束*/
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-checks the release button after every edit.
                btnChange();
            }
        });
    }

    /**
     * Only recolours the release button: primary when everything release checks for is present,
     * accent otherwise. It does not block clicks, so onClick repeats the checks. For type "0" with
     * text "hi", one image and the pet card showing, the button turns primary; clearing the text
     * turns it back.
     */
    private void btnChange() {
        if (type.equals("0")) {
            if (etContent.getText().toString().length() > 0 && mAdAdapter.getData().size() > 0 && llItem.getVisibility() == View.VISIBLE) {
                tvRelease.setSolid(getResources().getColor(R.color.colorPrimary));
            } else {
                tvRelease.setSolid(getResources().getColor(R.color.colorAccent2));
            }
        } else {
            if (mAdAdapter.getData().size() > 0 && llItem.getVisibility() == View.VISIBLE) {
                tvRelease.setSolid(getResources().getColor(R.color.colorPrimary));
            } else {
                tvRelease.setSolid(getResources().getColor(R.color.colorAccent2));
            }
        }
    }

    @Override
    protected void initData() {
        // Record presenter; its results come back through adoptRecordPetList and adoptRecordAdd.
        adoptRecordPresenter = new AdoptRecordPresenter(this, this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showToken(String token) {
        // Kept for every later upload started in onClick.
        this.token = token;
    }

    @Override
    public void showPrivateToken(String token) {

    }

    @Override
    public void showUrl(String url, int index) {
    }

    @Override
    public void adoptRecordFindList(List<AdoptRecordFindEntity> plazaDetailEntities) {

    }

    @Override
    public void adoptRecordPetList(List<AdoptRecordPetEntity> list) {
        // The popup is created on the first response and reused afterwards.
        if (popAdoptSelectPet == null) {
            popAdoptSelectPet = new PopAdoptSelectPet(this);
        }
        // A null or empty list shows the empty message in place of the list.
        if (list == null || list.size() == 0) {
            popAdoptSelectPet.getTvEmpty().setVisibility(View.VISIBLE);
            popAdoptSelectPet.getRvFilter().setVisibility(View.GONE);
        } else {
            popAdoptSelectPet.getTvEmpty().setVisibility(View.GONE);
            popAdoptSelectPet.getRvFilter().setVisibility(View.VISIBLE);
        }
        popAdoptSelectPet.getAdoptRecordPetAdapter().setNewData(list);
        // Set again on each response, replacing the previous listener.
        popAdoptSelectPet.getAdoptRecordPetAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                popAdoptSelectPet.dismiss();
                tvSelectPet.setText("更换");
                llItem.setVisibility(View.VISIBLE);
                imgClose.setVisibility(View.VISIBLE);
                // Read from the adapter's current data at the clicked position, which is the list
                // just passed in.
                adoptRecordPetEntity = popAdoptSelectPet.getAdoptRecordPetAdapter().getData().get(i);
                Glide.with((Context) mContext).load(adoptRecordPetEntity.getImages()).centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.img_default_grey2)
                        .placeholder(R.mipmap.img_default_grey2)
                        .transform(new MyBitmapTransformation(mContext)).into(img);
                // Shown as the title and the birthday separated by " | ".
                tvName.setText(adoptRecordPetEntity.getTitle() + " | " + adoptRecordPetEntity.getBirthday());
                // Sex "0" shows pet_woman and "1" shows pet_man. Any other value keeps whatever
                // icon was set before.
                switch (adoptRecordPetEntity.getSex()) {
                    case "0":
                        imgSex.setImageResource(R.mipmap.pet_woman);
                        break;
                    case "1":
                        imgSex.setImageResource(R.mipmap.pet_man);
                        break;
                }

                List<String> mStringList = new ArrayList<>();
                // petStatus is a comma-separated label list; for example "a,b" gives two labels in
                // a flow layout. A fresh adapter and layout manager are attached each time a pet
                // is chosen.
                String[] ids = adoptRecordPetEntity.getPetStatus().split(",");
                for (int i1 = 0; i1 < ids.length; i1++) {
                    mStringList.add(ids[i1]);
                }
                PetLabelAdapter mPetLabelAdapter = new PetLabelAdapter(new ArrayList<>());
                rvType.setLayoutManager(new FlowLayoutManager());
                rvType.setAdapter(mPetLabelAdapter);
                mPetLabelAdapter.setNewData(mStringList);
                btnChange();
            }
        });
        popAdoptSelectPet.showPopupWindow();
    }

    @Override
    public void adoptRecordAdd() {
        // The server accepted the record. RESULT_OK tells the caller that a post was added before
        // this screen closes.
        ToastUtils.showToast(this, "发布成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Every callback of the current release counts toward the total whatever its index. The record
     * is sent once the count reaches the number of names queued in onClick.
     */
    @Override
    public void uploadComplete(int index, String state) {
        // A callback for a file that is not part of the current release is not counted.
        if (!petFileNameList1.contains(BaseInterface.QINIU_BASE + state)) {
            return;
        }
        // The pre-increment counts this callback first. With two files queued, the first call
        // makes imgSize 1 and returns; the second makes it 2 and sends the record.
        if (++imgSize == petFileNameList1.size()) {
            // Names are joined with commas in grid order; for example, names A and B give "A,B".
            String imgUrl = "";
            for (int i = 0; i < petFileNameList1.size(); i++) {
                imgUrl += (MyUtil.checkIsNotNull(imgUrl) ? "," : "") + petFileNameList1.get(i);
            }

            TreeMap<String, Object> params = new TreeMap<>();
            params.put("images", imgUrl);
            // adoptId comes from the pet picked in the popup, which release has already required.
            params.put("adoptId", adoptRecordPetEntity.getId());
            // Only type "0" sends the text, as title.
            if (type.equals("0")) {
                params.put("title", etContent.getText().toString());
            }
            params.put("type", type);
            adoptRecordPresenter.getAdoptRecordAdd(this, params);
        }
    }

    @OnClick({R.id.tv_release, R.id.rel_select_pet, R.id.img_close, R.id.tv_cancel})
    public void onClick(View view) {
        TreeMap<String, Object> params;
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_release:
                // Validation checks text (type "0" only), then media, then the pet, and stops at
                // the first missing item with a toast.
                if (type.equals("0")) {
                    if (!MyUtil.checkIsNotNull(etContent.getText().toString())) {
                        ToastUtils.showToast(this, "请输入分享内容");
                        return;
                    }
                }
                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传视频或图片");
                    return;
                }
                // Both checks are needed because img_close hides the card without clearing the
                // pet.
                if (llItem.getVisibility() == View.GONE || adoptRecordPetEntity == null) {
                    ToastUtils.showToast(this, "请选择关联宠物");
                    return;
                }
                // Starts a fresh release: clears the names and the callback count from any earlier
                // attempt before the new uploads begin, so uploadComplete counts against this
                // batch.
                petFileNameList1.clear();
                imgSize = 0;
                myDialog.show();
                for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                    String imgName;
                    // Each item is checked on its own mime type. A video sends the file at
                    // getPath, which onActivityResult set to the trimmed output, under a new mp4
                    // name. An image is compressed from its real path and named with its detected
                    // format. Every upload passes index 0.
                    if (PictureMimeType.isHasVideo(mAdAdapter.getData().get(i).getMimeType())) {
                        imgName = ImageUtils.parseFileName(userId, "adopt", "mp4");
                        uploadFilePresenter.sendReleaseFile2(this, new File(mAdAdapter.getData().get(i).getPath()), imgName, token, 0);
                    } else {
                        String imgType = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                        imgName = ImageUtils.parseFileName(userId, "adopt", imgType);
                        uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mAdAdapter.getData().get(i).getRealPath()), imgName, token, 0);
                    }
                    // Names are queued in the same order the uploads are started.
                    petFileNameList1.add(BaseInterface.QINIU_BASE + imgName);
                }
                break;
            case R.id.rel_select_pet:
                params = new TreeMap<>();
                // Asks the record presenter for the pet list with type "2"; the reply opens the
                // popup in adoptRecordPetList.
                params.put("type", "2");
                adoptRecordPresenter.getAdoptRecordPetList(this, params);
                break;
            case R.id.img_close:
                // Hides the card and resets the label. The stored pet stays, but release and
                // btnChange read the card's visibility.
                llItem.setVisibility(View.GONE);
                tvSelectPet.setText("去选择");
                break;

        }
    }

    /**
     * Upload callbacks counted for the current release; onClick resets this to 0 before each
     * batch.
     */
    private int imgSize;

    @Override
    public void showLoading() {
        // The same dialog is also shown by release while its uploads run.
        myDialog.show();
    }

    @Override
    public void closeLoading() {
        myDialog.dismiss();
    }

    @Override
    public void showToast(String str) {
        ToastUtils.showToast(this, str);
    }

    /**
     * Only the trimmer result is handled. Cancelling the trimmer leaves the grid and its limit
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case VIDEO_CUT_PATH:
                    // Restores the picked video, then points it at the trimmed file and its
                    // duration. The trimmed file is the one uploaded on release. One video per
                    // post, with showFirst turned off; the image branch restores a limit of 3.
                    isVideo = true;
                    mAdAdapter.setSelectMax(1);
                    mAdAdapter.setShowFirst(false);
                    mAdAdapter.setNewData(videoResult);
                    String path = data.getStringExtra("filePath");
                    // Reads the trimmed file's duration so the grid shows the new length and not
                    // the original clip's.
                    MediaExtraInfo mediaExtraInfo = MediaUtils.getAudioSize(this, path);
                    mAdAdapter.getData().get(0).setDuration(mediaExtraInfo.getDuration());
                    mAdAdapter.getData().get(0).setPath(path);
                    mAdAdapter.notifyDataSetChanged();
                    btnChange();
                    break;
            }
        }
    }
}
