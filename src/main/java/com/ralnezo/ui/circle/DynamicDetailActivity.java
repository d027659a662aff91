/*
 * Shows one post, loaded by the "id" intent extra. initData asks CirclePresenter for the post
 * detail and CommentsPresenter for the first page of comments. Their callbacks,
 * showDynamicDetailResult and showFirstCommentResult, fill in the header, the image banner and the
 * comment list. All comments sit in one flat adapter list, where parents, replies, "more replies"
 * rows, "collapse" rows and blank separators differ only by item type, and expand, collapse and
 * reply all edit that list in place by position. Like and follow taps update the screen at once,
 * call a presenter and set the activity result, while an input dialog, rebuilt for each send,
 * posts either a top-level comment or a reply.
 */
package com.ralnezo.ui.circle;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.CommentDialogMutiAdapter;
import com.ralnezo.adapter.holder.FollowBannerViewHolder;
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
import com.ralnezo.mvp.presenter.CirclePresenter;
import com.ralnezo.mvp.presenter.CommentsPresenter;
import com.ralnezo.mvp.presenter.InformPresenter;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.store.MerchantPrivateDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.ShareUtils;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.InputTextMsgDialog;
import com.ralnezo.widget.MZBannerView;
import com.ralnezo.widget.PopReport;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.RecyclerViewUtil;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 动态详情
 */
public class DynamicDetailActivity extends BaseActivity implements ICircleView, ICommentView, IInformView {

    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_follow)
    SuperTextView tvFollow;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Its pages come from the post's comma-separated image string, set up in initImg.
     */
    @BindView(R.id.banner)
    MZBannerView banner;
    /**
     * Shows "current/total" in place of the banner's own indicator, which initImg hides.
     */
    @BindView(R.id.tv_banner_num)
    SuperTextView tvBannerNum;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    /**
     * Shown instead of rvComment only when page one of the comments is empty.
     */
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;
    @BindView(R.id.tv_canyu)
    TextView tvCanYu;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    /**
     * The card holding this image and tvGuanlianPrice appears only when the post has a related
     * item.
     */
    @BindView(R.id.img_guanlian_header)
    ImageView imgGuanlianHeader;
    @BindView(R.id.tv_guanlian_price)
    TextView tvGuanlianPrice;
    @BindView(R.id.card_guanlian)
    CardView cardGuanlian;

    /**
     * Request code checked in onActivityResult; a result carrying this code and a "type" extra of
     * 2 opens the report popup.
     */
    public static final int REPORT = 0x111;//举报请求码

    private String userId;
    private CirclePresenter circlePresenter;
    private InputTextMsgDialog inputTextMsgDialog;
    private InformPresenter informPresenter;
    private CommentsPresenter commentsPresenter;
    /**
     * Copied from the dialog's isReply on every send; showResult reads it and reloads the list
     * only after a top-level comment, because replies are inserted locally.
     */
    private boolean mIsReply = false;//是否是回复
    private CommentDialogMutiAdapter commentDialogMutiAdapter;
    /**
     * 1-based page of top-level comments: load-more increments it, showResult resets it to 1, page
     * 1 replaces the list and later pages are appended.
     */
    private int commentCurrent = 1;//当前页
    private RecyclerViewUtil mRecyclerViewUtil;
    private RLoadingDialog mLoadingDialog;

    private CircleDetailEntity circleDetailEntity;
    /**
     * Adapter index of the tapped comment; a reply the user sends is inserted at this index plus
     * one.
     */
    private int comSendPosition;//二级评论楼中楼点击到的父级评论的position
    private Long commentId;//回复评论的id
    /**
     * Keyed by commentId as a string; the value is the last reply page loaded for that parent, 0
     * after a collapse, and absent before the first expand.
     */
    private Map<String, Integer> comChildPageMap = new HashMap<>();//保存当前评论二级当前页面
    /**
     * Top of the tapped row in pixels; the list scrolls by it when the input dialog opens and by
     * its negative when the dialog is dismissed.
     */
    private int offsetY;
    /**
     * Post id from the intent; it is used for the detail, comment paging, like and top-level
     * comment requests.
     */
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_quanzi_detail_v3;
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
        // Shown and hidden through showLoading and closeLoading.
        mLoadingDialog = new RLoadingDialog(this, true);
        mRecyclerViewUtil = new RecyclerViewUtil();

        mRecyclerViewUtil.initScrollListener(rvComment);
        commentDialogMutiAdapter = new CommentDialogMutiAdapter(new ArrayList<>());

        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Turns off item animations so the many full-list notifyDataSetChanged calls below redraw
        // rows without animating.
        closeDefaultAnimator(rvComment);
        // Load-more moves to the next page and requests it, and showFirstCommentResult appends the
        // result because commentCurrent is then above 1. This uses commentsPresenter, which
        // initData creates, so initData must run before any load-more can fire.
        commentDialogMutiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                commentCurrent += 1;
                commentsPresenter.getCommentsList(DynamicDetailActivity.this, id + "", commentCurrent);
            }
        }, rvComment);
        rvComment.setAdapter(commentDialogMutiAdapter);
        commentDialogMutiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Comments mComments = (Comments) commentDialogMutiAdapter.getData().get(position);
                // The item type of the tapped row decides the action: reply, expand or collapse.
                switch (mComments.getItemType()) {
                    // Tapping a parent or a reply opens the reply dialog aimed at that comment.
                    // The hint is set after sendMsgDialog because that call rebuilds the dialog,
                    // so a hint set earlier would land on a discarded instance.
                    case Comments.PIRENTCOM: // 一级评论
                    case Comments.CHILDCOM: // 二级评论
                        comSendPosition = position;
                        commentId = mComments.commentId;
                        sendMsgDialog(view, true, mComments, comSendPosition);
                        inputTextMsgDialog.setHint("回复:" + mComments.userNickName);
                        break;
                    case Comments.MORECOM: // 展开更多回复
                        // Asks for this parent's replies ten per page, the same size
                        // showSecondCommentResult uses to decide whether more remain.
                        TreeMap<String, Object> treeMap = new TreeMap<>();
                        treeMap.put("commentId", mComments.commentId);//动态id
                        treeMap.put("limit", 10);
                        try {
                            // On the first expand the key is absent, so get returns null, unboxing
                            // throws, and the catch requests page 1 and records it. After a
                            // collapse the stored value is 0, so the next request is page 0+1 = 1;
                            // after page 2 the next is 3. Despite its name, pageSize holds a page
                            // number.
                            int currentPage = comChildPageMap.get("" + mComments.commentId);
                            int pageSize = currentPage + 1;
                            treeMap.put("current", pageSize);
                            // The row's position is passed so the replies are inserted just above
                            // this "more" row.
                            commentsPresenter.getReplyList(DynamicDetailActivity.this, treeMap, position);
                            comChildPageMap.put("" + mComments.commentId, pageSize);
                        } catch (Exception e) {
                            treeMap.put("current", 1);
                            commentsPresenter.getReplyList(DynamicDetailActivity.this, treeMap, position);
                            comChildPageMap.put("" + mComments.commentId, 1);
                        }
                        break;
                    case Comments.CLOSECOM: // 收起回复
                        // Stored as 0 so the next expand starts again at page 1.
                        comChildPageMap.put("" + mComments.commentId, 0);
                        //删除二级评论
                        List<Comments> commentsList = commentDialogMutiAdapter.getData();
                        // Walks up from the collapse row and removes reply rows until it reaches
                        // their parent. Example: parent at 3, replies at 4 and 5, collapse row at
                        // 6. i=5 and i=4 are removed and i=3 is the parent.
                        for (int i = position - 1; i >= 0; i--) {
                            Comments mCommentsItem = commentsList.get(i);
                            if (mCommentsItem.getItemType() == Comments.CHILDCOM) {
                                commentsList.remove(mCommentsItem);
                            } else if (mCommentsItem.getItemType() == Comments.PIRENTCOM) {
                                // After the removals, i+1 is the collapse row itself (index 4 in
                                // the example above), and it turns back into a "more replies" row.
                                commentsList.get(i + 1).setItemType(Comments.MORECOM);
                                break;
                            }
                        }
                        commentDialogMutiAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // Begins view setup with no expanded comments recorded.
        if (comChildPageMap.size() > 0) {
            comChildPageMap.clear();
        }
    }

    @Override
    protected void initData() {
        // Cached id of the logged-in user; the like and follow handlers read it again before use.
        userId = UserHelpUtils.getInstance().getUserId();
        // Presenters are built before any request, and the handlers and load-more listener rely on
        // them.
        commentsPresenter = new CommentsPresenter(this, this);
        informPresenter = new InformPresenter(this, this);
        circlePresenter = new CirclePresenter(this, this);

        // The first page of comments and the post detail are requested one after the other, and
        // each result is handled on its own.
        commentsPresenter.getCommentsList(this, id + "", commentCurrent);

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("id", id);//动态id
        circlePresenter.dynamicDetail(this, treeMap);
    }

    @Override
    public void showCircleResult(List<CircleEntity> circleEntityList) {

    }

    @Override
    public void showCircleDetailListResult(List<TalkEntity> talkEntityList) {

    }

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
    public void showHotListResult(List<HotEntity> hotEntityList) {

    }

    @Override
    public void showDynamicDetailResult(CircleDetailEntity circleDetailEntity) {
        this.circleDetailEntity = circleDetailEntity;

        // The image field is split on commas, one banner page per piece; "a.jpg,b.jpg" gives two
        // pages and a counter of "1/2".
        initImg(Arrays.asList(circleDetailEntity.getImage().split(",")));
        Glide.with(this)
                .load(this.circleDetailEntity.getUserIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        tvName.setText(this.circleDetailEntity.getUserNickName());
        // The address row is shown only when checkIsNotNull passes; otherwise GONE removes its
        // space.
        if (MyUtil.checkIsNotNull(circleDetailEntity.getAddressName())) {
            tvAddress.setText(circleDetailEntity.getAddressName());
            tvAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        // ct is parsed as a long before it is formatted as a time difference, so a non-numeric
        // value throws NumberFormatException.
        tvTime.setText(TimeUtils.formatTimeDifference(Long.parseLong(this.circleDetailEntity.getCt())));
        tvContent.setText(this.circleDetailEntity.getDescription());
        // Counts of 10000 or more are divided by 10000 and shown with one decimal and a "w"
        // suffix, for example 20000 shows as "2.0w"; smaller counts are shown as they are.
        if (this.circleDetailEntity.getPraiseCount() >= 10000) {
            tvLikeNum.setText(String.format("%.1f", Double.parseDouble(this.circleDetailEntity.getPraiseCount() / 10000 + "")) + "w");
        } else {
            tvLikeNum.setText(this.circleDetailEntity.getPraiseCount() + "");
        }

        // Same rule as the like count, except that zero shows the label 评论 instead of a number.
        if (this.circleDetailEntity.getCommentCount() >= 10000) {
            tvComment.setText(String.format("%.1f", Double.parseDouble(this.circleDetailEntity.getCommentCount() / 10000 + "")) + "w");
        } else if (this.circleDetailEntity.getCommentCount() == 0) {
            tvComment.setText("评论");
        } else {
            tvComment.setText(this.circleDetailEntity.getCommentCount() + "");
        }
        // "0" means the user does not follow the author and gets the filled teal 关注 button; any
        // other value gets the grey outlined 已关注 style. The click handler reuses both styles.
        if (this.circleDetailEntity.getFollowStatus().equals("0")) {
            tvFollow.setSolid(Color.parseColor("#1BBBAF"));
            tvFollow.setStrokeColor(Color.parseColor("#1BBBAF"));
            tvFollow.setText("关注");
            tvFollow.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvFollow.setSolid(Color.parseColor("#ffffff"));
            tvFollow.setStrokeColor(Color.parseColor("#A6A6A6"));
            tvFollow.setText("已关注");
            tvFollow.setTextColor(Color.parseColor("#A6A6A6"));
        }
        // "0" shows the not-liked icon; any other value shows the liked icon.
        if (this.circleDetailEntity.getLikeStatus().equals("0")) {
            imgLike.setImageResource(R.mipmap.icon_unfavorites);
        } else {
            imgLike.setImageResource(R.mipmap.icon_favorites);
        }

        // The topic label is shown only when the post has a talk name, and tapping it opens that
        // topic.
        if (MyUtil.checkIsNotNull(this.circleDetailEntity.getTalkName())) {
            tvCanYu.setText(this.circleDetailEntity.getTalkName());
            tvCanYu.setVisibility(View.VISIBLE);
        } else {
            tvCanYu.setVisibility(View.GONE);
        }
        //显示关联内容
        if (MyUtil.checkIsNotNull(this.circleDetailEntity.getRelateId())) {
            // The related card shows the item's image and its price with a ¥ prefix.
            cardGuanlian.setVisibility(View.VISIBLE);
            //加载图片
            Glide.with(mContext)
                    .load(this.circleDetailEntity.getRelateImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.img_default_grey) // 占位符图片
                    .error(R.mipmap.img_default_grey)
                    .into(imgGuanlianHeader);

            tvGuanlianPrice.setText("¥" + this.circleDetailEntity.getRelatePrice());
        } else {
            cardGuanlian.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTopCircleDetailResult(HotEntity hotEntity) {

    }

    @Override
    public void showResult() {
        // Reloads page 1 only when the last send was a top-level comment, so the new comment
        // appears; a reply is already in the list.
        if (!mIsReply) {
            commentCurrent = 1;
            commentsPresenter.getCommentsList(this, id + "", commentCurrent);
        }
    }

    @Override
    public void showFirstCommentResult(List<Comments> commentsList, int count) {
        // The header total is written only for page 1.
        if (commentCurrent == 1) {
            if (tvCommentNum != null) {
                tvCommentNum.setText("共" + count + "条评论");
            } else {
                tvCommentNum.setText("共0条评论");
            }
        }
        List<Comments> showCommentList = new ArrayList<>();
        // Flattens each parent into display rows. Two parents, the first with 3 replies, give
        // [parent, more, blank, parent, blank].
        for (int i = 0; i < commentsList.size(); i++) {
            commentsList.get(i).setItemType(Comments.PIRENTCOM);
            // The parent's id is copied into commentId so the tap handlers read commentId the same
            // way for parent rows and "more" rows.
            commentsList.get(i).commentId = commentsList.get(i).id;
            showCommentList.add(commentsList.get(i));
            if (commentsList.get(i).replyCount > 0) {
                // 展开更多回复的条目
                Comments loadComment = new Comments(Comments.MORECOM);
                loadComment.commentId = commentsList.get(i).id;
                showCommentList.add(loadComment);
            }
            // 评论之间的空白条目
            Comments blankCommet = new Comments(Comments.LINE);
            showCommentList.add(blankCommet);
        }
        // Page 1 replaces the adapter data and swaps between the list and the empty label; later
        // pages are appended.
        if (commentCurrent == 1) {
            if (showCommentList.size() > 0) {
                commentDialogMutiAdapter.getData().clear();
                commentDialogMutiAdapter.setNewData(showCommentList);
                tvEmptyComment.setVisibility(View.GONE);
                rvComment.setVisibility(View.VISIBLE);
            } else {
                commentDialogMutiAdapter.getData().clear();
                commentDialogMutiAdapter.setNewData(new ArrayList<>());
                tvEmptyComment.setVisibility(View.VISIBLE);
                rvComment.setVisibility(View.GONE);
            }
        } else {
            commentDialogMutiAdapter.addData(showCommentList);
        }
        commentDialogMutiAdapter.notifyDataSetChanged();
        // Fewer than 10 parents from the server, not flattened rows, counts as the last page:
        // loadMoreEnd stops paging, and loadMoreComplete lets the next scroll ask again.
        if (commentsList.size() < 10) {
            commentDialogMutiAdapter.loadMoreEnd(false);
        } else {
            commentDialogMutiAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showSecondCommentResult(List<Reply> commentsList, int position) {
        List<Comments> list = new ArrayList<>();
        // Each reply becomes a reply row that copies its display fields and its parent's
        // commentId.
        for (Reply reply : commentsList) {
            Comments mComments = new Comments();
            mComments.setItemType(Comments.CHILDCOM);
            mComments.userNickName = reply.userNickName;
            mComments.userIcon = reply.userIcon;
            mComments.content = reply.content;
            mComments.ct = reply.ct;
            mComments.commentId = reply.commentId;
            mComments.replyuserId = reply.replyuserId;
            mComments.userId = reply.userId;
            list.add(mComments);
        }
        List<Comments> mData = commentDialogMutiAdapter.getData();
        // Inserting at position pushes the "more" row down by the number of replies.
        mData.addAll(position, list);
        // With fewer than 10 replies there are no more pages. Example: "more" row at 4 and 3
        // replies; they fill 4 to 6 and the row, now at 7, becomes a collapse row.
        if (commentsList.size() < 10) {
            // 没有更多回复时改为收起条目
            Comments mCommentsUnLoadMore = mData.get(position + commentsList.size());
            mCommentsUnLoadMore.setItemType(Comments.CLOSECOM);
        }
        commentDialogMutiAdapter.notifyDataSetChanged();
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
    public void showTypeTalkListResult(List<HotEntity> hotEntityList) {

    }


    @Override
    public void showTypeTalkSubListResult(List<HotEntity> hotEntityList) {

    }

    @Override
    public void showTalkAdd() {

    }

    @Override
    public void showInformResult(int status) {
        // The status value is not read; the same success toast is always shown.
        ToastUtils.showToast(this, "举报成功");
    }

    @Override
    public void showMyJoinTalk(List<HotEntity> hotEntityList) {

    }

    /**
     * Several cases return at once while the post detail has not loaded yet.
     */
    @OnClick({R.id.iv_back, R.id.img_right, R.id.tv_canyu, R.id.tv_comment, R.id.ll_comment_bottom, R.id.tv_follow, R.id.ll_like, R.id.ll_user_info, R.id.img_header, R.id.card_guanlian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_canyu:
                if (circleDetailEntity == null) return;
                // Opens the topic screen only when the post has a talk id.
                if (MyUtil.checkIsNotNull(circleDetailEntity.getTalkId())) {
                    Intent talkIntent = new Intent(this, CircleDetailActivity.class);
                    talkIntent.putExtra("id", circleDetailEntity.getTalkId());
                    startActivity(talkIntent);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_right:
                // 分享
                if (circleDetailEntity == null) return;
                // The first image from the comma-split list is shared, and the description is
                // passed for both text arguments.
                List<String> imgList = Arrays.asList(circleDetailEntity.getImage().split(","));
                new ShareUtils()
                        .share(this, 5, circleDetailEntity.getId(), imgList.get(0), circleDetailEntity.getDescription(), circleDetailEntity.getDescription());
                break;
            case R.id.ll_comment_bottom:
            case R.id.tv_comment:
                // Only logged-in users get the dialog; a top-level comment has no target comment
                // and index -1.
                if (UserHelpUtils.checkLogin(this)) {
                    sendMsgDialog(view, false, null, -1);
                }
                break;
            case R.id.ll_like:
                // 点赞
                if (UserHelpUtils.checkLogin(this)) {
                    // Read again because the value cached in initData can come from before a
                    // login.
                    userId = UserHelpUtils.getInstance().getUserId();
                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    treeMap.put("id", "" + id);//动态id
                    treeMap.put("userId", userId);
                    treeMap.put("contentType", 0);
                    // The request goes out before the local toggle, and the screen changes at once
                    // without waiting for a reply from the presenter.
                    circlePresenter.changeLike(this, treeMap, userId);

                    if (circleDetailEntity == null) return;

                    // "1" means liked, so the tap unlikes and lowers the count; otherwise it likes
                    // and raises it. 41 and liked becomes 40 and not liked.
                    if (circleDetailEntity.getLikeStatus().equals("1")) {
                        imgLike.setImageResource(R.mipmap.icon_unfavorites);
                        int praiseCount = circleDetailEntity.getPraiseCount() - 1;
                        circleDetailEntity.setPraiseCount(praiseCount);
                        circleDetailEntity.setLikeStatus("0");
                    } else {
                        imgLike.setImageResource(R.mipmap.icon_favorites);
                        int praiseCount = circleDetailEntity.getPraiseCount() + 1;
                        circleDetailEntity.setPraiseCount(praiseCount);
                        circleDetailEntity.setLikeStatus("1");
                    }
                    if (circleDetailEntity.getPraiseCount() >= 10000) {
                        tvLikeNum.setText(String.format("%.1f", Double.parseDouble(circleDetailEntity.getPraiseCount() / 10000 + "")) + "w");
                    } else {
                        tvLikeNum.setText(circleDetailEntity.getPraiseCount() + "");
                    }

                    // The result carries the new like status and count so the opening screen can
                    // match them.
                    Intent intent = new Intent();
                    intent.putExtra("praiseStatus", circleDetailEntity.getLikeStatus());
                    intent.putExtra("praiseCount", circleDetailEntity.getPraiseCount());

                    setResult(RESULT_OK, intent);
                }
                break;
            case R.id.tv_follow:
                // 关注
                if (circleDetailEntity == null) return;
                if (UserHelpUtils.checkLogin(this)) {
                    userId = UserHelpUtils.getInstance().getUserId();

                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    treeMap.put("userId", userId);
                    treeMap.put("fUserId", circleDetailEntity.getUserId());

                    // Sends addFocus or cancelFocus, then flips the stored status and restyles the
                    // button to the opposite state right away.
                    if (circleDetailEntity.getFollowStatus().equals("0")) {
                        // 添加关注
                        circlePresenter.addFocus(this, treeMap);
                        circleDetailEntity.setFollowStatus("1");
                        tvFollow.setSolid(Color.parseColor("#ffffff"));
                        tvFollow.setStrokeColor(Color.parseColor("#A6A6A6"));
                        tvFollow.setText("已关注");
                        tvFollow.setTextColor(Color.parseColor("#A6A6A6"));
                    } else {
                        // 取消关注
                        circlePresenter.cancelFocus(this, treeMap);
                        circleDetailEntity.setFollowStatus("0");
                        tvFollow.setSolid(Color.parseColor("#1BBBAF"));
                        tvFollow.setStrokeColor(Color.parseColor("#1BBBAF"));
                        tvFollow.setText("关注");
                        tvFollow.setTextColor(Color.parseColor("#ffffff"));
                    }

                    // The result carries the new follow status for the opening screen.
                    Intent intent = new Intent();
                    intent.putExtra("followStatus", circleDetailEntity.getFollowStatus());
                    setResult(RESULT_OK, intent);
                }
                break;
            case R.id.ll_user_info:
            case R.id.img_header:
                // 进入用户详情
                if (circleDetailEntity == null) return;
                // The author's profile opens only for logged-in users.
                if (UserHelpUtils.checkLogin(this)) {
                    Intent intent = new Intent(this, MerchantPrivateDetailActivity.class);
                    intent.putExtra("userId", circleDetailEntity.getUserId());
                    startActivity(intent);
                }
                break;
            case R.id.card_guanlian:
                if (circleDetailEntity == null) return;
                // "1" opens goods, "2" a service and "3" a pet, each with the related id; any
                // other type does nothing.
                if (MyUtil.checkIsNotNull(circleDetailEntity.getRelateType())) {
                    switch (circleDetailEntity.getRelateType()) {
                        case "1":
                            // 商品
                            Intent intentGoods = new Intent(mContext, GoodsDetailActivity.class);
                            intentGoods.putExtra("goodsId", circleDetailEntity.getRelateId());
                            mContext.startActivity(intentGoods);
                            break;
                        case "2":
                            // 服务
                            Intent intentService = new Intent(mContext, ServiceDetailActivity.class);
                            intentService.putExtra("serviceId", circleDetailEntity.getRelateId());
                            mContext.startActivity(intentService);
                            break;
                        case "3":
                            // 宠物
                            Intent intentPet = new Intent(mContext, PetDetailActivity.class);
                            intentPet.putExtra("petId", circleDetailEntity.getRelateId());
                            mContext.startActivity(intentPet);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with the REPORT code and a "type" extra of 2 shows the report
        // popup.
        if (resultCode == RESULT_OK && requestCode == REPORT && data.getIntExtra("type", -1) == 2) {
            // Full screen width with a height of three quarters of that width: 1080 gives 1080/4*3
            // = 810.
            PopReport popReport = new PopReport(this, ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenWidth(this) / 4 * 3, false);
            popReport.showPopupWindow();
            popReport.setOnItemClickedListener(new PopReport.OnItemClickedListener() {
                @Override
                public void onItemClicked(int order) {
                    // Option 2 opens the full report screen; any other option is posted directly,
                    // with the option number as the inform type, relatedType 5 and the post id.
                    if (2 == order) {
                        Intent intent = new Intent(DynamicDetailActivity.this, ReportActivity.class);
                        intent.putExtra("type", 5);
                        intent.putExtra("id", circleDetailEntity.getId());
                        startActivity(intent);
                    } else {
                        TreeMap<String, Object> treeMap = new TreeMap<>();
                        treeMap.put("type", order);
                        treeMap.put("relatedType", 5);
                        treeMap.put("relatedId", circleDetailEntity.getId());
                        informPresenter.addInform(DynamicDetailActivity.this, treeMap, userId);
                    }
                }
            });
        }
    }

    private void initImg(List<String> imgsUrl) {
        banner.setIndicatorVisible(false);
        tvBannerNum.setText("1/" + imgsUrl.size());
        banner.setPages(imgsUrl, new MZHolderCreator<FollowBannerViewHolder>() {
            @Override
            public FollowBannerViewHolder createViewHolder() {
                FollowBannerViewHolder holderView = new FollowBannerViewHolder();
                // Each holder gets the whole URL list.
                holderView.setImgList(imgsUrl);
                return holderView;
            }
        });

        // start
        banner.start();
        banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position starts at 0, so the third image shows "3/n".
                tvBannerNum.setText((position + 1) + "/" + imgsUrl.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Opens the preview with every URL and the tapped index.
                Intent intent = new Intent(DynamicDetailActivity.this, PreviewPicActivity.class);
                intent.putExtra("urls", (Serializable) imgsUrl);
                intent.putExtra("currentPosition", i);
                startActivity(intent);
            }
        });
    }

    private void sendMsgDialog(View view, boolean isReply, Comments mComments, int position) {
        // Drops any old dialog so a new one is built below, whose listener captures this call's
        // isReply and mComments; reusing a dialog would keep the first target.
        dismissInputDialog();
        if (view != null) {
            // Scrolls the list by the tapped row's top offset; the dismiss callback scrolls back
            // by the same amount.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        // Always null here, because dismissInputDialog has just cleared it.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(final String msg) {
                    // Stored so showResult can tell a reply from a top-level comment.
                    mIsReply = isReply;
                    if (mIsReply) {
                        TreeMap<String, Object> treeMap = new TreeMap<>();
                        treeMap.put("commentId", mComments.commentId);
                        treeMap.put("content", msg);
                        treeMap.put("userId", userId);//评论人userId
                        treeMap.put("replyuserId", userId);
                        treeMap.put("contentType ", 0);

                        // A local reply row is built from the logged-in user's profile and the
                        // current time, so it shows up without a reload.
                        String userName = UserHelpUtils.getInstance().getUserBean().getNickname();
                        String userIcon = UserHelpUtils.getInstance().getUserBean().getIcon();
                        Comments mComments1 = new Comments();
                        mComments1.userNickName = userName;
                        mComments1.userIcon = userIcon;
                        mComments1.content = msg;
                        mComments1.ct = System.currentTimeMillis() + "";
                        mComments1.commentId = mComments.commentId;
                        mComments1.replyuserId = userId;
                        mComments1.userId = userId;
                        mComments1.setItemType(Comments.CHILDCOM);

                        //如果评论有二级评论
                        if (mComments.replyCount > 0) {
                            // The new reply goes straight below the tapped row and is scrolled
                            // into view before addReply is sent.
                            commentDialogMutiAdapter.getData().add((comSendPosition + 1), mComments1);
                            commentDialogMutiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);
                        } else {
                            commentDialogMutiAdapter.getData().add((comSendPosition + 1), mComments1);
                            commentDialogMutiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);

                        }
                        commentsPresenter.addReply(DynamicDetailActivity.this, treeMap);
                    } else {
                        // A top-level comment is keyed by worldId, the post id, and showResult
                        // then reloads page 1.
                        TreeMap<String, Object> treeMap = new TreeMap<>();
                        treeMap.put("worldId", id + "");
                        treeMap.put("content", msg);
                        treeMap.put("contentType ", 0);
                        commentsPresenter.addComment(DynamicDetailActivity.this, treeMap, userId);
                    }
                }

                @Override
                public void dismiss() {
                    // Undoes the scroll applied when the dialog opened.
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    //隐藏输入框
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            // Cancelled and set to null so the next sendMsgDialog builds a fresh dialog.
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    //显示输入框
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * RecyclerView位移
     *
     * @param y 单位像素
     */
    public void scrollLocation(int y) {
        try {
            // Any exception from the scroll is caught and printed, so a failed scroll does not
            // break the dialog flow.
            rvComment.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭默认动画
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        // A null view is ignored.
        if (recyclerView == null) return;

        // Zero durations, together with no change animations, make notifyDataSetChanged rebind
        // rows at once. The cast below needs a SimpleItemAnimator, which RecyclerView's default
        // animator is.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
