/*
 * Screen for composing and publishing a circle post made of text, up to six images or one trimmed
 * video, an optional sub-topic, an address and a linked item. Media is picked through
 * PictureSelector, and a video first passes through VideoTrimmerActivity. The other pickers return
 * through onActivityResult into plain fields (talkId, relateId and relateType, Lng, Lat and
 * cityCode). Publishing runs in stages: the publish click either uploads each image or asks the
 * release presenter to make a gif from the video, showGifResult then uploads the video and the
 * gif, and each uploadComplete call counts one finished file and sends the post once the count is
 * reached. The upload token requested in initData must arrive through showToken before uploads
 * start, and showResult or showToast ends the flow.
 */
package com.ralnezo.ui.circle;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.adapter.MyGridImageAdapter;
import com.ralnezo.adapter.QuanziCanyuAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.QuanziGuanlianEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.entity.WordReleaseEvent;
import com.ralnezo.map.LocationActivity2;
import com.ralnezo.mvp.iface.ICircleView;
import com.ralnezo.mvp.iface.IReleaseQuanziView2;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.CirclePresenter;
import com.ralnezo.mvp.presenter.ReleaseQuanziPresenter2;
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
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.MyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Description 发布圈子动态
 */
public class ReleaseQuanziActivity2 extends BaseActivity implements ICircleView, IUploadFileView, IReleaseQuanziView2 {

    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them, so the four
     * values must stay distinct.
     */
    public final static int SORT = 256;
    public final static int GUAN_LIAN = 257;
    private static final int SELECT_ADDRESS = 258;
    public final static int VIDEO_CUT_PATH = 259;
    @BindView(R.id.tv_right)
    SuperTextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_address1)
    SuperTextView tvAddress1;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_canyu)
    RecyclerView rvCanyu;
    @BindView(R.id.ll_canyu1)
    LinearLayout llCanyu1;
    @BindView(R.id.ll_canyu2)
    LinearLayout llCanyu2;
    @BindView(R.id.ll_address1)
    LinearLayout llAddress1;
    @BindView(R.id.ll_address2)
    LinearLayout llAddress2;
    @BindView(R.id.ll_guanlian1)
    LinearLayout llGuanlian1;
    @BindView(R.id.ll_guanlian2)
    LinearLayout llGuanlian2;
    @BindView(R.id.tv_canyu2)
    TextView tvCanyu2;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.img_guanlian_header)
    ImageView imgGuanlianHeader;
    @BindView(R.id.tv_guanlian_title)
    TextView tvGuanlianTitle;
    @BindView(R.id.tv_guanlian_price)
    TextView tvGuanlianPrice;
    @BindView(R.id.img_close_guanlian)
    ImageView imgCloseGuanlian;

    /**
     * Progress dialog shown while files upload; it is dismissed in uploadComplete and in
     * showResult.
     */
    private MyDialog myDialog;
    private UploadFilePresenter uploadFilePresenter;
    private CirclePresenter circlePresenter;
    private ReleaseQuanziPresenter2 releaseQuanziPresenter2;
    private MyGridImageAdapter mAdAdapter;
    private QuanziCanyuAdapter quanziCanyuAdapter;
    private HotEntity hotEntity;
    /**
     * Holds full remote addresses in grid order, built before each image upload; its size is the
     * count uploadComplete waits for.
     */
    private List<String> petFileNameList1 = new ArrayList<>();//发布上传的图片列表
    /**
     * Only initBundleData reads this; the type sent with the post is worked out from talkId in
     * uploadComplete instead.
     */
    private String type = "0";//0实时动态1话题2秀一秀
    /**
     * Set together by the linked-item picker and cleared together by its close button; both must
     * be non-empty to be sent.
     */
    private String relateId = "";
    private String relateType = "";
    private String talkId = "";//话题id
    /**
     * Lng and Lat start from stored values in initView and are replaced by the address picker;
     * token is filled by showToken and passed to every upload.
     */
    private String userId, token, Lng = "", Lat = "", cityCode;
    /**
     * Number of uploads finished in the current publish attempt; reset to zero on each publish
     * tap.
     */
    private int imgSize;
    /**
     * True only after the trimmer returns a path; it picks the video or image branch both in the
     * publish click and in uploadComplete.
     */
    private boolean isVideo = false;//是否是视频
    /**
     * videoPath and gifPath are set in showGifResult before their uploads start, so uploadComplete
     * can put them in the post.
     */
    private String videoPath = "";
    private String gifPath = "";
    /**
     * Holds the picker result while the trimmer runs; it becomes the grid data only if a trimmed
     * path comes back.
     */
    private List<LocalMedia> videoResult = new ArrayList<>();//视频的数据

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_quanzi2;
    }

    /**
     * Reads the required "type" extra. For "2" a HotEntity extra must also be present: it
     * preselects the sub-topic, shows its name in place of the picker row and stores its id as
     * talkId. Other values keep the default layout.
     */
    @Override
    protected void initBundleData() {
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "0"://实时动态
                tvTitle.setText("新动态");
                break;
            case "2"://秀一秀
                tvTitle.setText("新动态");
                hotEntity = (HotEntity) getIntent().getSerializableExtra("hotEntity");
                llCanyu1.setVisibility(View.GONE);
                llCanyu2.setVisibility(View.VISIBLE);
                tvCanyu2.setText(hotEntity.getName());
                talkId = hotEntity.getId();
                break;
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        // Users whose type is "0" or "1" do not get the linked-item entry, so they cannot set
        // relateId; other or empty types keep it.
        String type2 = UserHelpUtils.getInstance().getUserBean().getType();
        if (MyUtil.checkIsNotNull(type2)) {
            if (type2.equals("1") || type2.equals("0")) {
                llGuanlian1.setVisibility(View.GONE);
            }
        }
        // The dialog cannot be dismissed by the user, so it stays up until an upload completes or
        // the post succeeds.
        myDialog = new MyDialog(ReleaseQuanziActivity2.this, "上传中...");
        myDialog.setCancelAble(false);
        myDialog.setCanceledOnTouchOutside(false);
        // Horizontal strip of suggested sub-topics, filled later by showTypeTalkSubListResult;
        // tapping one selects it the same way the sort picker does.
        quanziCanyuAdapter = new QuanziCanyuAdapter(new ArrayList<HotEntity>());
        rvCanyu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvCanyu.setAdapter(quanziCanyuAdapter);
        quanziCanyuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HotEntity hotEntity = quanziCanyuAdapter.getData().get(position);
                talkId = hotEntity.getId();
                llCanyu1.setVisibility(View.GONE);
                llCanyu2.setVisibility(View.VISIBLE);
                tvCanyu2.setText(hotEntity.getName());
            }
        });
        // Coordinates default to "0.00" and the city code to empty when nothing was stored; these
        // values are sent unless the user picks an address.
        userId = UserHelpUtils.getInstance().getUserId();
        Lng = Hawk.get("longitude", "0.00");
        Lat = Hawk.get("latitude", "0.00");
        cityCode = Hawk.get("cityCode", "");

        String location = Hawk.get("location", "");
        if (TextUtils.isEmpty(location)) {
            tvAddress1.setText("请选择地址...");
        } else {
            tvAddress1.setText(location);
        }
        // While a grid tile is dragged its background fades from white to light grey over 300 ms,
        // and back on release. ValueAnimator.ofArgb exists only from API 21, so older devices skip
        // the fade but still drag.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder holder, int pos) {
                LogUtils.d("yang", "drag start");
                BaseViewHolder viewHolder = ((BaseViewHolder) holder);
                // 开始时，item背景色变化
                int startColor = Color.WHITE;
                int endColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            viewHolder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("yang", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder holder, int pos) {
                LogUtils.d("yang", "drag end pos==" + pos);
                BaseViewHolder viewHolder = ((BaseViewHolder) holder);
                // 结束时，item背景色变化
                int startColor = Color.rgb(245, 245, 245);
                int endColor = Color.WHITE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, endColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            viewHolder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    v.setDuration(300);
                    v.start();
                }
                // Redraws the grid after a reorder; the new order decides upload order and which
                // item's width and height are sent.
                mAdAdapter.notifyDataSetChanged();
            }
        };
        // Four-column grid with 8 dp gaps, converted to pixels for the screen density.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        rvImage.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8.0F), false));
        mAdAdapter = new MyGridImageAdapter(new ArrayList<LocalMedia>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Passing the grid's current data as the selected set means the picker result
                // replaces the media rather than adding to it.
                PictureSelector.create(ReleaseQuanziActivity2.this)
                        .openGallery(SelectMimeType.ofAll())
                        .isWithSelectVideoImage(false)
                        .setMaxSelectNum(6)//最多6张
                        .setFilterVideoMinSecond(4)//视频最短秒数
                        .isWebp(false)//是否显示webp格式
                        .setSelectMaxFileSize(20480)//文件大小1-20480kb
                        .setSelectedData(mAdAdapter.getData())//选择过的数据
                        .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // A pick counts as video when the first item's mime type is a
                                // video. The list is capped at one item, and the adapter keeps
                                // its old data, until the trimmer returns a path.
                                if (PictureMimeType.isHasVideo(result.get(0).getMimeType())) {//如果是视频
                                    // Kept until the trimmer answers under VIDEO_CUT_PATH; the
                                    // trimmer receives the file's real path, not the picker path.
                                    videoResult = result;
                                    Intent intent = new Intent(ReleaseQuanziActivity2.this, VideoTrimmerActivity.class);
                                    intent.putExtra("videoPath", result.get(0).getRealPath());
                                    startActivityForResult(intent, VIDEO_CUT_PATH);
                                } else {
                                    // An image pick undoes any earlier video state: six slots
                                    // again, the extra tile shown and isVideo cleared.
                                    mAdAdapter.setSelectMax(6);
                                    mAdAdapter.setShowFirst(true);
                                    isVideo = false;
                                    mAdAdapter.setNewData(result);
                                }

                                // The publish button takes the active colour only when there is
                                // both text and media, otherwise grey; the same test runs on every
                                // text change below.
                                if (etContent.getText().toString().length() > 0 && mAdAdapter.getData().size() > 0) {
                                    tvRight.setSolid(Color.parseColor("#1BBBAF"));
                                } else {
                                    tvRight.setSolid(Color.parseColor("#D6D6D6"));
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

            }
        });
        // The grid starts empty with six slots.
        mAdAdapter.setSelectMax(6);
        mAdAdapter.setType(1);
        rvImage.setAdapter(mAdAdapter);

        // Connects drag-and-swipe to the grid; the boolean in enableDragItem makes a long press on
        // the fiv view start a drag.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvImage);
        mAdAdapter.enableDragItem(itemTouchHelper, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(listener);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etContent.getText().toString().length() > 0 && mAdAdapter.getData().size() > 0) {
                    tvRight.setSolid(Color.parseColor("#1BBBAF"));
                } else {
                    tvRight.setSolid(Color.parseColor("#D6D6D6"));
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Presenters must exist before getTalkTypeSubData uses circlePresenter, and the token
        // request starts here so it can answer before the user taps publish.
        releaseQuanziPresenter2 = new ReleaseQuanziPresenter2(this, this);
        circlePresenter = new CirclePresenter(this, this);

        uploadFilePresenter = new UploadFilePresenter(this, this);
        uploadFilePresenter.getToken(this);
        getTalkTypeSubData();
    }


    /**
     * Asks for the first page of up to 100 sub-topics under talkTypeId "1"; the answer arrives in
     * showTypeTalkSubListResult.
     */
    public void getTalkTypeSubData() {
        TreeMap<String, Object> rootMap1 = new TreeMap<>();
        rootMap1.put("current", 1);
        rootMap1.put("limit", "100");
        rootMap1.put("talkTypeId", "1");//话题id
        circlePresenter.talkTypeSubList(this, rootMap1);
    }

    @OnClick({R.id.iv_back, R.id.ll_canyu1, R.id.ll_canyu2, R.id.ll_address1, R.id.ll_address2, R.id.tv_right, R.id.tv_address1, R.id.img_close_canyu, R.id.ll_guanlian1, R.id.ll_guanlian1_select, R.id.img_close_guanlian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Checks run in this order, text first and then media, each showing its own toast
                // and changing no state.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showToast(this, "请输入内容");
                    return;
                }

                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传图片/视频");
                    return;
                }
                // The button stays disabled until showToast re-enables it or showResult closes the
                // screen, so a second tap cannot start a parallel upload. The list and counter are
                // reset so a retry counts from zero.
                tvRight.setEnabled(false);
                petFileNameList1.clear();
                imgSize = 0;
                if (myDialog != null) {
                    myDialog.show();
                }
                if (isVideo) {//如果是视频
                    // The gif goes in a gif folder under the app's external cache; the timestamp
                    // in the name keeps each attempt's file distinct.
                    String path = getExternalCacheDir() + File.separator + "gif";
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String gifFilePath = file.getAbsolutePath() + "/gif_" + System.currentTimeMillis() + ".gif";

                    // The single item's path is the trimmed file set in onActivityResult, and its
                    // width and height go along; the presenter answers in showGifResult.
                    releaseQuanziPresenter2.trim(mAdAdapter.getData().get(0).getPath(), gifFilePath, mAdAdapter.getData().get(0).getWidth(), mAdAdapter.getData().get(0).getHeight());

                } else {
                    // Each image's remote name is recorded before its upload starts, so the list
                    // follows grid order whatever order the uploads finish in. The compressed copy
                    // of the real path is what gets uploaded.
                    for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                        String fileType = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                        String fileName = ImageUtils.parseFileName(userId, "al", fileType);
                        petFileNameList1.add(BaseInterface.QINIU_BASE + fileName);
                        File file = CompressUtils.compressImg(ReleaseQuanziActivity2.this, mAdAdapter.getData().get(i).getRealPath());
                        uploadFilePresenter.sendReleaseFile2(this, file, fileName, token, 1);
                    }
                }

                break;
            // The linked-item picker answers under GUAN_LIAN.
            case R.id.ll_guanlian1_select:
                Intent intent = new Intent(ReleaseQuanziActivity2.this, QuanziGuanlianActivity.class);
                startActivityForResult(intent, GUAN_LIAN);
                break;
            case R.id.ll_address1:
            case R.id.ll_address2:
                Intent intent4 = new Intent(ReleaseQuanziActivity2.this, LocationActivity2.class);
                startActivityForResult(intent4, SELECT_ADDRESS);
                break;
            // Tapping the suggested address accepts the stored location text as it is; Lng, Lat
            // and cityCode keep the values loaded in initView.
            case R.id.tv_address1:
                String location = Hawk.get("location", "");
                tvAddress2.setText(location);
                llAddress1.setVisibility(View.GONE);
                llAddress2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Closing the linked item or the sub-topic clears its id, so uploadComplete leaves it
            // out of the post.
            case R.id.img_close_guanlian:
                llGuanlian1.setVisibility(View.VISIBLE);
                llGuanlian2.setVisibility(View.GONE);
                relateId = "";
                relateType = "";
                break;
            case R.id.img_close_canyu:
                llCanyu1.setVisibility(View.VISIBLE);
                llCanyu2.setVisibility(View.GONE);
                talkId = "";
                break;
            // Both the empty and the filled sub-topic rows open the full picker.
            case R.id.ll_canyu1:
            case R.id.ll_canyu2:
                Intent intent1 = new Intent(ReleaseQuanziActivity2.this, QuanziSortActivity.class);
                startActivityForResult(intent1, SORT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing, since every branch is skipped unless the result is
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SORT://类型列表
                    HotEntity sortEntity = (HotEntity) data.getSerializableExtra("talkTypeSubEntity");
                    talkId = sortEntity.getId();
                    llCanyu1.setVisibility(View.GONE);
                    llCanyu2.setVisibility(View.VISIBLE);
                    tvCanyu2.setText(sortEntity.getName());
                    break;
                case GUAN_LIAN:
                    QuanziGuanlianEntity quanziGuanlianEntity = (QuanziGuanlianEntity) data.getSerializableExtra("quanziGuanlianEntity");
                    relateType = quanziGuanlianEntity.getType();
                    relateId = quanziGuanlianEntity.getId();
                    llGuanlian1.setVisibility(View.GONE);
                    llGuanlian2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(quanziGuanlianEntity.getIcon())
                            .error(R.mipmap.img_default_grey2)
                            .placeholder(R.mipmap.img_default_grey2)
                            .centerCrop()
                            .into(imgGuanlianHeader);
                    tvGuanlianTitle.setText(quanziGuanlianEntity.getTitle());
                    tvGuanlianPrice.setText(quanziGuanlianEntity.getPrice());
                    break;
                // The picked city code has its last two characters replaced with "00", so "330106"
                // becomes "330100". Showing the filled address row is what makes uploadComplete
                // send addressName and cityCode.
                case SELECT_ADDRESS: {
                    Lng = data.getStringExtra("lng");
                    Lat = data.getStringExtra("lat");
                    String cc = data.getStringExtra("cityCode");
                    StringBuilder sb = new StringBuilder(cc);
                    sb.replace(sb.length() - 2, sb.length(), "00");
                    cityCode = sb.toString();
                    String address = data.getStringExtra("address");
                    tvAddress2.setText(address);
                    llAddress1.setVisibility(View.GONE);
                    llAddress2.setVisibility(View.VISIBLE);
                    break;
                }
                case VIDEO_CUT_PATH: {
                    String path = data.getStringExtra("filePath");
                    LogUtils.d("yang", "cutVideoPath==" + path);

                    // An empty path leaves the earlier media in place. Otherwise the grid switches
                    // to one video slot, and the picked item is rewritten to point at the trimmed
                    // file with its measured duration, so the later gif and upload steps read the
                    // trimmed video.
                    if (MyUtil.checkIsNotNull(path)) {
                        isVideo = true;
                        mAdAdapter.setSelectMax(1);
                        mAdAdapter.setShowFirst(false);
                        mAdAdapter.setNewData(videoResult);
                        MediaExtraInfo mediaInfo = MediaUtils.getAudioSize(ReleaseQuanziActivity2.this, path);
                        mAdAdapter.getData().get(0).setDuration(mediaInfo.getDuration());
                        mAdAdapter.getData().get(0).setPath(path);
                        mAdAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    /**
     * These view callbacks have empty bodies; the screen acts only on the sub-topic list, token,
     * upload, result, toast and gif callbacks.
     */
    @Override
    public void showCircleResult(List<CircleEntity> list) {

    }

    @Override
    public void showHotListResult(List<HotEntity> list) {

    }

    @Override
    public void showTypeTalkListResult(List<HotEntity> list) {

    }

    @Override
    public void showTopCircleDetailResult(HotEntity hotEntity) {

    }

    @Override
    public void showCircleDetailListResult(List<TalkEntity> list) {

    }

    @Override
    public void showDynamicDetailResult(CircleDetailEntity circleDetailEntity) {

    }

    @Override
    public void showLikeResult() {

    }

    /**
     * Replaces the suggestion strip with the sub-topics requested in getTalkTypeSubData.
     */
    @Override
    public void showTypeTalkSubListResult(List<HotEntity> list) {
        quanziCanyuAdapter.setNewData(list);
    }

    @Override
    public void showTalkAdd() {

    }

    @Override
    public void showPrivateToken(String privateToken) {

    }

    @Override
    public void showUrl(String url, int requestCode) {

    }

    @Override
    public void showMyJoinTalk(List<HotEntity> list) {

    }

    @Override
    public void showAddFocus() {

    }

    @Override
    public void showCancelFocus() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    /**
     * Uploads read this field when they start, so it has to be set before the user publishes.
     */
    @Override
    public void showToken(String key) {
        token = key;
    }

    /**
     * Called once per finished file. Each call rebuilds the whole request from the current screen
     * state, but only the call that brings imgSize to its target sends it: 2 for a video (video
     * plus gif), otherwise the number of image names. The type is "2" when a talkId is set and "0"
     * without one.
     */
    @Override
    public void uploadComplete(int tag, String key) {
        imgSize++;
        LogUtils.d("yang", "key==" + key);
        LogUtils.d("yang", "imgSize==" + imgSize);
        TreeMap<String, Object> rootMap1 = new TreeMap<>();
        if (llAddress2.getVisibility() == View.VISIBLE) {
            rootMap1.put("addressName", tvAddress2.getText().toString());
            rootMap1.put("cityCode", cityCode);
        }
        rootMap1.put("description", etContent.getText().toString());
        rootMap1.put("longitude", Lng);
        rootMap1.put("latitude", Lat);
        // Width and height always come from the first grid item, for images and video alike.
        rootMap1.put("width", mAdAdapter.getData().get(0).getWidth());
        rootMap1.put("height", mAdAdapter.getData().get(0).getHeight());
        if (MyUtil.checkIsNotNull(talkId)) {
            rootMap1.put("talkId", talkId);
            rootMap1.put("type", "2");
        } else {
            rootMap1.put("type", "0");
        }
        if (MyUtil.checkIsNotNull(relateId) && MyUtil.checkIsNotNull(relateType)) {
            rootMap1.put("relateId", relateId);
            rootMap1.put("relateType", relateType);
        }
        // The dialog is dismissed on each completion, before the count check.
        myDialog.dismiss();
        if (isVideo) {
            if (imgSize == 2) {
                rootMap1.put("video", videoPath);//视频
                rootMap1.put("gif", gifPath);//GIF
                releaseQuanziPresenter2.releaseQuanzi(this, rootMap1);
            }
        } else {
            if (imgSize == petFileNameList1.size()) {
                String image = "";
                // Names are joined with commas in list order; the first pass adds no comma because
                // image is still empty, so a, b, c gives "a,b,c".
                for (int i = 0; i < petFileNameList1.size(); i++) {
                    image = image + (!MyUtil.checkIsNotNull(image) ? "" : ",") + petFileNameList1.get(i);
                }
                rootMap1.put("image", image);
                releaseQuanziPresenter2.releaseQuanzi(this, rootMap1);
            }
        }

    }

    /**
     * Posts WordReleaseEvent on EventBus so subscribed screens can react, then returns RESULT_OK
     * to the caller and closes.
     */
    @Override
    public void showResult() {
        if (myDialog != null) {
            if (myDialog.isShowing()) {
                myDialog.dismiss();
            }
        }
        ToastUtils.showToast(this, "发布成功");
        EventBus.getDefault().post(new WordReleaseEvent("发布成功"));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Presenters report failures here; re-enabling the button allows another publish tap, which
     * resets the counter and the name list.
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
        tvRight.setEnabled(true);
    }

    /**
     * Runs after the presenter has written the gif. It records the remote mp4 and gif addresses
     * and starts both uploads; uploadComplete sends the post after the second finishes, whichever
     * one that is.
     */
    @Override
    public void showGifResult(String gifFilePath) {
        String name1 = ImageUtils.parseFileName(userId, "am", "mp4");
        videoPath = BaseInterface.QINIU_BASE + name1;
        uploadFilePresenter.sendReleaseFile2(this, new File(mAdAdapter.getData().get(0).getPath()), name1, token, 1);
        String name2 = ImageUtils.parseFileName(userId, "as", "gif");
        gifPath = BaseInterface.QINIU_BASE + name2;
        uploadFilePresenter.sendReleaseFile2(this, new File(gifFilePath), name2, token, 1);
    }
}
