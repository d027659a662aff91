/*
 * Runs one topic's detail screen: a header with title, view count, blurred background image and a
 * horizontal icon strip, above a two-column staggered feed of posts that pages by pull-to-refresh
 * and load-more. Requests go out through CirclePresenter, which answers by calling the ICircleView
 * methods implemented here, mainly showTopCircleDetailResult for the header and showCircleResult
 * or showToast for each feed page. The page counter current is shared state: load-more raises it,
 * refresh and a finished release reset it, a failed load-more rolls it back, and the result
 * handler uses it to choose between replacing and appending. Like and join state is kept in step
 * locally: likes flip in the adapter once the server confirms, detail screens report changes back
 * through onActivityResult, and join toggles the button at once and hands the new follow flag to
 * the caller with setResult.
 */
package com.ralnezo.ui.circle;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.library.flowlayout.SpaceItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.CircleGuangChangHeaderAdapter;
import com.ralnezo.adapter.DynamicAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.mvp.iface.ICircleView;
import com.ralnezo.mvp.presenter.CirclePresenter;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.BlurTransformation;
import com.ralnezo.widget.RLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

public class CircleDetailActivity extends BaseActivity implements ICircleView {

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_circle_title)
    TextView tvCircleTitle;
    @BindView(R.id.tv_add)
    SuperTextView tvAdd;
    @BindView(R.id.rv_header)
    RecyclerView rvHeader;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.rv)
    RecyclerView rvQuanzi;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RLoadingDialog mLoadingDialog;
    private CirclePresenter circlePresenter;
    private CircleGuangChangHeaderAdapter circleGuangChangHeaderAdapter;
    private DynamicAdapter dynamicAdapter;
    /**
     * Page number sent as "current"; the value 1 marks the first page, whose result replaces the
     * list instead of being appended.
     */
    private int current = 1;
    /**
     * Topic id from the "id" extra; passed to circleDetailTop and sent as "talkId" with every feed
     * request.
     */
    private String id;
    /**
     * Adapter position of the last like tap, read by showLikeResult when the server answers; a
     * second tap before that reply overwrites it.
     */
    private int likePos;
    private String userId;
    private View emptyView;
    /**
     * Stays null until showTopCircleDetailResult runs, and the join and release clicks return
     * early while it is null.
     */
    private HotEntity mHotEntity;
    public static final int RELEASE = 258;
    /**
     * Position of the last opened feed item, used by onActivityResult to find the row to update;
     * -1 until an item is tapped.
     */
    private int selectPos = -1;
    /**
     * Request codes that tell onActivityResult which detail screen returned and which extras to
     * read.
     */
    private static final int QUANZI = 256;
    private static final int VIDEO = 257;
    /**
     * Static, so one value is shared by every instance; sent as "cityCode" with each feed request.
     */
    public static String cityCode = "00000";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void initBundleData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {
    }

    @Override
    protected void initView() {
        // Inflated with rvQuanzi's parent only for layout params and not attached, so the adapter
        // can show it later when the first page comes back empty.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvQuanzi.getParent(), false);
        mLoadingDialog = new RLoadingDialog(this, true);
        userId = UserHelpUtils.getInstance().getUserId();
        StatusBarCompat.translucentStatusBar(this);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvQuanzi.addItemDecoration(new SpaceItemDecoration(MyUtil.dp2px(this, 4)));
        rvQuanzi.setLayoutManager(staggeredGridLayoutManager);
        // Removing the item animator stops the change animation that notifyItemChanged would
        // otherwise run after each like update.
        rvQuanzi.setItemAnimator(null);
        dynamicAdapter = new DynamicAdapter(new ArrayList<>(), "1");
        rvQuanzi.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so onActivityResult can update this row when the opened screen
                // returns.
                selectPos = position;
                // an entry without an image is a video
                if (TextUtils.isEmpty(dynamicAdapter.getData().get(position).getImage())) {
                    Intent intent = new Intent(CircleDetailActivity.this, VideoDetailActivity.class);
                    intent.putExtra("worldId", dynamicAdapter.getData().get(position).getId() + "");
                    intent.putExtra("subType", "0");
                    startActivityForResult(intent, VIDEO);
                } else {
                    Intent intent = new Intent(CircleDetailActivity.this, DynamicDetailActivity.class);
                    intent.putExtra("id", dynamicAdapter.getData().get(position).getId() + "");
                    startActivityForResult(intent, QUANZI);
                }
            }
        });
        dynamicAdapter.setOnLikeListener(new DynamicAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position, CircleEntity entity) {
                likePos = position;
                // The user id is read again on each tap, so a login made after the screen opened
                // is used for likes.
                userId = UserHelpUtils.getInstance().getUserId();
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("id", entity.getId());
                map.put("userId", userId);
                map.put("contentType", 0);
                // The adapter is not touched here; showLikeResult flips the row only after the
                // presenter reports success.
                circlePresenter.changeLike(CircleDetailActivity.this, map, userId);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        // Load-more triggers on its own near the end of the list, even when the first page does
        // not fill the screen.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A finish duration of 0 hides the footer at once when loading ends.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request; showToast lowers it again if the request fails, so
                // the same page is retried.
                current++;
                getQuanziApi();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                // Clears the no-more flag that showCircleResult sets on an empty page, so
                // load-more works again after a refresh.
                CircleDetailActivity.this.refreshLayout.setLoadmoreFinished(false);
                getQuanziApi();
            }
        });
        circleGuangChangHeaderAdapter = new CircleGuangChangHeaderAdapter(new ArrayList<>());
        rvHeader.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvHeader.setAdapter(circleGuangChangHeaderAdapter);
    }

    /**
     * Builds the feed request in a TreeMap, so the parameters are kept sorted by key. Location is
     * added only when both longitude and latitude are stored, and userId only when non-empty.
     * Example: current = 3 asks for the third page of 10 items.
     */
    private void getQuanziApi() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current", current);
        map.put("limit", 10);
        String longitude = Hawk.get("longitude");
        String latitude = Hawk.get("latitude");
        if (MyUtil.checkIsNotNull(longitude) && MyUtil.checkIsNotNull(latitude)) {
            map.put("longitude", longitude);
            map.put("latitude", latitude);
        }
        map.put("listType", 2);
        map.put("subType", 5);
        if (!TextUtils.isEmpty(userId)) map.put("userId", userId);
        map.put("cityCode", cityCode);
        map.put("talkId", id);
        circlePresenter.getCircleList(this, map);
    }

    @Override
    protected void initData() {
        // The presenter is created here, and getQuanziApi, the like listener and the join click
        // all call through it.
        circlePresenter = new CirclePresenter(this, this);
        TreeMap<String, Object> map = new TreeMap<>();
        // The map is empty; the topic id goes as its own argument and the answer arrives in
        // showTopCircleDetailResult.
        circlePresenter.circleDetailTop(this, map, id);
        getQuanziApi();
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
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
        // This is the error path, so whichever spinner is running must be stopped here or it stays
        // visible.
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (null != refreshLayout && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            // The failed page is requested again by the next load-more.
            if (current > 1) {
                current--;
            }
        }
    }

    @Override
    public void showAddFocus() {

    }

    @Override
    public void showCancelFocus() {

    }

    @Override
    public void showTalkAdd() {
        // Only logs the follow flag; the join button was already switched in onViewClicked.
        LogUtils.d("yang", "hasFollow==" + mHotEntity.getHasFollow());
    }

    @Override
    public void showLikeResult() {
        // Flips praiseStatus between "1" and "0", then reads the new status to adjust the count.
        // Example: status "0", count 5 becomes "1", 6; a second confirmed tap gives "0", 5. The
        // count line depends on running after the status line.
        dynamicAdapter.getData().get(likePos).setPraiseStatus(dynamicAdapter.getData().get(likePos).getPraiseStatus().equals("1") ? "0" : "1");
        dynamicAdapter.getData().get(likePos).setPraiseCount(dynamicAdapter.getData().get(likePos).getPraiseStatus().endsWith("1") ? dynamicAdapter.getData().get(likePos).getPraiseCount() + 1 : dynamicAdapter.getData().get(likePos).getPraiseCount() - 1);
        dynamicAdapter.notifyItemChanged(likePos);
    }

    @Override
    public void showCircleResult(List<CircleEntity> dataList) {
        // Both spinners are finished, since this result may answer either a load-more or a
        // refresh.
        if (null != refreshLayout && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (null != refreshLayout && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // On the first page a non-empty list replaces the data, and an empty one brings up
        // emptyView; later pages are appended.
        if (current == 1) {
            if (dataList != null && dataList.size() > 0) {
                dynamicAdapter.getData().clear();
                dynamicAdapter.setNewData(dataList);
            } else {

                dynamicAdapter.setEmptyView(emptyView);
                dynamicAdapter.notifyDataSetChanged();
            }

        } else {
            dynamicAdapter.addData(dataList);
        }
        // Any empty or null page marks the feed as finished until a refresh or a returned release
        // clears the flag.
        if (dataList == null || dataList.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showCircleDetailListResult(List<TalkEntity> dataList) {

    }

    @Override
    public void showDynamicDetailResult(CircleDetailEntity mEntity) {

    }

    @Override
    public void showTopCircleDetailResult(HotEntity mHotEntity) {
        this.mHotEntity = mHotEntity;
        // The title gets a "#" prefix and the view count a text suffix.
        tvCircleTitle.setText("#" + this.mHotEntity.getName());
        tvViews.setText(this.mHotEntity.getViewCount() + "浏览");
        // The head image is blurred, cached on disk, and replaced by a grey default while loading
        // or on error.
        Glide.with(this).load(mHotEntity.getHeadImage()).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.img_default_grey).placeholder(R.mipmap.img_default_grey).transform(new BlurTransformation(this)).into(imgBg);
        circleGuangChangHeaderAdapter.setNewData(mHotEntity.getIcons());
        String hasFollow = mHotEntity.getHasFollow();
        // "0" shows the join style and "1" the joined style; null or any other value leaves the
        // button as laid out.
        if (MyUtil.checkIsNotNull(hasFollow)) {
            switch (hasFollow) {
                case "0":
                    tvAdd.setText("+ 加入");
                    tvAdd.setTextColor(Color.parseColor("#FFFFFF"));
                    tvAdd.setSolid(Color.parseColor("#72CCFE"));
                    break;
                case "1":
                    tvAdd.setText("已加入");
                    tvAdd.setTextColor(Color.parseColor("#72CCFE"));
                    tvAdd.setSolid(Color.parseColor("#2072CCFE"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showTypeTalkListResult(List<HotEntity> dataList) {

    }

    @Override
    public void showHotListResult(List<HotEntity> dataList) {

    }

    @Override
    public void showTypeTalkSubListResult(List<HotEntity> dataList) {

    }

    @Override
    public void showMyJoinTalk(List<HotEntity> dataList) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled; a cancelled return leaves the row as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case QUANZI:
                    // Status defaults to 0 and count to the row's current count. Example: a screen
                    // returning praiseStatus 1 and praiseCount 8 sets the row to "1" and 8.
                    Integer likeStatus3 = data.getIntExtra("praiseStatus", 0);
                    Integer praiseCount3 = data.getIntExtra("praiseCount", dynamicAdapter.getData().get(selectPos).getPraiseCount());
                    dynamicAdapter.getData().get(selectPos).setPraiseStatus(likeStatus3 + "");
                    dynamicAdapter.getData().get(selectPos).setPraiseCount(praiseCount3);
                    dynamicAdapter.notifyItemChanged(selectPos);
                    break;
                case VIDEO:
                    Integer likeStatus = data.getIntExtra("likeStatus", 0);
                    Integer praiseCount = data.getIntExtra("praiseCount", dynamicAdapter.getData().get(selectPos).getPraiseCount());
                    // The row is updated only when the returned "id" equals the row's id; a
                    // missing id reads as 0.
                    Long postId = Long.valueOf(data.getLongExtra("id", 0));
                    Long postId1 = Long.valueOf(dynamicAdapter.getData().get(selectPos).getId());
                    if (postId.equals(postId1)) {
                        dynamicAdapter.getData().get(selectPos).setPraiseStatus(likeStatus + "");
                        dynamicAdapter.getData().get(selectPos).setPraiseCount(praiseCount);
                        dynamicAdapter.notifyItemChanged(selectPos);
                    }
                    break;
                case RELEASE:
                    // After a post is released the feed reloads from page 1 with the no-more flag
                    // cleared, the same as a pull refresh.
                    current = 1;
                    refreshLayout.setLoadmoreFinished(false);
                    getQuanziApi();
                    break;
                default:
                    break;
            }
        }
    }


    @OnClick({R.id.img_back, R.id.tv_add, R.id.img_share, R.id.ll_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add:
                // Taps are ignored until the header data has loaded.
                if (null == mHotEntity) {
                    return;
                }
                if (UserHelpUtils.checkLogin(this)) {
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("talkId", (mHotEntity.getId()));
                    // The request goes out and the button toggles at once without waiting for the
                    // reply, based on the follow flag before the change.
                    circlePresenter.addExitCircle(CircleDetailActivity.this, map);
                    if (mHotEntity.getHasFollow().equals("0")) {
                        final String showMsg = "欢迎加入我们~\n成为" + mHotEntity.getName() + "的宠友";
                        ToastUtils.showCustomToast(this, showMsg);
                        mHotEntity.setHasFollow("1");
                        tvAdd.setText("已加入");
                        tvAdd.setTextColor(Color.parseColor("#72CCFE"));
                        tvAdd.setSolid(Color.parseColor("#2072CCFE"));
                    } else {
                        mHotEntity.setHasFollow("0");
                        tvAdd.setText("+ 加入");
                        tvAdd.setTextColor(Color.parseColor("#FFFFFF"));
                        tvAdd.setSolid(Color.parseColor("#72CCFE"));
                    }
                    // Each tap overwrites the result, so the caller receives the follow state
                    // after the last tap.
                    Intent intent2 = new Intent();
                    intent2.putExtra("hasFollow", mHotEntity.getHasFollow());
                    setResult(RESULT_OK, intent2);
                }
                break;
            case R.id.img_share:
                break;
            case R.id.ll_release:
                if (null == mHotEntity) {
                    return;
                }
                if (UserHelpUtils.checkLogin(this)) {
                    Intent intent = new Intent(CircleDetailActivity.this, ReleaseQuanziActivity2.class);
                    intent.putExtra("type", "2");
                    // The topic entity goes to the release screen; its RELEASE result reloads the
                    // feed.
                    intent.putExtra("hotEntity", mHotEntity);
                    startActivityForResult(intent, RELEASE);
                }
                break;
        }
    }

}
