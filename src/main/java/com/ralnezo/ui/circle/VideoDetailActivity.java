/*
 * Shows a vertically paged list of short videos, one per screen, and plays them through a single
 * shared VideoView that startPlay moves into whichever page is selected. Pages of videos come from
 * VideoDetailPresenter, keyed by the page counter `current`; the list loads more when the user
 * swipes near its end, and PreloadManager caches upcoming videos. Follow and like taps update the
 * entity and the visible views before the request is sent, and each one puts its new state into
 * the activity result. A bottom sheet shows comments as one flat multi-type list of parent,
 * "more", reply, "close" and divider rows. That list is paged by commentCurrent and by a
 * per-comment reply page map, and presenter callbacks feed results back through the view interface
 * methods.
 */
package com.ralnezo.ui.circle;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ralnezo.adapter.CommentDialogMutiAdapter;
import com.ralnezo.adapter.VideoDetailAdapter2;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleDetailEntity;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.entity.Comments;
import com.ralnezo.entity.HotEntity;
import com.ralnezo.entity.Reply;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.mvp.iface.ICircleView;
import com.ralnezo.mvp.iface.ICommentView;
import com.ralnezo.mvp.iface.IInformView;
import com.ralnezo.mvp.iface.IVideoDetailView;
import com.ralnezo.mvp.presenter.CirclePresenter;
import com.ralnezo.mvp.presenter.CommentsPresenter;
import com.ralnezo.mvp.presenter.InformPresenter;
import com.ralnezo.mvp.presenter.VideoDetailPresenter;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ShareUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.widget.InputTextMsgDialog;
import com.ralnezo.widget.PopReport;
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

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频详情页面
 */
public class VideoDetailActivity extends BaseActivity implements IVideoDetailView, ICircleView, IInformView, ICommentView {
    /**
     * Uses ViewPagerLayoutManager, so only one page is laid out at a time; startPlay treats child
     * 0 as the visible page.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.foot)
    ClassicsFooter footer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The least number of items, counted from the current position to the end, that must remain
     * before preloading starts. With 10 items, position 4 leaves 6, so preloading runs; position 5
     * leaves 5, so it is skipped.
     */
    private static final int preLoadVideo = 6;
    private VideoDetailPresenter videoDetailPresenter;
    private VideoDetailAdapter2 videoDetailAdapter;
    /**
     * One player for the whole list; it is detached and re-attached to each newly selected page
     * rather than created per item.
     */
    private VideoView mVideoView;
    private TikTokController mController;
    /**
     * Index in videoDetailAdapter's data of the item now playing. Commenting, sharing and
     * reporting act on this item, and onPageSelected uses it to avoid restarting the same page.
     */
    private int mCurPos;
    /**
     * Holder of the playing page. The follow and like handlers change views found on this holder,
     * not on the position passed to them.
     */
    private BaseViewHolder currentView;
    private ViewPagerLayoutManager layoutManager;
    /**
     * initBundleData overwrites this with the "subType" extra, which is null when the intent does
     * not carry it.
     */
    private String subType = "0";
    private String userId;
    private CirclePresenter circlePresenter;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Top of the view that opened the input dialog; the comment list scrolls by it on open and by
     * its negative when the dialog closes.
     */
    private int offsetY;
    private String worldId;
    private InformPresenter informPresenter;
    //弹出评论框相关控件
    private TextView tvCommentNum, tvEmptyComment;
    private RecyclerView rvComment;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Video page number, starting at 1. When it is 1 a result replaces the list and the loading
     * dialog is shown; any other value appends.
     */
    private int current = 1;
    /**
     * Last offset reported by onSlide. The settling check uses it to decide whether to dismiss, so
     * it is reset to 0 each time the sheet opens.
     */
    private float slideOffset = 0f;
    private CommentsPresenter commentsPresenter;
    private CommentDialogMutiAdapter commentDialogMutiAdapter;
    /**
     * Page number of top-level comments in the sheet; 1 replaces the list, higher pages append.
     */
    private int commentCurrent = 1;
    //页码记录
    private Map<String, Integer> comChildPageMap = new HashMap<String, Integer>();
    private RLoadingDialog rLoadingDialog;
    //记录发送评论
    private int comSendPosition;
    //是否是回复
    private boolean mIsReply = false;
    private RecyclerViewUtil mRecyclerViewUtil;

    @Override
    protected void initBundleData() {
        // Both values are later sent unchanged with every page request in loadData.
        subType = getIntent().getStringExtra("subType");
        worldId = getIntent().getStringExtra("worldId");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initView() {
        StatusBarCompat.translucentStatusBar(this);
        // Shown and dismissed by showLoading and closeLoading, but only while the first page is
        // loading.
        rLoadingDialog = new RLoadingDialog(this, true);
        mVideoView = new VideoView(this);
        // Looping makes each video replay until the user swipes away.
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(true);
        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
        // Starts empty; showVideoListResult fills it.
        videoDetailAdapter = new VideoDetailAdapter2(new ArrayList<>());
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(videoDetailAdapter);
        // showSheetDialog must run before initScrollListener because it is what assigns rvComment.
        mRecyclerViewUtil = new RecyclerViewUtil();
        //底部评论sheetDialog
        showSheetDialog();
        if (null != mRecyclerViewUtil) {
            mRecyclerViewUtil.initScrollListener(rvComment);
        }
        videoDetailAdapter.setOnButtonClickListener(new VideoDetailAdapter2.ButtonOnClickListener() {
            @Override
            public void userFocus(int position, CircleEntity entity) {
                // Toggles follow on the tapped author: status "0" sends addFocus and flips to "1",
                // otherwise cancelFocus and flips to "0". The button is restyled at once without
                // waiting for the response. The result intent carries only the new followStatus,
                // and each setResult call replaces the previous one, so the caller gets whatever
                // the last follow or like produced.
                SuperTextView tv_follow = currentView.getView(R.id.tv_follow);
                userId = UserHelpUtils.getInstance().getUserId();
                // 关注接口
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("userId", userId);
                map.put("fUserId", entity.getUserId());
                if (entity.getFollowStatus().equals("0")) {
                    circlePresenter.addFocus(VideoDetailActivity.this, map);
                    entity.setFollowStatus("1");
                    tv_follow.setSolid(Color.parseColor("#ffffff"));
                    tv_follow.setStrokeColor(Color.parseColor("#ffffff"));
                    tv_follow.setText("已关注");
                    tv_follow.setTextColor(Color.parseColor("#A6A6A6"));
                } else {
                    circlePresenter.cancelFocus(VideoDetailActivity.this, map);
                    entity.setFollowStatus("0");
                    tv_follow.setSolid(Color.parseColor("#1BBBAF"));
                    tv_follow.setStrokeColor(Color.parseColor("#1BBBAF"));
                    tv_follow.setText("关注");
                    tv_follow.setTextColor(Color.parseColor("#ffffff"));
                }
                Intent intent = new Intent();
                intent.putExtra("followStatus", entity.getFollowStatus());
                setResult(RESULT_OK, intent);
            }

            @Override
            public void userLike(int position, CircleEntity entity) {
                // Sends changeLike, then flips likeStatus and adjusts praiseCount locally. Counts
                // of 10000 or more are shown in units of "w" with one decimal: 12345 gives 1.2345,
                // printed as "1.2w"; 9999 is printed as is. The result intent carries the new
                // status and count.
                userId = UserHelpUtils.getInstance().getUserId();
                // 点赞接口
                TreeMap<String, Object> map = new TreeMap<>();
                map.put("id", entity.getId());
                map.put("userId", userId);
                map.put("contentType", 0);
                circlePresenter.changeLike(VideoDetailActivity.this, map, userId);
                ImageView img_like = currentView.getView(R.id.img_like);
                TextView tv_like_number = currentView.getView(R.id.tv_like_number);
                if (entity.getLikeStatus().equals("1")) {
                    img_like.setImageResource(R.mipmap.icon_unlike4);
                    entity.setPraiseCount(entity.getPraiseCount() - 1);
                    entity.setLikeStatus("0");
                } else {
                    img_like.setImageResource(R.mipmap.icon_like4);
                    entity.setPraiseCount(entity.getPraiseCount() + 1);
                    entity.setLikeStatus("1");
                }
                if (entity.getPraiseCount() >= 10000) {
                    tv_like_number.setText(String.format("%.1f", Double.parseDouble(entity.getPraiseCount() / 10000.0 + "")) + "w");
                } else {
                    tv_like_number.setText(String.valueOf(entity.getPraiseCount()));
                }
                Intent intent = new Intent();
                intent.putExtra("praiseStatus", entity.getLikeStatus());
                intent.putExtra("praiseCount", entity.getPraiseCount());
                setResult(RESULT_OK, intent);
            }

            @Override
            public void comment(int position, CircleEntity circleEntity, boolean isCommentClicked) {
                // 评论页面
                slideOffset = 0f;
                bottomSheetDialog.show();
                // Opens at comment page 1 and forgets reply pages from the previous video. The
                // request uses the item at mCurPos, not the position argument.
                commentCurrent = 1;
                if (comChildPageMap.size() > 0)
                    comChildPageMap.clear();
                commentsPresenter.getCommentsList(VideoDetailActivity.this, videoDetailAdapter.getData().get(mCurPos).getId(), commentCurrent);
            }
        });

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Called once the first page is laid out, so playback starts without a swipe.
                startPlay(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only releases the player when the page leaving view is the one it is playing on.
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                // Prefetches the next page when the selected page is exactly seven from the end.
                // With 10 items, selecting position 3 increments current to 2 and loads it; the
                // equality means later positions do not trigger it again.
                if (videoDetailAdapter.getData().size() - position == 7) {
                    current++;
                    loadData();
                }
                // Re-selecting the playing page keeps playback going instead of restarting it.
                if (mCurPos == position) return;
                startPlay(position);
            }
        });
    }

    private void startPlay(int position) {
        // Under the pager layout manager, the first attached child is the page just selected.
        View itemView = rv.getChildAt(0);
        currentView = (BaseViewHolder) rv.getChildViewHolder(itemView);
        // The player must be released and removed from its old parent before it can be added to
        // the new page's container, since a view can have only one parent.
        mVideoView.release();
        Utils.removeViewFormParent(mVideoView);
        // 修改播放地址, 选择赋值操作应该写在onPageSelected，而不是onPageRelease。
        String proxyUrl = PreloadManager.getInstance(this).getPlayUrl(videoDetailAdapter.getData().get(position).getVideo());
        mVideoView.setUrl(proxyUrl);

        // When enough items remain, queues a preload task for every item from this position to the
        // end that is not already preloaded, passing its index.
        if (videoDetailAdapter.getData().size() - position >= preLoadVideo) {

            for (int i = position; i < videoDetailAdapter.getData().size(); i++) {
                if (!PreloadManager
                        .getInstance(this)
                        .isPreloaded(videoDetailAdapter.getData().get(i).getVideo())) {
                    PreloadManager
                            .getInstance(this)
                            .addPreloadTask(videoDetailAdapter.getData().get(i).getVideo(), i);
                }
            }

        }
        mController.addControlComponent((IControlComponent) currentView.getView(R.id.tiktok_view), true);
        FrameLayout container = currentView.getView(R.id.fragment_container);
        // Index 0 puts the video first in the container, so the page's other views are drawn over
        // it.
        container.addView(mVideoView, 0);
        mVideoView.start();
        // Updated only after playback starts on the new page.
        mCurPos = position;
    }

    @Override
    protected void initData() {
        // Read once here for loadData and the comment calls; follow and like read it again when
        // tapped.
        userId = UserHelpUtils.getInstance().getUserId();
        videoDetailPresenter = new VideoDetailPresenter(this, this);
        circlePresenter = new CirclePresenter(this, this);
        informPresenter = new InformPresenter(this, this);
        commentsPresenter = new CommentsPresenter(this, this);
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadmore(true);//启用加载
        // Allows loading more even when the list does not fill the screen, and loads automatically
        // when the end is reached.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        refreshLayout.setEnableAutoLoadmore(true);//开启自动加载功能
        footer.setFinishDuration(0);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                current++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the "no more data" state left by an earlier empty page, so paging can
                // resume after a refresh.
                VideoDetailActivity.this.refreshLayout.setLoadmoreFinished(false);
                current = 1;
                loadData();
            }
        });
        // First request, with current still at its initial value of 1.
        loadData();
    }

    private void loadData() {
        // 获取二级类型动态列表
        TreeMap<String, Object> map = new TreeMap<>();
        // Each request asks for ten items of the given sub type, world and city code; userId is
        // included only when MyUtil.checkIsNotNull accepts it.
        map.put("current", current);
        map.put("limit", "10");
        map.put("subType", subType);
        if (MyUtil.checkIsNotNull(userId))
            map.put("userId", userId);
        map.put("worldId", worldId);
        map.put("cityCode", DynamicFragment.cityCode);
        videoDetailPresenter.videoDetailList(VideoDetailActivity.this, map);
    }

    @Override
    public void showVideoListResult(List<CircleEntity> videoDetailEntities) {
        // Stops whichever indicator is running, marks the end of data when a page comes back
        // empty, then replaces the list on page 1 or appends otherwise.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (videoDetailEntities == null || videoDetailEntities.size() == 0) {
            refreshLayout.setLoadmoreFinished(true);
        }
        if (current == 1) {
            videoDetailAdapter.setNewData(videoDetailEntities);
        } else {
            videoDetailAdapter.addData(videoDetailEntities);
        }

    }

    /**
     * The callbacks below do nothing on this screen; follow and like state was already changed
     * before the requests.
     */
    @Override
    public void showAddFocus() {
    }

    @Override
    public void showCancelFocus() {
    }

    @Override
    public void showLikeResult() {
    }

    @Override
    public void showDynamicDetailResult(CircleDetailEntity result) {
    }

    @Override
    public void showCircleDetailListResult(List<TalkEntity> result) {
    }

    @Override
    public void showTalkAdd() {
    }

    @Override
    public void showInformResult(int result) {
    }

    @Override
    public void showCircleResult(List<CircleEntity> circleEntityList) {

    }

    @Override
    public void showHotListResult(List<HotEntity> hotEntityList) {
    }

    @Override
    public void showTypeTalkListResult(List<HotEntity> hotEntityList) {
    }

    @Override
    public void showTopCircleDetailResult(HotEntity topCircleEntity) {
    }

    @Override
    public void showMyJoinTalk(List<HotEntity> hotEntityList) {
    }

    @Override
    public void showTypeTalkSubListResult(List<HotEntity> hotEntityList) {
    }

    @Override
    public void showResult() {
        // Runs after a comment or reply is posted. For a top-level comment it increments the count
        // on the current item and its label, then reloads comment page 1 so the new comment
        // appears.
        LogUtils.d("yang", "评论成功");
        if (!mIsReply) {
            TextView tv_comment_number = currentView.getView(R.id.tv_comment_number);
            int commentCount = videoDetailAdapter.getData().get(mCurPos).getCommentsCount();
            videoDetailAdapter.getData().get(mCurPos).setCommentsCount(commentCount + 1);
            tv_comment_number.setText(videoDetailAdapter.getData().get(mCurPos).getCommentsCount() + "");
            commentCurrent = 1;
            commentsPresenter.getCommentsList(this, videoDetailAdapter.getData().get(mCurPos).getId(), commentCurrent);

        }
    }

    @Override
    public void showFirstCommentResult(List<Comments> commentsList, int totalCount) {
        // The total is written only for the first page; later pages keep the label as it is.
        if (commentCurrent == 1) {
            if (null != tvCommentNum)
                tvCommentNum.setText("共" + totalCount + "条评论");
            else {
                tvCommentNum.setText("共0条评论");
            }
        }
        // Flattens the page into display rows: each parent, then a "more" row if it has replies,
        // then a divider. Two comments, the first with 3 replies, give P1, MORE, LINE, P2, LINE.
        // Each row copies the parent's id into commentId so later lookups can key on it.
        List<Comments> comments = new ArrayList<>();
        for (int i = 0; i < commentsList.size(); i++) {
            commentsList.get(i).setItemType(Comments.PIRENTCOM);
            commentsList.get(i).commentId = commentsList.get(i).id;
            comments.add(commentsList.get(i));
            if (commentsList.get(i).replyCount > 0) {
                Comments comments1 = new Comments(Comments.MORECOM);
                comments1.commentId = commentsList.get(i).id;
                comments.add(comments1);
            }
            Comments comments2 = new Comments(Comments.LINE);
            comments.add(comments2);
        }
        // Page 1 replaces the list, or shows the empty text when nothing came back; later pages
        // are appended.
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
                commentDialogMutiAdapter.setNewData(new ArrayList<Comments>());

                tvEmptyComment.setVisibility(View.VISIBLE);
                rvComment.setVisibility(View.GONE);
            }
        } else {
            commentDialogMutiAdapter.addData(comments);
        }
        commentDialogMutiAdapter.notifyDataSetChanged();

        // A page shorter than ten rows from the server means there are no more pages.
        if (commentsList.size() < 10) {
            // 如果不够一页,显示没有更多数据布局
            commentDialogMutiAdapter.loadMoreEnd(false);
        } else {
            commentDialogMutiAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showSecondCommentResult(List<Reply> replyList, int pos) {
        // Converts replies into child rows and inserts them at pos, the position of the "more" row
        // that was tapped, which pushes that row down by replyList.size(). If fewer than ten came
        // back, the row that was pushed down becomes a "close" row. With "more" at 1 and 3
        // replies, the replies fill 1 to 3 and index 4 turns into "close".
        List<Comments> comments = new ArrayList<>();
        for (Reply reply : replyList) {
            Comments comments1 = new Comments();
            comments1.setItemType(Comments.CHILDCOM);
            comments1.userNickName = reply.userNickName;
            comments1.userIcon = reply.userIcon;
            comments1.content = reply.content;
            comments1.ct = reply.ct;
            comments1.commentId = reply.commentId;
            comments1.replyuserId = reply.replyuserId;
            comments1.userId = reply.userId;
            comments.add(comments1);
        }
        List<Comments> list = commentDialogMutiAdapter.getData();
        list.addAll(pos, comments);
        //假如没有更多了。。
        if (replyList.size() < 10) {
            Comments comments5 = list.get(pos + replyList.size());
            comments5.setItemType(Comments.CLOSECOM);
        }
        commentDialogMutiAdapter.notifyDataSetChanged();
    }


    private void showSheetDialog() {
        // Builds the comment sheet once: its views, the paged reply list, the row click handling
        // and the dialog with its drag behaviour.
        View view = View.inflate(this, R.layout.view_video_comment, null);
        tvCommentNum = view.findViewById(R.id.tv_comment_num);
        tvEmptyComment = view.findViewById(R.id.tv_empty_comment);
        ImageView iv_comment_close = view.findViewById(R.id.iv_comment_close);
        rvComment = view.findViewById(R.id.rv_comment);
        LinearLayout ll_comment_bottom = view.findViewById(R.id.ll_comment_bottom);
        iv_comment_close.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        // The bottom bar always starts a top-level comment, with no target row.
        ll_comment_bottom.setOnClickListener(v -> {
            // 评论
            sendMsgDialog(v, false, null, -1);
        });
        commentDialogMutiAdapter = new CommentDialogMutiAdapter(new ArrayList<>());
        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Turns off item animations, so the many notifyDataSetChanged calls redraw without
        // animating the rows.
        closeDefaultAnimator(rvComment);
        commentDialogMutiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads the next page of top-level comments for the item at mCurPos.
                commentCurrent++;
                commentsPresenter.getCommentsList(VideoDetailActivity.this, String.valueOf(videoDetailAdapter.getData().get(mCurPos).getId()), commentCurrent);
            }
        }, rvComment);
        rvComment.setAdapter(commentDialogMutiAdapter);
        commentDialogMutiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                Comments comments = (Comments) commentDialogMutiAdapter.getData().get(pos);
                switch (comments.getItemType()) {
                    // Tapping a parent or a reply opens the composer aimed at that row; the hint
                    // names the person being replied to.
                    case Comments.PIRENTCOM:
                        // 点击评论回复
                        comSendPosition = pos;
                        sendMsgDialog(view, true, comments, comSendPosition);
                        inputTextMsgDialog.setHint("回复:" + comments.userNickName);
                        break;
                    case Comments.CHILDCOM:
                        comSendPosition = pos;
                        sendMsgDialog(view, true, comments, comSendPosition);
                        inputTextMsgDialog.setHint("回复:" + comments.userNickName);
                        break;
                    case Comments.MORECOM:
                        // 展开剩余评论
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("commentId", comments.commentId);
                        map.put("limit", 10);
                        //current
                        try {
                            int page = comChildPageMap.get(comments.commentId + "");
                            int cur = page + 1;
                            map.put("current", cur);
                            commentsPresenter.getReplyList(VideoDetailActivity.this, map, pos);
                            comChildPageMap.put(comments.commentId + "", cur);
                        } catch (Exception e) {
                            map.put("current", 1);
                            commentsPresenter.getReplyList(VideoDetailActivity.this, map, pos);
                            comChildPageMap.put(comments.commentId + "", 1);
                        }
                        break;
                    case Comments.CLOSECOM:
                        // 收起剩余评论
                        comChildPageMap.put(comments.commentId + "", 0);
                        // 反向查找遇到的第一条评论数据
                        List<Comments> mDataList = commentDialogMutiAdapter.getData();
                        for (int i = pos - 1; i >= 0; i--) {
                            Comments comment = mDataList.get(i);
                            if (comment.getItemType() == Comments.CHILDCOM) {
                                mDataList.remove(comment);
                            } else if (comment.getItemType() == Comments.PIRENTCOM) {
                                (mDataList.get(i + 1)).setItemType(Comments.MORECOM);
                                break;
                            }
                        }
                        commentDialogMutiAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The content view's parent is the sheet container that BottomSheetBehavior controls.
        View parent = (View) view.getParent();
        BottomSheetBehavior<View> mDialogBehavior = BottomSheetBehavior.from(parent);
        // Sets the peek height to the full screen height, so the collapsed sheet takes the whole
        // screen.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // A hidden sheet is put back to collapsed. While settling, an offset at or below
                // -0.28, that is, dragged more than 28% below collapsed, dismisses the dialog
                // instead.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    if (slideOffset <= -0.280) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                slideOffset = v;
            }
        });
    }

    private void sendMsgDialog(View v, boolean isReply, Comments mComments, int position) {
        // Closes and discards any previous dialog, so a new one is built here each time and its
        // listener captures this call's isReply and mComments.
        dismissInputDialog();
        if (v != null) {
            // Scrolls the list by the tapped view's top; the listener's dismiss scrolls back by
            // the same amount.
            offsetY = v.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Recorded so showResult can tell a reply from a top-level comment.
                    mIsReply = isReply;
                    if (isReply) {
                        // A reply is shown at once: a child row built from the stored user's
                        // nickname and icon is inserted after comSendPosition, the list scrolls to
                        // it, and only then is addReply sent. Both branches insert at the same
                        // place.
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("commentId", mComments.commentId);
                        map.put("content", msg);
                        map.put("userId", userId);
                        map.put("replyuserId", userId);
                        map.put("contentType ", 0);
                        //回复评论
                        String userNickName = UserHelpUtils.getInstance().getUserBean().getNickname();
                        String userIcon = UserHelpUtils.getInstance().getUserBean().getIcon();
                        Comments comments = new Comments();
                        comments.userNickName = userNickName;
                        comments.userIcon = userIcon;
                        comments.content = msg;
                        comments.ct = System.currentTimeMillis() + "";
                        comments.commentId = mComments.commentId;
                        comments.replyuserId = userId;
                        comments.userId = userId;
                        comments.setItemType(Comments.CHILDCOM);
                        if (mComments.replyCount > 0) {
                            //添加子选项
                            commentDialogMutiAdapter.getData().add(comSendPosition + 1, comments);
                            commentDialogMutiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);
                            LogUtils.d("yang", "1comSendPosition==" + comSendPosition + "1");
                        } else {
                            commentDialogMutiAdapter.getData().add(comSendPosition + 1, comments);
                            commentDialogMutiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);
                            LogUtils.d("yang", "2comSendPosition==" + comSendPosition + "1");
                        }
                        commentsPresenter.addReply(VideoDetailActivity.this, map);
                    } else {
                        // A top-level comment is sent against the item at mCurPos; it appears when
                        // showResult reloads page 1.
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("worldId", videoDetailAdapter.getData().get(mCurPos).getId());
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


    @Override
    public void showLoading() {
        // Only the first page shows the blocking dialog, so loading more pages does not cover the
        // feed.
        if (current == 1) {
            rLoadingDialog.show();
        }
    }

    @Override
    public void closeLoading() {
        if (current == 1) {
            rLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback follows the activity: resumed on resume and paused on pause.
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
        // Releases the player and cancels every queued preload task when the screen goes away.
        if (mVideoView != null) {
            mVideoView.release();
        }
        PreloadManager.getInstance(this).removeAllPreloadTask();
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to handle back; the activity closes only if it does
        // not.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initImageLoad() {

    }

    @OnClick({R.id.ll_back, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_share:
                ShareUtils shareUtils = new ShareUtils();
                // Shares the item at mCurPos, passing its id, its gif and its description twice.
                shareUtils.share(this, 6, String.valueOf(videoDetailAdapter.getData().get(mCurPos).getId()), videoDetailAdapter.getData().get(mCurPos).getGif(), videoDetailAdapter.getData().get(mCurPos).getDescription(), videoDetailAdapter.getData().get(mCurPos).getDescription());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only reacts to request code 11 with a "type" extra of 2; a missing extra gives -1 and is
        // ignored.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            if (2 == data.getIntExtra("type", -1)) {
                // The popup is screen-wide and three quarters of that width tall; integer division
                // comes first, so 1080 gives 1080 / 4 * 3 = 810.
                PopReport popReport = new PopReport(this, ScreenUtils.getScreenWidth(VideoDetailActivity.this), ScreenUtils.getScreenWidth(VideoDetailActivity.this) / 4 * 3, false);
                popReport.showPopupWindow();
                popReport.setOnItemClickedListener(new PopReport.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(int type) {
                        // Type 2 opens ReportActivity for the current item; any other type is sent
                        // straight to addInform with that type.
                        if (2 == type) {
                            Intent intent = new Intent(VideoDetailActivity.this, ReportActivity.class);
                            intent.putExtra("type", 5);
                            intent.putExtra("id", videoDetailAdapter.getData().get(mCurPos).getId());
                            startActivity(intent);
                        } else {
                            TreeMap<String, Object> map = new TreeMap<>();
                            map.put("type", type);
                            map.put("relatedType", 5);
                            map.put("relatedId", videoDetailAdapter.getData().get(mCurPos).getId());
                            informPresenter.addInform(VideoDetailActivity.this, map, userId);
                        }
                    }
                });
            }
        }
    }

    /**
     * dialog消失
     */
    private void dismissInputDialog() {
        // Dismisses if showing, cancels and clears the field, which is why sendMsgDialog builds a
        // new dialog on the next call.
        if (null != inputTextMsgDialog) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * 弹出输入框
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    public void scrollLocation(int scrollLength) {
        try {
            // Exceptions from the scroll are printed and otherwise ignored.
            rvComment.smoothScrollBy(0, scrollLength);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭列表默认的条目动画
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        // A null list is skipped. The cast below only works while the list uses a
        // SimpleItemAnimator, such as the default one.
        if (recyclerView == null) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 获取屏高
     */
    private int getWindowHeight() {
        // Height of the display in pixels; used as the sheet's peek height.
        return getResources().getDisplayMetrics().heightPixels;
    }
}
