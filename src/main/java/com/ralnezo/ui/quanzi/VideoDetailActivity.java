/*
 * A full-screen vertical video pager that plays one post at a time and handles follow, like,
 * comment, share, shield and report actions on the post being shown. A single shared VideoView is
 * moved into whichever page the ViewPagerLayoutManager selects. Posts arrive from
 * VideoDetailPresenter ten per page and are either replaced or appended depending on the page
 * counter. User actions go to their presenters and come back through the view-interface callbacks,
 * which patch the views of the playing page. Comments live in a bottom sheet as one flat list:
 * parent comments, expand or collapse markers, replies and separator lines.
 */
package com.ralnezo.ui.quanzi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnezo.adapter.CommentDialogMutiAdapter;
import com.ralnezo.adapter.VideoDetailAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BlacklistUserBean;
import com.ralnezo.entity.Comments;
import com.ralnezo.entity.FocusBean;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.entity.Reply;
import com.ralnezo.mvp.iface.ICommentView;
import com.ralnezo.mvp.iface.IInformView;
import com.ralnezo.mvp.iface.IQuanziView;
import com.ralnezo.mvp.iface.ISheildView;
import com.ralnezo.mvp.iface.IUserFocusView;
import com.ralnezo.mvp.iface.IVideoDetailView;
import com.ralnezo.mvp.presenter.CommentsPresenter;
import com.ralnezo.mvp.presenter.InformPresenter;
import com.ralnezo.mvp.presenter.QuanziPresenter;
import com.ralnezo.mvp.presenter.ShieldPresenter;
import com.ralnezo.mvp.presenter.UserFocusPresenter;
import com.ralnezo.mvp.presenter.VideoDetailPresenter;
import com.ralnezo.ui.circle.ReportActivity;
import com.ralnezo.ui.share.ShareQuanziDialogActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.InputTextMsgDialog;
import com.ralnezo.widget.PopReport;
import com.ralnezo.widget.PopUpdateRelease;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.RecyclerViewUtil;
import com.ralnezo.widget.dkvideo.OnViewPagerListener;
import com.ralnezo.widget.dkvideo.TikTokController;
import com.ralnezo.widget.dkvideo.TikTokRenderViewFactory;
import com.ralnezo.widget.dkvideo.Utils;
import com.ralnezo.widget.dkvideo.ViewPagerLayoutManager;
import com.ralnezo.widget.dkvideo.cache.PreloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import qiu.niorgai.StatusBarCompat;

/**
 * Implements six presenter view interfaces, and several callbacks share the name showResult,
 * differing only in parameter type (none, String, int, Mements, List). Many of these callbacks are
 * left empty here.
 */
public class VideoDetailActivity extends BaseActivity implements IVideoDetailView,IUserFocusView,IQuanziView,ISheildView,IInformView,ICommentView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    private ViewPagerLayoutManager layoutManager;
    private VideoDetailAdapter videoDetailAdapter;
    /**
     * Minimum number of items, counted from the position being played, that must remain for
     * startPlay to queue preload tasks.
     */
    private static final int preLoadVideo = 6;
    private TikTokController mController;
    /**
     * Adapter index of the post now playing. It starts at 0 and is read by the comment, share,
     * report and shield actions.
     */
    private int mCurPos;
    /**
     * Holder of the RecyclerView's first child at the last startPlay. The follow, like and
     * comment-count callbacks write into its views, so they always update the page that is
     * playing.
     */
    private BaseViewHolder currentView;
    private VideoView mVideoView;
    private VideoDetailPresenter videoDetailPresenter;
    private UserFocusPresenter focusPresenter;
    private QuanziPresenter quanziPresenter;
    private ShieldPresenter shieldPresenter;
    private InformPresenter informPresenter;
    private CommentsPresenter commentsPresenter;
    /**
     * 1-based page number for the video list. It is bumped by load-more and by the prefetch and
     * reset to 1 by refresh. When it is 1, the loading dialog is shown and the result replaces the
     * list instead of being appended.
     */
    private int current = 1;
    /**
     * List size at which the last ahead-of-time page request was made, or -1 when none is pending.
     */
    private int prefetchSize = -1;
    private String userId;
    private RLoadingDialog rLoadingDialog;
    /**
     * Adapter index saved at tap time and read back when the follow result arrives.
     */
    private int focusPosition=0;
    /**
     * Adapter index saved at tap time and read back in showResult(int) when the like result
     * arrives.
     */
    private int likePosition=0;
    private BottomSheetDialog bottomSheetDialog;
    private TextView tvCommentNum;
    private RecyclerView rvComment;
    private TextView tvEmptyComment;
    /**
     * Last offset reported by onSlide. The comment action resets it to 0 when the sheet opens, so
     * a stale negative value cannot dismiss the sheet at once.
     */
    private float slideOffset=0.0f;
    /**
     * Page number of top-level comments for the playing post. It is reset to 1 whenever the sheet
     * is opened or a comment is posted.
     */
    private int commentCurrent=1;
    private CommentDialogMutiAdapter commentDialogMutiAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Adapter index of the comment being replied to; the optimistic reply item is inserted at this
     * index plus one.
     */
    private int comSendPosition;
    private Long commentId;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Top of the tapped view. The comment list is scrolled by this amount when the composer opens
     * and by its negative when the composer closes.
     */
    private int offsetY;
    /**
     * Maps a commentId as a string to the last reply page loaded for it. It is set to 0 on
     * collapse, so the next expand asks for page 1, and it is cleared each time the sheet opens.
     */
    private Map<String, Integer> comChildPageMap = new HashMap();
    /**
     * Records whether the last send was a reply; showResult() only updates the count and reloads
     * for top-level comments.
     */
    private boolean mIsReply = false;
    private String worldId;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_detail;
    }

    /**
     * This default is overwritten in initBundleData by the intent extra, which is null when the
     * extra is absent.
     */
    private String subType="0";

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initBundleData() {
        // Both extras are forwarded unchanged in every loadData request.
        subType=getIntent().getStringExtra("subType");
        worldId=getIntent().getStringExtra("worldId");
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(VideoDetailActivity.this);
        rLoadingDialog=new RLoadingDialog(VideoDetailActivity.this, true);
        // The one player is created once and reused for every page. Looping keeps the current
        // video repeating until the user swipes away.
        mVideoView = new VideoView(this);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(true);
        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
        // Starts empty and is filled by showVideoListResult.
        videoDetailAdapter=new VideoDetailAdapter(new ArrayList<>());
        // Lays items out one full page at a time and reports page init, release and selection
        // through OnViewPagerListener.
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(videoDetailAdapter);
        mRecyclerViewUtil = new RecyclerViewUtil();


        // Must run before initScrollListener, because showSheetDialog is what assigns rvComment.
        showSheetDialog();
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rvComment);
        }
        videoDetailAdapter.setOnButtonClickListener(new VideoDetailAdapter.ButtonOnClickListener(){
            @Override
            public void userFocus(int positon, Mements mements) {
                // Flips followStatus locally before the request is sent, and showResult(String)
                // later reads that flipped value. A null followStatus sends nothing.
                focusPosition = positon;
                //关注
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("userId", userId);
                map.put("fUserId",mements.userId);
                if (mements.followStatus!=null){
                    if (mements.followStatus==0){
                        focusPresenter.addFocus(VideoDetailActivity.this,map);
                        mements.followStatus=1;
                    }else{
                        focusPresenter.cancelFocus(VideoDetailActivity.this,map);
                        mements.followStatus=0;
                    }
                }
            }

            @Override
            public void userLike(int positon, Mements mements) {
                likePosition = positon;
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("id", mements.id);
                // Toggles the like state: a null or 1 status sends type 0, anything else sends 1.
                // For example, a likeStatus of 0 becomes 1. The new value is stored on the item
                // before the request.
                int likeStatus=1;
                if (mements.likeStatus==null || mements.likeStatus==1){
                    likeStatus=0;
                }
                map.put("type", likeStatus);
                mements.likeStatus=likeStatus;
                map.put("contentType",0);
                quanziPresenter.changeLike(VideoDetailActivity.this,map,userId);

            }

            @Override
            public void comment(int positon, Mements mements, boolean isComment) {
                // Reopens the sheet with a fresh first page and clears the reply-page map. It
                // loads comments for the item at mCurPos rather than for the tapped position.
                slideOffset=0.0f;
                bottomSheetDialog.show();
                commentCurrent = 1;
                if (comChildPageMap.size()>0){
                    comChildPageMap.clear();
                }
                commentsPresenter.getCommentsList(VideoDetailActivity.this,
                        videoDetailAdapter.getData().get(mCurPos).id + "", commentCurrent);

            }

        });

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Plays the first item once the layout manager reports that its first page is laid
                // out.
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases the player only when the page leaving the screen is the one it is
                // attached to.
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // fetch the next page ahead of time when seven videos are left
                if (videoDetailAdapter.getData().size() - position == 7
                        && prefetchSize != videoDetailAdapter.getData().size()) {
                    prefetchSize = videoDetailAdapter.getData().size();
                    current++;
                    loadData();
                }
                // Reselecting the playing page, for example after it settles again, must not
                // restart the video.
                if (mCurPos == position) return;
                startPlay(position);
            }
        });

    }
    /**
     * Assumes the selected page is the RecyclerView's child 0. It releases the player and detaches
     * it from the previous page, sets the new URL, queues preloads, attaches the page's control
     * overlay, inserts the player into the page and starts it.
     */
    private void startPlay(int position) {
        View itemView = rv.getChildAt(0);
        currentView = (BaseViewHolder) rv.getChildViewHolder(itemView);
        mVideoView.release();
        Utils.removeViewFormParent(mVideoView);
        // The stored video address goes through PreloadManager, which returns the URL actually
        // handed to the player.
        String url =  PreloadManager.getInstance(VideoDetailActivity.this).getPlayUrl( videoDetailAdapter.getData().get(position).video);
        mVideoView.setUrl(url);
        // For example, with 20 items, position 14 leaves 6 and queues items 14 through 19 that are
        // not yet preloaded. Position 15 leaves 5 and queues nothing. The loop includes the
        // current item itself.
        if (videoDetailAdapter.getData().size()-position>=preLoadVideo){
            for (int i = position; i < videoDetailAdapter.getData().size(); i++) {
                boolean preload = PreloadManager.getInstance(VideoDetailActivity.this).isPreloaded(videoDetailAdapter.getData().get(i).video);
                if (!preload) {
                    PreloadManager.getInstance(VideoDetailActivity.this).addPreloadTask(  videoDetailAdapter.getData().get(i).video, i);
                }
            }
        }
        mController.addControlComponent((IControlComponent) currentView.getView(R.id.tiktok_view), true);
        ((FrameLayout) currentView.getView(R.id.fragment_container)).addView(mVideoView, 0);
        mVideoView.start();
        // Set last, so mCurPos still names the old page while the release and re-attach happen.
        mCurPos = position;
    }

    @Override
    protected void initData() {
        // userId is empty when nothing is stored, and loadData then omits it from the request.
        SharedPreferences sp = getSharedPreferences("loginToken", MODE_PRIVATE);
        userId  = sp.getString("userId", "");
        videoDetailPresenter=new VideoDetailPresenter(this,this);
        focusPresenter=new UserFocusPresenter(this,this);
        quanziPresenter=new QuanziPresenter(this,this);
        shieldPresenter=new ShieldPresenter(this,this);
        informPresenter=new InformPresenter(this,this);
        commentsPresenter = new CommentsPresenter(VideoDetailActivity.this, this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);
        // A zero finish duration lets the next page's items appear without the footer's finish
        // delay.
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Each load-more asks for the next page, and the result is appended because
                // current is no longer 1.
                current++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reopens load-more, clears the prefetch guard and returns to page 1, so
                // the result replaces the whole list.
                VideoDetailActivity.this.refreshLayout.setLoadmoreFinished(false);
                prefetchSize = -1;
                current=1;
                loadData();
            }
        });
        // First request, with current at 1.
        loadData();
    }

    /**
     * Builds the query in a sorted map with a fixed page size of 10 plus the filters taken from
     * the intent.
     */
    private void loadData() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("current",current);
        map.put("limit","10");
        map.put("subType",subType);
        if (MyUtil.checkIsNotNull(userId)){
            map.put("userId", userId);
        }
        map.put("worldId", worldId);
        // The city code is read from QuanziFragment's static field each time a request is built.
        map.put("cityCode", QuanziFragment.cityCode);
        videoDetailPresenter.videoDetailList(this,map);
    }

    @Override
    public void showBlacklistResult(List<BlacklistUserBean> data) {

    }

    @Override
    public void showRecommendResult(List<QuanziRecommend> data) {

    }

    @Override
    public void showVideoListResult(List<CircleEntity> list) {
        // The video list now arrives as CircleEntity; the old pages read Mements, the same post record.
        List<Mements> data = list == null ? null : new Gson().fromJson(new Gson().toJson(list), new TypeToken<List<Mements>>() {
        }.getType());
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        // A null or empty page stops further load-more until a refresh calls
        // setLoadmoreFinished(false).
        if (data == null || data.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
        // Page 1 replaces the list even when data is null; later pages append only non-null data.
        if (current==1){
            videoDetailAdapter.setNewData(data);
        }else if (data != null){
            videoDetailAdapter.addData(data);
        }
    }

    @Override
    public void showFocusResult(List<FocusBean> data) {

    }


    @Override
    public void showResult(String data) {
        // Shows the follow state that userFocus already flipped on the item at focusPosition, with
        // the matching background, label and text colour.
        TextView tvText = currentView.getView(R.id.tv_follow);
        if (videoDetailAdapter.getData().get(focusPosition).followStatus==1){
            //已关注
            tvText.setBackgroundResource(R.drawable.jb_guide_bg2);
            tvText.setText("已关注");
            tvText.setTextColor(mContext.getResources().getColor(R.color.txtLighter));
        }else{
            tvText.setBackgroundResource(R.drawable.jb_guide_bg);
            tvText.setText("关注");
            tvText.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }



    @Override
    public void showResult(Mements data) {

    }

    @Override
    public void showUnLikeResult(int data) {

    }

    @Override
    public void showResult(int data) {
        // Applies the like result: praiseCount goes up by one when the toggled status is 1 and
        // down by one otherwise, then the count is shown. For example, 12345 is shown as "1.2w"
        // and 9999 is shown as "9999".
        ImageView img_like = currentView.getView(R.id.img_like);
        TextView tv_like_number = currentView.getView(R.id.tv_like_number);
        if (videoDetailAdapter.getData().get(likePosition).likeStatus==1){
            img_like.setImageResource(R.mipmap.icon_like);
            videoDetailAdapter.getData().get(likePosition).praiseCount++;
        }else{
            img_like.setImageResource(R.mipmap.icon_unlike);
            videoDetailAdapter.getData().get(likePosition).praiseCount--;
        }
        if (videoDetailAdapter.getData().get(likePosition).praiseCount>=10000){
            // Divides by 10000.0, turns the quotient into a string and parses it back, then
            // formats it to one decimal place with the "w" suffix.
            tv_like_number.setText(String.format("%.1f",Double.parseDouble(videoDetailAdapter.getData().get(likePosition).praiseCount / 10000.0 + "")) + "w");
        }else{
            tv_like_number.setText(videoDetailAdapter.getData().get(likePosition).praiseCount+"");
        }

        // Returns the latest count, status and id to the caller. Each like overwrites this result,
        // so only the last one is delivered.
        Intent data1=new Intent();
        data1.putExtra("praiseCount",videoDetailAdapter.getData().get(likePosition).praiseCount);
        data1.putExtra("likeStatus",videoDetailAdapter.getData().get(likePosition).likeStatus);
        data1.putExtra("id",videoDetailAdapter.getData().get(likePosition).id);
        setResult(RESULT_OK,data1);
    }

    @Override
    public void showResult() {
        LogUtils.d("dev", "评论成功");
        if (!mIsReply) {
            TextView tvCommentNumber = currentView.getView(R.id.tv_comment_number);
            videoDetailAdapter.getData().get(mCurPos).commentsCount++;
            tvCommentNumber.setText(videoDetailAdapter.getData().get(mCurPos).commentsCount + "");
            commentCurrent = 1;
            commentsPresenter.getCommentsList(VideoDetailActivity.this,
                    videoDetailAdapter.getData().get(mCurPos).id + "", commentCurrent);
        }
    }

    @Override
    public void showInformResult(int data) {

    }

    @Override
    public void showLoading() {
        // Paging beyond the first page does not block the screen with the dialog.
        if (current==1){
            rLoadingDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (current==1){
            rLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this,msg);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Guarded against null because the player is created only in initView.
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        // Drops any queued preloads so they do not continue after the screen is gone.
        PreloadManager.getInstance(VideoDetailActivity.this).removeAllPreloadTask();
    }

    @Override
    public void onBackPressed() {
        // The activity only handles back when the player does not consume it itself.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_share:
                // Sharing requires a login. The result comes back in onActivityResult under
                // request code 11 and is used to shield or report the playing post.
                if (UserHelpUtils.checkLogin(VideoDetailActivity.this)) {
                    Intent intent = new Intent(VideoDetailActivity.this, ShareQuanziDialogActivity.class);
                    intent.putExtra("title", videoDetailAdapter.getData().get(mCurPos).description);
                    intent.putExtra("content", videoDetailAdapter.getData().get(mCurPos).description);
                    intent.putExtra("iconUrl", videoDetailAdapter.getData().get(mCurPos).gif);
                    intent.putExtra("type", 4);
                    intent.putExtra("id", videoDetailAdapter.getData().get(mCurPos).id + "");
                    intent.putExtra("userId", videoDetailAdapter.getData().get(mCurPos).userId);
                    startActivityForResult(intent, 11);
                }

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // -1 is used when no type is returned, and it matches none of the branches.
            int type = data.getIntExtra("type", -1);
            LogUtils.d("dev", "type==" + type);
            // Type 1 shields this post (shield type 0, keyed by post id). Type 2 opens the report
            // menu. Type 3 shields the author (shield type 1, keyed by userId).
            if (1 == type) {
                PopUpdateRelease popUpdateRelease = new PopUpdateRelease(this, "对该内容不感兴趣");
                popUpdateRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("type", 0);
                        map.put("worldId", videoDetailAdapter.getData().get(mCurPos).id);
                        shieldPresenter.addShield(VideoDetailActivity.this, map, userId);
                    }
                });
                popUpdateRelease.showPopupWindow();
            } else if (2 == type) {
                // The popup is screen width wide and three quarters of that tall, using integer
                // division first; for example, a width of 1080 gives 1080 / 4 * 3 = 810.
                PopReport popReport = new PopReport(VideoDetailActivity.this, ScreenUtils.getScreenWidth(VideoDetailActivity.this), ScreenUtils.getScreenWidth(VideoDetailActivity.this) / 4 * 3, false);
                popReport.showPopupWindow();
                popReport.setOnItemClickedListener(new PopReport.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(int reportType) {
                        // Report type 2 opens the full report screen. Any other type is sent
                        // directly as an inform with relatedType 5 and the post id.
                        if (2 == reportType) {
                            Intent intent = new Intent(VideoDetailActivity.this, ReportActivity.class);
                            intent.putExtra("type", 5);
                            intent.putExtra("id", Integer.valueOf(videoDetailAdapter.getData().get(mCurPos).id + ""));
                            startActivity(intent);
                        } else {
                            TreeMap<String, Object> map = new TreeMap<>();
                            map.put("type", reportType);
                            map.put("relatedType", 5);
                            map.put("relatedId", videoDetailAdapter.getData().get(mCurPos).id);
                            informPresenter.addInform(VideoDetailActivity.this, map, userId);
                        }
                    }
                });
            } else if (3 == type) {
                PopUpdateRelease popUpdateRelease = new PopUpdateRelease(this, "屏蔽该作者");
                popUpdateRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("type", 1);
                        map.put("userId", videoDetailAdapter.getData().get(mCurPos).userId);
                        shieldPresenter.addShield(VideoDetailActivity.this, map, userId);
                    }
                });
                popUpdateRelease.showPopupWindow();
            }
        }
    }
    @Override
    public void showResult(List<Mements> data) {

    }


    @Override
    public void showFirstCommentResult(List<Comments> data, int total) {
        if (commentCurrent == 1) {
            if (tvCommentNum != null) {
                // The total count in the header is only set from the first page.
                tvCommentNum.setText("共" + total + "条评论");
            } else {
                tvCommentNum.setText("共0条评论");
            }
        }
        List<Comments> comments = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setItemType(Comments.PIRENTCOM);
            data.get(i).commentId = data.get(i).id;
            comments.add(data.get(i));
            if (data.get(i).replyCount>0){
                Comments comments1=new Comments(Comments.MORECOM);
                comments1.commentId=data.get(i).id;
                comments.add(comments1);
            }
            comments.add(new Comments(Comments.LINE));
        }
        // Page 1 replaces the list and switches between the list and the empty text; later pages
        // append.
        if (commentCurrent == 1) {
            if (comments.size() > 0) {
                tvEmptyComment.setVisibility(View.GONE);
                rvComment.setVisibility(View.VISIBLE);
                commentDialogMutiAdapter.getData().clear();
                commentDialogMutiAdapter.setNewData(comments);
                tvEmptyComment.setVisibility(View.GONE);
                rvComment.setVisibility(View.VISIBLE);
            } else {
                commentDialogMutiAdapter.getData().clear();
                commentDialogMutiAdapter.setNewData(new ArrayList<>());
                tvEmptyComment.setVisibility(View.VISIBLE);
                rvComment.setVisibility(View.GONE);
            }

        } else {
            commentDialogMutiAdapter.addData(comments);
        }
        commentDialogMutiAdapter.notifyDataSetChanged();
        // Counts the raw top-level comments, not the flattened items. Fewer than 10 means this was
        // the last page.
        if (data.size() < 10) {
            commentDialogMutiAdapter.loadMoreEnd(false);
        } else {
            commentDialogMutiAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showSecondCommentResult(List<Reply> data, int position) {
        // Turns each reply into a child item. Its commentId is the reply's commentId, so replying
        // to it targets that same thread.
        List<Comments> comments = new ArrayList<>();
        for (Reply bean : data) {
            Comments comments1=new Comments();
            comments1.setItemType(Comments.CHILDCOM);
            comments1.userNickName=bean.userNickName;
            comments1.userIcon=bean.userIcon;
            comments1.content=bean.content;
            comments1.ct=bean.ct;
            comments1.commentId=bean.commentId;
            comments1.replyuserId=bean.replyuserId;
            comments1.userId=bean.userId;
            comments.add(comments1);
        }
        List<Comments> comments2=commentDialogMutiAdapter.getData();
        // position is the index of the tapped expand marker, so the replies go in before it and
        // push it down by data.size(). For example, with the marker at 5 and 3 replies, the
        // replies fill 5 to 7 and the marker moves to 8.
        comments2.addAll(position,comments);
        // last page of replies: the expand item after them becomes a collapse item
        if (data.size() < 10) {
            comments2.get(position+data.size()).setItemType(Comments.CLOSECOM);
        }
        commentDialogMutiAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the comment sheet once, keeping its views in fields that the comment callbacks reuse.
     */
    private void showSheetDialog() {
        final View dialogView = View.inflate(this, R.layout.view_video_comment, null);
        tvCommentNum = (TextView) dialogView.findViewById(R.id.tv_comment_num);
        tvEmptyComment = (TextView) dialogView.findViewById(R.id.tv_empty_comment);
        ImageView ivComentClose = (ImageView) dialogView.findViewById(R.id.iv_comment_close);
        rvComment = (RecyclerView) dialogView.findViewById(R.id.rv_comment);
        LinearLayout llCommentContent = (LinearLayout) dialogView.findViewById(R.id.ll_comment_bottom);
        ivComentClose.setOnClickListener(view -> bottomSheetDialog.dismiss());
        // The bottom input bar opens the composer for a new top-level comment, with no target
        // comment.
        llCommentContent.setOnClickListener(view ->
                sendMsgDialog(view, false, null, -1)
        );
        commentDialogMutiAdapter = new CommentDialogMutiAdapter(new ArrayList<>());
        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Turns off item animations so the frequent notifyDataSetChanged calls on the flat list
        // redraw without animating.
        closeDefaultAnimator(rvComment);
        commentDialogMutiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // Loads the next page of top-level comments for the playing post;
                // showFirstCommentResult appends it because the page is above 1.
                commentCurrent++;
                commentsPresenter.getCommentsList(VideoDetailActivity.this,
                        videoDetailAdapter.getData().get(mCurPos).id + "", commentCurrent);

            }
        }, rvComment);
        rvComment.setAdapter(commentDialogMutiAdapter);
        commentDialogMutiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Comments commentsBean=(Comments) commentDialogMutiAdapter.getData().get(position);
                switch (commentsBean.getItemType()){
                    // Tapping a parent or a reply starts a reply aimed at that item's commentId.
                    // For a reply, this is the thread's commentId.
                    case Comments.PIRENTCOM:
                    case Comments.CHILDCOM:
                        comSendPosition=position;
                        commentId=commentsBean.commentId;
                        sendMsgDialog(view, true, commentsBean, comSendPosition);
                        inputTextMsgDialog.setHint("回复:"+commentsBean.userNickName);
                        break;
                    case Comments.MORECOM:
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("commentId",commentsBean.commentId);
                        map.put("limit",10);
                        try {
                            // When the comment has no entry, get returns null and unboxing throws,
                            // so the catch asks for page 1. After a collapse the stored 0 also
                            // leads to page 1.
                            int commentChildCurrent = comChildPageMap.get(commentsBean.commentId + "");
                            commentChildCurrent = commentChildCurrent + 1;
                            map.put("current",commentChildCurrent);
                            commentsPresenter.getReplyList(VideoDetailActivity.this,map,position);
                            comChildPageMap.put(commentsBean.commentId + "", commentChildCurrent);
                        } catch (Exception e) {
                            map.put("current",1);
                            commentsPresenter.getReplyList(VideoDetailActivity.this,map,position);
                            comChildPageMap.put(commentsBean.commentId + "", 1);
                        }
                        break;
                    case Comments.CLOSECOM:
                        // Collapses a thread by walking back from the marker and removing child
                        // items until the parent is reached. The item right after the parent,
                        // which is now the marker, becomes an expand marker again. For example,
                        // [parent, reply, reply, close] tapped at 3 becomes [parent, more].
                        comChildPageMap.put(commentsBean.commentId + "", 0);
                        List<Comments> comments=commentDialogMutiAdapter.getData();
                        // Walking downward keeps the lower indices valid while items above them
                        // are removed.
                        for (int i = position - 1; i >= 0; i--) {
                            Comments bean=comments.get(i);
                            if (bean.getItemType()==Comments.CHILDCOM){
                                comments.remove(bean);
                            }else if (bean.getItemType()==Comments.PIRENTCOM){
                                comments.get(i+1).setItemType(Comments.MORECOM);
                                break;
                            }
                        }
                        commentDialogMutiAdapter.notifyDataSetChanged();
                        break;

                }

            }
        });
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        // A peek height equal to the screen height makes the sheet open at full height in its
        // collapsed state.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // A hide attempt is turned back into the collapsed state. A drag released after
                // sliding at least 0.28 below the collapsed position dismisses the dialog instead.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset1) {
                slideOffset=slideOffset1;
            }
        });
    }

    private void sendMsgDialog(View view, final boolean isReply, Comments mComments, int position) {
        // The old composer is always discarded, so a new one is built each time. Its listener then
        // captures the current isReply and target comment.
        dismissInputDialog();
        if (view!=null){
            // Scrolls the comment list by the tapped view's top; the composer's dismiss callback
            // scrolls back by the same amount.
            offsetY =  view.getTop();
            scrollLocation(offsetY);
        }
        if (null == inputTextMsgDialog) {
            inputTextMsgDialog = new InputTextMsgDialog(VideoDetailActivity.this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Saved before the request so that showResult() knows whether to reload.
                    mIsReply = isReply;
                    if (isReply) {
                        // A reply is added to the list at once as a child item right after the
                        // tapped comment, using the stored nickname, icon and the current time in
                        // milliseconds, before addReply is sent.
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("commentId", mComments.commentId);
                        map.put("content", msg);
                        map.put("userId",userId);
                        map.put("replyuserId",userId);
                        map.put("contentType ", 0);
                        SharedPreferences sp = getSharedPreferences("loginToken", MODE_PRIVATE);
                        String nickName = sp.getString("nickname", "");
                        String icon = sp.getString("icon", "");
                        Comments commentsBean = new Comments();
                        commentsBean.userNickName = nickName;
                        commentsBean.userIcon = icon;
                        commentsBean.content = msg;
                        commentsBean.ct = System.currentTimeMillis() + "";
                        commentsBean.commentId = mComments.commentId;
                        commentsBean.replyuserId = userId;
                        commentsBean.userId = userId;
                        commentsBean.setItemType(Comments.CHILDCOM);
                        if (mComments.replyCount>0) {
                            commentDialogMutiAdapter.getData().add(comSendPosition + 1, commentsBean);
                            commentDialogMutiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);
                            LogUtils.d("dev", "1comSendPosition==" + comSendPosition + "1");
                        } else {
                            commentDialogMutiAdapter.getData().add(comSendPosition + 1, commentsBean);
                            commentDialogMutiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);
                            LogUtils.d("dev", "2comSendPosition==" + comSendPosition + "1");
                        }
                        commentsPresenter.addReply(VideoDetailActivity.this, map);
                    } else {
                        // A top-level comment is sent under the playing post's id, and the list is
                        // reloaded when showResult() reports success.
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("worldId", videoDetailAdapter.getData().get(mCurPos).id);
                        map.put("content", msg);
                        map.put("contentType ", 0);
                        commentsPresenter.addComment(VideoDetailActivity.this, map, userId);
                    }

                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }
    /**
     * Dismisses if showing, cancels, and clears the field so that sendMsgDialog builds a new
     * dialog.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) inputTextMsgDialog.dismiss();
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }

    }
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }
    public void scrollLocation(int y) {
        try {
            // Any exception from scrolling is printed and otherwise ignored.
            rvComment.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Zeroes every animation duration and disables change animations. The cast relies on the
     * default animator being a SimpleItemAnimator.
     */
    public void closeDefaultAnimator(RecyclerView rv) {
        if (rv == null) {
            return;
        }
        rv.getItemAnimator().setAddDuration(0);
        rv.getItemAnimator().setChangeDuration(0);
        rv.getItemAnimator().setMoveDuration(0);
        rv.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * The display height in pixels, used as the comment sheet's peek height.
     */
    private int getWindowHeight() {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        return dm.heightPixels;
    }
}
