/*
 * Lets the user write a post for one talk topic, attach up to three images or one trimmed video,
 * upload the files and then submit the post. For images, the picker result goes straight into the
 * grid. For a video, the result is held until VideoTrimmerActivity returns, and the isVideo flag
 * set there picks the publish path. Publishing uploads compressed images, or the video plus a GIF
 * made from it; uploadComplete counts finished uploads in imgSize and sends the release request
 * once all expected files are in. After a tap starts publishing, the publish button is re-enabled
 * only by showToast; otherwise it stays disabled until the screen finishes.
 */
package com.ralnezo.ui.talk;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.adapter.MyGridImageAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.TagBean;
import com.ralnezo.entity.TalkDetailEntity;
import com.ralnezo.mvp.iface.IReleaseQuanziView;
import com.ralnezo.mvp.iface.IReleaseTalkView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.ReleaseQuanziPresenter;
import com.ralnezo.mvp.presenter.ReleaseTalkPresenter;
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
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.RLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Each of the three presenters is built with this activity as its view, so their results arrive
 * through the interface methods below.
 */
public class ReleaseTalkActivity extends BaseActivity implements IUploadFileView, IReleaseQuanziView, IReleaseTalkView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    private MyGridImageAdapter mAdAdapter;
    private RLoadingDialog mLoadingDialog;
    private String token;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Count of uploadComplete calls since the last publish tap; reset to 0 there and compared with
     * the number of uploads expected.
     */
    private int imgSize;
    /**
     * Location sent with the post, read from Hawk in initView with "0.00" when nothing is stored.
     */
    private String Lng = "";
    private String Lat = "";
    private String userId;
    private ReleaseQuanziPresenter presenter;
    /**
     * Set true only when a trimmed video is accepted in onActivityResult; picking images sets it
     * back to false.
     */
    private boolean isVideo = false;//不是视频
    /**
     * Remote URLs of the uploaded GIF and video, set in showGifResult before the uploads start so
     * uploadComplete can put them in the request.
     */
    private String gifPath = "";
    private String videoPath = "";
    /**
     * Request code that ties the VideoTrimmerActivity result back to onActivityResult.
     */
    public static final int VIDEO_CUT_PATH = 256; //视频裁剪请求码
    /**
     * Remote image URLs in grid order, filled in the publish loop; their count is the number of
     * completions uploadComplete waits for.
     */
    private List<String> petFileNameList1 = new ArrayList<>();
    /**
     * Picker result held while the trimmer runs; it becomes the grid data only if trimming returns
     * RESULT_OK.
     */
    private List<LocalMedia> videoResult = new ArrayList<>();
    private ReleaseTalkPresenter releaseTalkPresenter;
    private TalkDetailEntity talkDetailEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_talk;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        mLoadingDialog = new RLoadingDialog(mContext, false);
        // The topic must be in the intent: its name titles the screen and its id is sent as
        // talkIds.
        talkDetailEntity = (TalkDetailEntity) getIntent().getSerializableExtra("talkDetailEntity");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvTitle.setText(talkDetailEntity.getName());

        releaseTalkPresenter = new ReleaseTalkPresenter(this, this);
        presenter = new ReleaseQuanziPresenter(this, this);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token comes back through showToken and is passed to every upload, so it has to
        // arrive before publishing.
        uploadFilePresenter.getToken(this);
        SharedPreferences tokenSp = this.getSharedPreferences("loginToken", Context.MODE_PRIVATE);
        // Used to build remote file names; empty when no userId is stored.
        userId = tokenSp.getString("userId", "");
        Lng = Hawk.get("longitude", "0.00");
        Lat = Hawk.get("latitude", "0.00");
        // Fades a dragged cell to light grey and back. The grid is refreshed when the drag ends,
        // since reordering changes upload order and which item is first, and the first item
        // supplies the width and height sent with the post.
        final OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                final int myColor = Color.rgb(245, 245, 245);
                // ValueAnimator.ofArgb exists only from API 21, so older devices drag without the
                // colour fade.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    final ValueAnimator anim = ValueAnimator.ofArgb(Color.WHITE, myColor);
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }

                    });
                    anim.setDuration(300);
                    anim.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("yang", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag end " + "pos==" + pos);
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                final int myColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    final ValueAnimator anim = ValueAnimator.ofArgb(myColor, Color.WHITE);
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            holder.itemView.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                    });
                    anim.setDuration(300);
                    anim.start();
                }
                // Rebinds every cell after the move so each one is drawn for its new position.
                mAdAdapter.notifyDataSetChanged();
            }
        };
        //添加图片
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        rvImage.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8.0F), false));
        mAdAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the gallery for images or videos, with no mixing, taking 1 to 3 items,
                // videos of at least 4 seconds, no WebP, and files up to 10 MB. The current grid
                // items are preselected.
                PictureSelector.create(ReleaseTalkActivity.this)
                        .openGallery(SelectMimeType.ofAll())
                        .isWithSelectVideoImage(false)
                        .setMinSelectNum(1)
                        .setMaxSelectNum(3)
                        .setFilterVideoMinSecond(4)
                        .isWebp(false)
                        .setSelectMaxFileSize(10 * 1024)//单位KB，即 10M
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Only the first result decides the mode: if its real path
                                // contains .mp4 the whole result waits for the trimmer, otherwise
                                // it replaces the grid as images.
                                String path = result.get(0).getRealPath();
                                if (path.contains(".mp4")) {
                                    // The grid, its one-item limit and the video mode change
                                    // only after trimming succeeds, so a cancelled trim keeps the
                                    // images.
                                    videoResult = result;
                                    Intent intent = new Intent(ReleaseTalkActivity.this, VideoTrimmerActivity.class);
                                    intent.putExtra("videoPath", result.get(0).getRealPath());
                                    startActivityForResult(intent, VIDEO_CUT_PATH);
                                } else {
                                    mAdAdapter.setSelectMax(3);
                                    isVideo = false;
                                    mAdAdapter.setShowFirst(true);
                                    mAdAdapter.setNewData(result);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        // Starts in image mode with room for three items, matching the image branch of the picker
        // callback.
        mAdAdapter.setSelectMax(3);
        mAdAdapter.setType(1);
        rvImage.setAdapter(mAdAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvImage);
        // A drag starts from the view with id fiv inside each cell.
        mAdAdapter.enableDragItem(itemTouchHelper, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(listener);
        //字数
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows characters typed against 500; for example, 12 characters shows 12/500.
                int length = s.length();
                tvNum.setText(length + "/" + 500);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showToken(String token) {
        // Kept for every later upload call.
        this.token = token;
    }

    @Override
    public void showUrl(String url, int flag) {

    }

    @Override
    public void uploadComplete(int size, String url) {
        // Runs once per finished upload, and the running count decides when to send. The map is
        // rebuilt each time but sent only when the count reaches its target. For a video the
        // target is 2, the video plus its GIF. For images it is the number of listed URLs, so with
        // three images the third completion sends.
        imgSize++;
        LogUtils.d("yang", "key==" + url);
        LogUtils.d("yang", "imgSize==" + imgSize);
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("commentStatus", 0);
        map.put("description", etContent.getText().toString());
        // Width and height always come from the first grid item, in either mode.
        map.put("width", mAdAdapter.getData().get(0).getWidth());
        map.put("height", mAdAdapter.getData().get(0).getHeight());
        map.put("longitude", Lng);
        map.put("latitude", Lat);
        map.put("talkIds", talkDetailEntity.getId());
        if (isVideo) {
            if (imgSize == 2) {
                map.put("video", videoPath);
                map.put("gif", gifPath);
                LogUtils.d("yang", "map1==" + map.toString());
                // Uploads are done at this point, so the dialog closes before the release request.
                mLoadingDialog.dismiss();
                releaseTalkPresenter.releaseTalk(this, map);
            }
        } else {
            if (imgSize == petFileNameList1.size()) {
                String image = "";
                // Joins the URLs in grid order. A comma is prefixed only when
                // MyUtil.checkIsNotNull accepts the text built so far, which leaves the first name
                // without one.
                for (int i = 0; i < petFileNameList1.size(); i++) {
                    image += MyUtil.checkIsNotNull(image) ? "," : "";
                    image = image + petFileNameList1.get(i);
                }
                map.put("image", image);
                LogUtils.d("yang", "map2==" + map.toString());
                mLoadingDialog.dismiss();
                releaseTalkPresenter.releaseTalk(this, map);
            }
        }
    }

    @Override
    public void showResult() {

    }

    @Override
    public void showTags(List<TagBean> tagBeanList) {

    }

    @Override
    public void showPrivateToken(String privateToken) {

    }

    @Override
    public void showGifResult(String gifFile) {
        // Takes a local GIF file. Uploads the trimmed video, the first grid item's path set in
        // onActivityResult, under an am-prefixed mp4 name, and the GIF under an as-prefixed name,
        // so uploadComplete sees two completions.
        String videoName = ImageUtils.parseFileName(userId, "am", "mp4");
        videoPath = BaseInterface.QINIU_BASE + videoName;
        uploadFilePresenter.sendReleaseFile2(this, new File(mAdAdapter.getData().get(0).getPath()), videoName, token, 1);
        String gifName = ImageUtils.parseFileName(userId, "as", "gif");
        gifPath = BaseInterface.QINIU_BASE + gifName;
        uploadFilePresenter.sendReleaseFile2(this, new File(gifFile), gifName, token, 1);
    }

    @Override
    public void showReleaseTalkResult() {
        ToastUtils.showToast(this, "发布成功");
        // RESULT_OK tells the calling screen the post was published.
        setResult(RESULT_OK);
        finish();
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
        // Any message re-enables publish, so the user can tap again after a failure.
        tvRight.setEnabled(true);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Text is checked first; with no text, focus returns to the field and nothing is
                // uploaded.
                if (!MyUtil.checkIsNotNull(etContent.getText().toString())) {
                    ToastUtils.showToast(this, "请输入话题内容");
                    etContent.requestFocus();
                    return;
                }
                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传图片或者视频");
                    return;
                }
                // Disabled before uploads start so a second tap cannot launch another batch. The
                // list and counter are reset so uploadComplete counts only this attempt.
                tvRight.setEnabled(false);
                petFileNameList1.clear();
                imgSize = 0;
                mLoadingDialog.show();
                if (isVideo) {
                    // The GIF goes into a gif folder in the external cache with a timestamped
                    // name. This local gifPath is the output file, separate from the field that
                    // later holds the remote URL.
                    String cropFileName = getExternalCacheDir() + File.separator + "gif";
                    File file = new File(cropFileName);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String gifPath = file.getAbsolutePath() + "/gif_" + System.currentTimeMillis() + ".gif";
                    // Passes the trimmed video and its size to the quanzi presenter; no upload
                    // starts here, as both uploads begin in showGifResult.
                    presenter.trim(mAdAdapter.getData().get(0).getPath(), gifPath, mAdAdapter.getData().get(0).getWidth(),
                            mAdAdapter.getData().get(0).getHeight());
                } else {
                    //普通上传
                    for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                        String path = mAdAdapter.getData().get(i).getRealPath();
                        String fileType = CheckFileFormatUtil.getFileType(path);
                        String filePath;
                        // Each image gets an al-prefixed remote name with its detected file type.
                        // The URL is listed before its upload, so the joined order follows the
                        // grid, not the order uploads finish.
                        filePath = ImageUtils.parseFileName(userId, "al", fileType);
                        petFileNameList1.add(BaseInterface.QINIU_BASE + filePath);
                        // The compressed copy is uploaded rather than the picked file.
                        File file = CompressUtils.compressImg(this, mAdAdapter.getData().get(i).getRealPath());
                        uploadFilePresenter.sendReleaseFile2(this, file, filePath, token, 1);
                    }
                }
                break;
        }
    }

    @Override
    public void showDelResult() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VIDEO_CUT_PATH && resultCode == RESULT_OK) {
            // Puts the held picker result into the grid, limited to that one video, then points
            // its first item at the trimmed file and that file's duration.
            isVideo = true;
            mAdAdapter.setSelectMax(1);
            mAdAdapter.setShowFirst(false);
            mAdAdapter.setNewData(videoResult);
            // The trimmer returns the new file in filePath. Its duration, read through
            // MediaUtils.getAudioSize, replaces the picked video's duration.
            String path = data.getStringExtra("filePath");
            MediaExtraInfo mediaExtraInfo = MediaUtils.getAudioSize(this, path);
            mAdAdapter.getData().get(0).setDuration(mediaExtraInfo.getDuration());
            mAdAdapter.getData().get(0).setPath(path);
            mAdAdapter.notifyDataSetChanged();
        }
    }


}
