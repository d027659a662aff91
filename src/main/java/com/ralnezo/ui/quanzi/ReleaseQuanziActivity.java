/*
 * Composes and publishes a post with text, up to two tags, up to six images or one trimmed video,
 * a location and a comment switch. initData fetches an upload token and the user's tag history,
 * and the location picker and video trimmer report back through onActivityResult. Tapping publish
 * validates the input and then either uploads each compressed image or asks the presenter to make
 * a GIF from the video; showGifResult then uploads both files. Each finished upload calls
 * uploadComplete, which counts completions in imgSize and submits the post once the expected count
 * is reached. tabList must stay in step with the two tag views, and imgSize and petFileNameList1
 * are reset on each publish.
 */
package com.ralnezo.ui.quanzi;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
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
import com.nex3z.flowlayout.FlowLayout;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.adapter.MyGridImageAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.base.BaseInterface;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.TagBean;
import com.ralnezo.map.LocationActivity2;
import com.ralnezo.mvp.iface.IReleaseQuanziView;
import com.ralnezo.mvp.iface.IUploadFileView;
import com.ralnezo.mvp.presenter.ReleaseQuanziPresenter;
import com.ralnezo.mvp.presenter.UploadFilePresenter;
import com.ralnezo.ui.user.VideoTrimmerActivity;
import com.ralnezo.utils.CheckFileFormatUtil;
import com.ralnezo.utils.CompressUtils;
import com.ralnezo.utils.GlideEngine;
import com.ralnezo.utils.ImageUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyInputFilter;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.FullyGridLayoutManager;
import com.ralnezo.widget.RLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Acts as the view for both presenters, so tag, GIF, publish and upload results all come back
 * through the overridden callbacks below.
 */
public class ReleaseQuanziActivity extends BaseActivity implements IReleaseQuanziView, IUploadFileView {

    @BindView(R.id.ll_to_locate)
    LinearLayout llToLocate;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_tab_history)
    FlowLayout flTabHistory;
    @BindView(R.id.et_tab)
    EditText etTab;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.switch_comment)
    Switch switchComment;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Selected tags in display order: index 0 is shown in tvTab1 and index 1 in tvTab2, with at
     * most two entries.
     */
    private List<String> tabList = new ArrayList<>();
    /**
     * Latest tag history from the server; uploadComplete uses it to turn a chosen tag's text into
     * its id.
     */
    private List<TagBean> tagList = new ArrayList<>();
    private ReleaseQuanziPresenter presenter;
    private String userId;
    private String token;
    /**
     * Replaced in initData by the cached coordinate, or "0.00" when none is cached.
     */
    private String Lng = "";
    private String Lat = "";
    /**
     * Must be non-empty to publish; a value from the location picker has its last two characters
     * replaced with "00".
     */
    private String cityCode;
    private RLoadingDialog mLoadingDialog;
    /**
     * Picks the publish path: true means one video plus one GIF upload, and false means one upload
     * per image.
     */
    private boolean isVideo = false;
    /**
     * Remote URLs for the GIF and the video, set in showGifResult before their uploads start.
     */
    private String gifPath = "";
    private String videoPath = "";
    private static final int SELECT_ADDRESS = 256;
    public static final int VIDEO_CUT_PATH = 257;
    /**
     * Read from the intent extra "type" (default 1) and sent unchanged as the post's "type" field.
     */
    private int mType;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Number of uploads finished in the current publish attempt; compared against the expected
     * count in uploadComplete.
     */
    private int imgSize;
    /**
     * Remote image URLs in the order they were queued; its size is the number of image uploads to
     * wait for.
     */
    private List<String> petFileNameList1 = new ArrayList<>();
    private MyGridImageAdapter mAdAdapter;

    @Override
    protected void initBundleData() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_quanzi;
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("新动态");
        tvRight.setText("发布");
        tvRight.setTextColor(getResources().getColor(R.color.colorPrimary));

        closeKeyboard();

        mLoadingDialog = new RLoadingDialog(mContext, false);

        // Each tag is limited to six characters after MyInputFilter runs.
        etTab.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(6)});

        // Enter adds the trimmed input as the next tag, using the same two-slot rules as tapping a
        // history chip.
        etTab.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    closeKeyboard();
                    // Empty input returns false, so the key event is not consumed and nothing is
                    // added.
                    if (TextUtils.isEmpty(etTab.getText().toString().trim())) {
                        return false;
                    }
                    String s = etTab.getText().toString().trim();
                    // With two tags the input is hidden, so neither branch adds anything.
                    if (tabList.size() == 0) {
                        tvTab1.setVisibility(View.VISIBLE);
                        tvTab1.setText(s);
                        tabList.add(s);
                    } else if (tabList.size() == 1) {
                        // A duplicate of the first tag returns early and leaves the typed text in
                        // the field.
                        if (s.equals(tabList.get(0))) {
                            ToastUtils.showToast(ReleaseQuanziActivity.this, "已添加相同标签");
                            return false;
                        }
                        tvTab2.setVisibility(View.VISIBLE);
                        tvTab2.setText(s);
                        tabList.add(s);
                        // Hiding the input after the second tag is what caps tags at two.
                        etTab.setVisibility(View.GONE);
                    }
                    etTab.setText("");

                    return true;
                }
                return false;
            }
        });

        // Only the label changes here; uploadComplete reads isChecked() later as commentStatus.
        switchComment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvComment.setText("开启评论");
                    tvComment.setTextColor(getResources().getColor(R.color.txtGeneral));
                } else {
                    tvComment.setText("关闭评论");
                    tvComment.setTextColor(getResources().getColor(R.color.txtLighter));
                }
            }
        });

        //标签长按
        tvTab1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Removing the first of two tags moves the second into tvTab1, so index 0 still
                // matches tvTab1 after remove(0); for example ["a","b"] becomes ["b"], with tvTab1
                // showing "b".
                if (tabList.size() > 1) {
                    tvTab1.setText(tabList.get(1));
                    tvTab2.setText("");
                    tvTab2.setVisibility(View.GONE);

                } else {
                    tvTab1.setText("");
                    tvTab1.setVisibility(View.GONE);

                }
                tabList.remove(0);

                // The input reappears only when no tags remain.
                if (tabList.size() == 0) {
                    etTab.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });

        tvTab2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                tvTab2.setText("");
                tvTab2.setVisibility(View.GONE);
                // tvTab2 is visible only when two tags exist, so index 1 is present here.
                tabList.remove(1);

                if (tabList.size() == 0) {
                    etTab.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });

        // Tints the dragged cell from white to light grey over 300 ms and back when it is dropped;
        // ValueAnimator.ofArgb needs API 21, so earlier versions skip the animation.
        OnItemDragListener listener = new OnItemDragListener() {
            /**
             * 拖拽开始监听，item拖拽开始时调用
             * @param viewHolder
             * @param pos
             */
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag start");
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(Color.WHITE, startColor);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // 动画变化时动态改变item的背景颜色
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    // 动画持续时间
                    v.setDuration(300).start();
                }
            }

            /**
             * 拖拽时 调用，不断返回图标来回移动的起始位置和目标位置
             * @param source
             * @param from
             * @param target
             * @param to
             */
            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("yang", "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());

            }

            /**
             * 拖拽结束监听，item拖拽结束时调用
             * @param viewHolder
             * @param pos
             */
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("yang", "drag end pos==" + pos);
                final BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                int startColor = Color.rgb(245, 245, 245);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ValueAnimator v = ValueAnimator.ofArgb(startColor, Color.WHITE);
                    v.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // 动画变化时动态改变item的背景颜色
                            holder.itemView.setBackgroundColor((int) animation.getAnimatedValue());
                        }
                    });
                    // 动画持续时间
                    v.setDuration(300).start();
                }
                //更新适配器
                mAdAdapter.notifyDataSetChanged();
            }
        };
        // Four-column grid with 8 dp gaps between cells and no gap at the outer edges.
        FullyGridLayoutManager manager = new FullyGridLayoutManager
                (this, 4, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(manager);
        int spanCount = 4;
        rvImage.addItemDecoration(
                new GridSpacingItemDecoration(spanCount,
                        ScreenUtils.dip2px(this, 8.0F), false));
        // The adapter starts empty; its add cell opens the media picker, which is pre-filled with
        // the current selection.
        mAdAdapter = new MyGridImageAdapter(new ArrayList<>(), new MyGridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Video and images can't be mixed, one to six items can be picked, videos shorter
                // than 4 seconds are filtered out, and the file size is capped at 10 * 1024 in the
                // picker's size unit.
                PictureSelector.create(ReleaseQuanziActivity.this)
                        .openGallery(SelectMimeType.ofAll())
                        .isWithSelectVideoImage(false)
                        .setMinSelectNum(1)
                        .setMaxSelectNum(6)
                        .setFilterVideoMinSecond(4)
                        .setSelectMaxFileSize(10 * 1024)
                        .setSelectedData(mAdAdapter.getData())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(final ArrayList<LocalMedia> result) {
                                //判断是视频还是图片
                                if (result.get(0).getRealPath().contains(".mp4")) {
                                    // Because mixing is disabled, the first item's ".mp4" path
                                    // decides the type for the whole selection.
                                    isVideo = true;
                                    mAdAdapter.setSelectMax(1);
                                    mAdAdapter.setShowFirst(false);
                                    Intent intent = new Intent(ReleaseQuanziActivity.this, VideoTrimmerActivity.class);
                                    intent.putExtra("videoPath", result.get(0).getRealPath());
                                    // The trimmed file comes back in onActivityResult under
                                    // VIDEO_CUT_PATH and replaces the first item's path.
                                    startActivityForResult(intent, VIDEO_CUT_PATH);

                                } else {
                                    mAdAdapter.setSelectMax(6);
                                    mAdAdapter.setShowFirst(true);
                                    isVideo = false;
                                }

                                // Runs for both branches, so the grid shows the untrimmed video
                                // until the trimmer returns.
                                mAdAdapter.setNewData(result);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        mAdAdapter.setSelectMax(6);
        mAdAdapter.setType(1);
        rvImage.setAdapter(mAdAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvImage);
        // Dragging starts from the R.id.fiv view inside each cell.
        mAdAdapter.enableDragItem(itemTouchHelper, R.id.fiv, true);
        mAdAdapter.setOnItemDragListener(listener);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        presenter = new ReleaseQuanziPresenter(this, this);
        uploadFilePresenter = new UploadFilePresenter(this, this);
        // The token arrives asynchronously through showToken and stays null until then.
        uploadFilePresenter.getToken(this);

        // An empty userId is used when none is stored; it goes into tag requests and upload file
        // names.
        SharedPreferences sp = getSharedPreferences("loginToken", Activity.MODE_PRIVATE);
        userId = sp.getString("userId", "");

        // cityCode defaults to "", so publishing is blocked until a location is chosen unless one
        // was cached.
        Lng = Hawk.get("longitude", "0.00");
        Lat = Hawk.get("latitude", "0.00");
        cityCode = Hawk.get("cityCode", "");

        String location = Hawk.get("location", "");

        if (TextUtils.isEmpty(location)) {
            tvLocation.setText("请选择地址...");
        } else {
            tvLocation.setText(location);
        }

        llToLocate.setOnClickListener(view -> {
            Intent intent = new Intent(this, LocationActivity2.class);
            intent.putExtra("title", "选择位置");
            startActivityForResult(intent, SELECT_ADDRESS);
        });

        // The reply arrives in showTags.
        presenter.getTags(this, userId);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The check uses the untrimmed text, so content made only of spaces passes.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showToast(this, "请输入内容");
                    return;
                }
                if (mAdAdapter.getData() == null || mAdAdapter.getData().size() == 0) {
                    ToastUtils.showToast(this, "请上传图片/视频");
                    return;
                }

                if (!MyUtil.checkIsNotNull(cityCode)) {
                    ToastUtils.showToast(this, "请添加位置");
                    return;
                }
                // Publish stays disabled until showToast re-enables it or showResult closes the
                // screen.
                tvRight.setEnabled(false);

                // Resetting both counters makes uploadComplete count only this attempt's uploads.
                petFileNameList1.clear();
                imgSize = 0;

                mLoadingDialog.show();

                if (isVideo) {
                    // The GIF is written under the external cache in a "gif" folder, named by the
                    // current time so each publish gets a new file; presenter.trim builds it and
                    // then calls showGifResult.
                    String dir = getExternalCacheDir() + File.separator + "gif";
                    File file = new File(dir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String gifFilePath = file.getAbsolutePath() + "/gif_" + System.currentTimeMillis() + ".gif";

                    presenter.trim(mAdAdapter.getData().get(0).getPath(), gifFilePath, mAdAdapter.getData().get(0).getWidth(), mAdAdapter.getData().get(0).getHeight());

                } else {
                    //上传多张图片
                    String type1;
                    String name1;
                    // Each URL is recorded before its upload starts, so the list size equals the
                    // number of uploadComplete calls to expect; a compressed copy of each image is
                    // uploaded under a name built from userId, "al" and the file type.
                    for (int i = 0; i < mAdAdapter.getData().size(); i++) {
                        type1 = CheckFileFormatUtil.getFileType(mAdAdapter.getData().get(i).getRealPath());
                        name1 = ImageUtils.parseFileName(userId, "al", type1);
                        petFileNameList1.add(BaseInterface.QINIU_BASE + name1);
                        uploadFilePresenter.sendReleaseFile2(this, CompressUtils.compressImg(this, mAdAdapter.getData().get(i).getRealPath()), name1, token, 1);
                    }
                }

                break;
        }
    }

    @Override
    public void showToken(String value) {
        // Stored for the later sendReleaseFile2 calls.
        token = value;
    }

    @Override
    public void showPrivateToken(String value) {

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
        // Any message from either presenter also re-enables publish, so the user can retry after a
        // failure.
        tvRight.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which keeps the previous location or video.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_ADDRESS:
                    Lng = data.getStringExtra("lng");
                    Lat = data.getStringExtra("lat");
                    cityCode = data.getStringExtra("cityCode");
                    // Replaces the last two characters of the city code with "00", for example
                    // "110105" becomes "110100"; the code needs at least two characters.
                    StringBuilder sb = new StringBuilder(cityCode);
                    cityCode = sb.replace(sb.length() - 2, sb.length(), "00").toString();
                    String placeDetail = data.getStringExtra("address");
                    tvLocation.setText(placeDetail);
                    break;
                case VIDEO_CUT_PATH:
                    String filePath = data.getStringExtra("filePath");
                    // The trimmed file's duration is read again and stored on the first item
                    // together with its new path.
                    MediaExtraInfo audioSize = MediaUtils.getAudioSize(this, filePath);
                    mAdAdapter.getData().get(0).setDuration(audioSize.getDuration());
                    mAdAdapter.getData().get(0).setPath(filePath);
                    mAdAdapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    /**
     * Builds one chip per history tag and replaces tagList with the new list.
     */
    private void showTabHistory(List<TagBean> tags) {
        tagList = tags;

        Set<String> set = new HashSet<>();

        for (int i = 0; i < tags.size(); i++) {
            final TextView textView = new TextView(this);
            textView.setPadding(20, 5, 20, 5);
            textView.setText(tags.get(i).content);
            textView.setTextSize(12);
            // The view tag holds the tag's id, which is used when deleting the tag from history.
            textView.setTag(tags.get(i).id);
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
            textView.setBackgroundResource(R.drawable.radius_line_21px_bg);
            // A repeated tag text isn't added to the layout, even though its chip still gets
            // listeners.
            if (set.add(textView.getText().toString())) {
                flTabHistory.addView(textView);
            }

            // Tapping a chip adds its text as a tag, with the same duplicate check and two-tag cap
            // as the Enter key.
            textView.setOnClickListener(view -> {
                if (tabList.size() == 0) {
                    tvTab1.setVisibility(View.VISIBLE);
                    tvTab1.setText(textView.getText().toString());
                    tabList.add(textView.getText().toString());
                    ToastUtils.showToast(this, "长按可删除");
                } else if (tabList.size() == 1) {
                    if (textView.getText().toString().equals(tabList.get(0))) {
                        ToastUtils.showToast(this, "已添加相同标签");
                        return;
                    }
                    tvTab2.setVisibility(View.VISIBLE);
                    tvTab2.setText(textView.getText().toString());
                    tabList.add(textView.getText().toString());
                    etTab.setVisibility(View.GONE);
                }
            });

            textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // A chip whose text is currently selected can't be deleted: the toast is shown
                    // and true consumes the long press. Otherwise the delete request is sent, and
                    // showDelResult refreshes the chips.
                    if (tabList.size() == 1 && textView.getText().equals(tabList.get(0))) {
                        ToastUtils.showToast(ReleaseQuanziActivity.this, "该标签已使用");
                        return true;
                    } else if (tabList.size() == 2 && (textView.getText().equals(tabList.get(0)) || textView.getText().equals(tabList.get(1)))) {
                        ToastUtils.showToast(ReleaseQuanziActivity.this, "该标签已使用");
                        return true;
                    } else {
                        presenter.delTags(ReleaseQuanziActivity.this, textView.getTag() + "");
                    }

                    return false;
                }
            });
        }
    }

    /**
     * Starts two uploads, the trimmed video and the generated GIF, and stores their remote URLs
     * first; uploadComplete waits until imgSize reaches 2.
     */
    @Override
    public void showGifResult(String gifFilePath) {
        String typeThumb = ImageUtils.parseFileName(userId, "am", "mp4");
        videoPath = BaseInterface.QINIU_BASE + typeThumb;
        uploadFilePresenter.sendReleaseFile2(this, new File(mAdAdapter.getData().get(0).getPath()), typeThumb, token, 1);

        String typeCover = ImageUtils.parseFileName(userId, "as", "gif");
        gifPath = BaseInterface.QINIU_BASE + typeCover;
        uploadFilePresenter.sendReleaseFile2(this, new File(gifFilePath), typeCover, token, 1);
    }

    @Override
    public void showResult() {
        ToastUtils.showToast(this, "发布成功");
        finish();
    }

    @Override
    public void showTags(List<TagBean> tags) {
        // A null or empty history hides the chip area.
        if (tags == null || tags.size() == 0) {
            flTabHistory.setVisibility(View.GONE);
        } else {
            showTabHistory(tags);
        }
    }

    @Override
    public void showDelResult() {
        // Requests the list again and clears the current chips; the reply rebuilds them through
        // showTags.
        presenter.getTags(this, userId);
        flTabHistory.removeAllViews();
    }

    @Override
    public void showUrl(String key, int status) {

    }

    /**
     * Called once for each finished upload. The request map is rebuilt every time, but it is only
     * sent when the completion count reaches the expected total.
     */
    @Override
    public void uploadComplete(int status, String key) {
        imgSize++;
        LogUtils.d("yang", "key==" + key);
        LogUtils.d("yang", "imgSize==" + imgSize);
        //生成提交接口map
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("type", mType);
        treeMap.put("longitude", Lng);
        treeMap.put("latitude", Lat);
        treeMap.put("cityCode", cityCode);
        // A checked switch (comments on) is sent as 0, and an unchecked one as 1.
        treeMap.put("commentStatus", switchComment.isChecked() ? 0 : 1);
        treeMap.put("description", etContent.getText().toString());
        // Width and height come from the first selected item only.
        treeMap.put("width", mAdAdapter.getData().get(0).getWidth());
        treeMap.put("height", mAdAdapter.getData().get(0).getHeight());

        List<String> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();
        // A tag found in history is sent by id in list1; any other tag is sent as text in list.
        // For example, "cat" with history id 7 plus a new "dog" gives tags "dog" and tagIds "7".
        if (tvTab1.getVisibility() == View.VISIBLE) {
            list.add(tvTab1.getText().toString());

            for (TagBean bean : tagList) {
                if (bean.content.equals(tvTab1.getText().toString())) {
                    list1.add(bean.id + "");
                    list.remove(list.size() - 1);
                    break;
                }
            }
        }

        if (tvTab2.getVisibility() == View.VISIBLE) {
            list.add(tvTab2.getText().toString());

            for (TagBean bean : tagList) {
                if (bean.content.equals(tvTab2.getText().toString())) {
                    list1.add(bean.id + "");
                    list.remove(list.size() - 1);
                    break;
                }
            }
        }

        // Removing the brackets from List.toString gives comma-and-space separated values, such as
        // "a, b", or "" when the list is empty.
        String tab = list.toString().substring(1, list.toString().length() - 1);
        String tabId = list1.toString().substring(1, list1.toString().length() - 1);

        treeMap.put("tags", tab);
        treeMap.put("tagIds", tabId);

        if (isVideo) {
            // A video post is sent only when both the video and GIF uploads have completed.
            if (imgSize == 2) {
                treeMap.put("video", videoPath);
                treeMap.put("gif", gifPath);
                mLoadingDialog.dismiss();
                presenter.releaseQunzi(this, treeMap, userId);
            }
        } else {
            if (imgSize == petFileNameList1.size()) {
                // Joins the URLs with commas, without a leading comma because result starts empty;
                // three URLs give "u1,u2,u3".
                String result = "";
                for (int i = 0; i < petFileNameList1.size(); i++) {
                    result = result + (MyUtil.checkIsNotNull(result) ? "," : "") + petFileNameList1.get(i);
                }
                treeMap.put("image", result);
                mLoadingDialog.dismiss();
                presenter.releaseQunzi(this, treeMap, userId);
            }
        }

    }
}
