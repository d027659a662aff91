/*
 * Shows one circle post in detail, with its image banner, author, text, like and follow state and
 * a paged, threaded comment list, and lets the user like, follow, comment, reply, share, shield
 * and report. initData reads the stored user id, builds the presenters with this activity as their
 * view, and requests the post detail and the first comment page. The presenters answer through the
 * showResult overloads and the comment callbacks, which update the shared mMements and the
 * adapter's flat row list. Comments are flattened into parent, "more", "close", child and line
 * rows, and tapping rows changes their types in place to expand or collapse replies. Sharing
 * returns through request code 11, whose result type picks the shield or report flow.
 */
package com.ralnezo.ui.quanzi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnezo.adapter.CommentDialogMutiAdapter;
import com.ralnezo.adapter.holder.QuanziViewHolder;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.BlacklistUserBean;
import com.ralnezo.entity.Comments;
import com.ralnezo.entity.FocusBean;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.entity.Reply;
import com.ralnezo.mvp.iface.ICommentView;
import com.ralnezo.mvp.iface.IInformView;
import com.ralnezo.mvp.iface.IQuanziView;
import com.ralnezo.mvp.iface.ISheildView;
import com.ralnezo.mvp.iface.IUserFocusView;
import com.ralnezo.mvp.presenter.CommentsPresenter;
import com.ralnezo.mvp.presenter.InformPresenter;
import com.ralnezo.mvp.presenter.QuanziPresenter;
import com.ralnezo.mvp.presenter.ShieldPresenter;
import com.ralnezo.mvp.presenter.UserFocusPresenter;
import com.ralnezo.ui.circle.ReportActivity;
import com.ralnezo.ui.share.ShareQuanziDialogActivity;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.ui.user.UserPageActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ScreenUtils;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.InputTextMsgDialog;
import com.ralnezo.widget.PopReport;
import com.ralnezo.widget.PopUpdateRelease;
import com.ralnezo.widget.RecyclerViewUtil;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 圈子详情
 */
public class QuanZiDetailActivity extends BaseActivity implements IQuanziView, ICommentView, IUserFocusView, ISheildView, IInformView {
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;
    @BindView(R.id.ll_image_view)
    LinearLayout llImageView;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_comment_bottom)
    LinearLayout llCommentBottom;
    private QuanziPresenter quanziPresenter;
    /**
     * Post returned by the detail request; it stays null until showResult(Mements) runs, which is
     * why the share, like, user and follow click handlers check it before use.
     */
    private Mements mMements;
    /**
     * User id from the "loginToken" preferences, empty when none is stored; it is sent as the
     * acting user in like, follow, comment, reply, shield and report requests.
     */
    private String userId;
    /**
     * Post id from the launching intent's "id" extra; the detail, comment list, like, comment and
     * content-shield requests all use it.
     */
    private String id;
    private CommentsPresenter commentsPresenter;
    private CommentDialogMutiAdapter commentDialogMutiAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Set by the send listener before each send, so showResult() can tell a top-level comment,
     * which reloads the list, from a reply, which was already inserted locally.
     */
    private boolean mIsReply = false;// 是否是回复
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Top of the view that opened the input dialog; the list scrolls by this amount when the
     * dialog opens and by its negative when the dialog is dismissed.
     */
    private int offsetY;
    /**
     * Set from the tapped row just before a reply dialog opens.
     */
    private Long commentId;//回复的评论的id
    /**
     * Page of top-level comments last requested. Load-more increments it, a top-level send resets
     * it to 1, and showFirstCommentResult replaces the list only when it is 1.
     */
    private int commentCurrent = 1;//评论当前的页数
    /**
     * Adapter index of the row tapped to reply; the locally built reply row is inserted right
     * after it.
     */
    private int comSendPosition;// 评论发送的位置
    /**
     * Maps a parent comment id, as a string, to the last reply page loaded for it. A missing key
     * means nothing is loaded yet and 0 means the replies were collapsed, so in both cases the
     * next "more" tap asks for page 1.
     */
    private Map<String, Integer> comChildPageMap = new HashMap<>();
    private UserFocusPresenter focusPresenter;
    private ShieldPresenter shieldPresenter;
    private InformPresenter informPresenter;

    @Override
    protected void initBundleData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_quanzi_detail_v2;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The same "loginToken" preferences also supply the nickname and icon used for locally
        // inserted replies.
        SharedPreferences sp = getSharedPreferences("loginToken", MODE_PRIVATE);
        userId = sp.getString("userId", "");


        quanziPresenter = new QuanziPresenter(this, this);
        commentsPresenter = new CommentsPresenter(this, this);
        shieldPresenter = new ShieldPresenter(this, this);
        informPresenter = new InformPresenter(this, this);
        focusPresenter = new UserFocusPresenter(this, this);

        TreeMap<String, Object> params = new TreeMap<>();
        // userId is added only when MyUtil.checkIsNotNull accepts it, so with no stored id the
        // detail is requested without one.
        if (MyUtil.checkIsNotNull(userId)) {
            params.put("userId", userId);
        }
        quanziPresenter.getQuanziDetail(this, params, String.valueOf(id));
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.mipmap.btn_share);
        tvTitle.setText("详情");

        mRecyclerViewUtil = new RecyclerViewUtil();
        mRecyclerViewUtil.initScrollListener(rvComment);

        commentDialogMutiAdapter = new CommentDialogMutiAdapter(new ArrayList<>());
        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Item animations are turned off so the many notifyDataSetChanged calls after row inserts
        // and type changes redraw without animating.
        closeDefaultAnimator(rvComment);

        // Each load-more request asks for the next page; showFirstCommentResult appends that page
        // and decides whether more pages remain.
        commentDialogMutiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                commentCurrent++;
                commentsPresenter.getCommentsList(QuanZiDetailActivity.this, "" + id, commentCurrent);
            }
        }, rvComment);
        rvComment.setAdapter(commentDialogMutiAdapter);

        //子项点击
        commentDialogMutiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Comments mComments = (Comments) commentDialogMutiAdapter.getData().get(position);
                // The tapped row's type picks the action: parent and child rows open a reply box,
                // a "more" row fetches the next reply page, and a "close" row collapses the
                // replies.
                switch (mComments.getItemType()) {
                    // Both parent and child rows reply to the same parent comment, because child
                    // rows carry their parent's commentId; the tapped index is saved so the local
                    // reply lands just below it.
                    case Comments.PIRENTCOM:
                    case Comments.CHILDCOM:
                        // 点击回复
                        comSendPosition = position;
                        commentId = mComments.commentId;
                        sendMsgDialog(view, true, mComments, comSendPosition);
                        // The hint is set after sendMsgDialog because that call builds a new
                        // dialog every time, and an earlier instance would no longer be shown.
                        inputTextMsgDialog.setHint("回复:" + mComments.userNickName);
                        break;
                    case Comments.MORECOM://点击查看更多回复
                        final TreeMap<String, Object> params = new TreeMap<>();
                        params.put("commentId", mComments.commentId);
                        // Ten replies per page; showSecondCommentResult treats a shorter page as
                        // the last one.
                        params.put("limit", 10);//每页几条
                        try {
                            // On the first tap the map has no entry, so get returns null and
                            // unboxing throws a NullPointerException; the catch turns that into a
                            // request for page 1. A stored 0 after a collapse also gives page 1,
                            // and a stored 2 gives page 3.
                            int pages = comChildPageMap.get("" + mComments.commentId) + 1;
                            params.put("current", pages);
                            commentsPresenter.getReplyList(QuanZiDetailActivity.this, params, position);
                            comChildPageMap.put("" + mComments.commentId, pages);
                        } catch (Exception e) {
                            //首次获取
                            params.put("current", 1);
                            commentsPresenter.getReplyList(QuanZiDetailActivity.this, params, position);
                            comChildPageMap.put("" + mComments.commentId, 1);
                        }
                        break;
                    case Comments.CLOSECOM://收起回复列表
                        // Reset reply paging so that expanding again starts from page 1.
                        comChildPageMap.put("" + mComments.commentId, 0);
                        List<Comments> mListComment = commentDialogMutiAdapter.getData();
                        // Walks upward from the row above the "close" row and drops each child row
                        // until the parent is reached. Because the walk moves to lower indexes,
                        // removals never shift the rows still to be visited.
                        for (int i = position - 1; i >= 0; i--) {
                            Comments mComments1 = mListComment.get(i);
                            if (mComments1.getItemType() == Comments.CHILDCOM) {
                                mListComment.remove(mComments1);
                            } else if (mComments1.getItemType() == Comments.PIRENTCOM) {
                                // With the children gone, the row right after the parent is the
                                // "close" row itself, and it becomes a "more" row again. Example:
                                // parent at 4, children at 5 to 7, close at 8; removing 7, 6 and 5
                                // leaves the close row at 5, which is i + 1.
                                Comments mComments2 = mListComment.get(i + 1);
                                mComments2.setItemType(Comments.MORECOM);
                                break;
                            }
                        }
                        commentDialogMutiAdapter.notifyDataSetChanged();

                        break;
                    default:
                        break;
                }
            }
        });

        // Clears any reply paging before the first comment load.
        if (comChildPageMap.size() > 0) {
            comChildPageMap.clear();
        }

        // Requests the first page, because commentCurrent starts at 1.
        commentsPresenter.getCommentsList(this, "" + id, commentCurrent);
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showResult(List<Mements> list) {

    }

    @Override
    public void showResult(Mements result) {
        mMements = result;
        // The image field holds comma-separated URLs and each one becomes a banner page;
        // String.split always returns at least one entry.
        List<String> urls = Arrays.asList(mMements.image.split(","));
        initImg(urls);

        Glide.with(this).load(result.userIcon).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(this))
                .into(imgHeader);
        tvName.setText(result.userNickName);
        // ct is parsed as a long, so it must be a numeric string; Long.parseLong throws otherwise.
        tvTime.setText(TimeUtils.formatTimeDifference(Long.parseLong(result.ct)));
        tvContent.setText(result.description);
        // Counts of 10000 or more are shown in units of ten thousand with one decimal and a "w"
        // suffix, so 12345 becomes 1.2345 and shows as "1.2w". Smaller counts are shown as plain
        // numbers.
        if (result.praiseCount >= 10000) {
            tvLikeNum.setText(String.format("%.1f", Double.parseDouble("" + result.praiseCount / 10000.0)) + "w");
        } else {
            tvLikeNum.setText("" + result.praiseCount + "");
        }
        if (result.commentsCount >= 10000) {
            tvComment.setText(String.format("%.1f", Double.parseDouble("" + result.commentsCount / 10000.0)) + "w");
        } else {
            tvComment.setText("" + result.commentsCount);
        }
        //0是未关注  1是已关注
        if (result.focusStatus == 0) {
            tvFollow.setBackgroundResource(R.drawable.jb_guide_bg);
            tvFollow.setText("关注");
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // Any focusStatus other than 0 is shown as followed, using the same two styles that
            // showResult(String) switches between.
            tvFollow.setBackgroundResource(R.drawable.jb_guide_bg3);
            tvFollow.setText("已关注");
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.txtLighter));
        }
        //0未点赞  1已点赞
        if (result.praiseStatus == 0) {
            imgLike.setImageResource(R.mipmap.icon_unfavorites);
        } else {
            imgLike.setImageResource(R.mipmap.icon_favorites);
        }

    }

    /**
     * Called after a comment or reply is sent. Only a top-level comment reloads from page 1 with
     * reply paging cleared; a reply was already inserted locally by the send listener.
     */
    @Override
    public void showResult() {
        //直接评论时刷新评论列表
        if (!mIsReply) {
            commentCurrent = 1;
            comChildPageMap.clear();
            commentsPresenter.getCommentsList(this, "" + id, commentCurrent);
        }
    }

    /**
     * Like callback: it flips the local state instead of reading the returned value, so it relies
     * on praiseStatus still matching what the request was built from. The count moves by one, so a
     * like at 9999 gives 10000 and shows "1.0w".
     */
    @Override
    public void showResult(int result) {
        //0未点赞  1已点赞
        if (mMements.praiseStatus == 1) {
            imgLike.setImageResource(R.mipmap.icon_unfavorites);
            mMements.praiseCount = mMements.praiseCount - 1;
            mMements.praiseStatus = 0;
        } else {
            imgLike.setImageResource(R.mipmap.icon_favorites);
            mMements.praiseCount = mMements.praiseCount + 1;
            mMements.praiseStatus = 1;
        }
        if (mMements.praiseCount >= 10000) {
            tvLikeNum.setText(String.format("%.1f", Double.parseDouble("" + mMements.praiseCount / 10000.0)) + "w");
        } else {
            tvLikeNum.setText("" + mMements.praiseCount + "");
        }
        // The new status and count are returned as the activity result, so the launching screen
        // can update its copy of the post.
        Intent intent = new Intent();
        intent.putExtra("praiseStatus", mMements.praiseStatus);
        intent.putExtra("praiseCount", mMements.praiseCount);
        setResult(RESULT_OK, intent);
    }

    /**
     * Follow callback: it flips focusStatus whether addFocus or cancelFocus was sent, matching the
     * choice the tv_follow click made from the same field.
     */
    @Override
    public void showResult(String result) {
        //关注状态切换
        if (mMements.focusStatus == 0) {
            mMements.focusStatus = 1;
            tvFollow.setBackgroundResource(R.drawable.jb_guide_bg3);
            tvFollow.setText("已关注");
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.txtLighter));
        } else {
            mMements.focusStatus = 0;
            tvFollow.setBackgroundResource(R.drawable.jb_guide_bg);
            tvFollow.setText("关注");
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showFirstCommentResult(List<Comments> comments, int total) {
        // The total is shown only with the first page.
        if (commentCurrent == 1) {
            if (null != tvCommentNum) {
                tvCommentNum.setText("共" + total + "条评论");
            } else {
                tvCommentNum.setText("共0条评论");
            }
        }
        List<Comments> mListCommment = new ArrayList<>();
        // Each comment becomes a parent row whose commentId is its own id, followed by a "more"
        // row if it has replies and then a line row. Example: two comments where only the first
        // has replies give five rows: parent, more, line, parent, line.
        for (int i = 0; i < comments.size(); i++) {
            comments.get(i).setItemType(Comments.PIRENTCOM);
            comments.get(i).commentId = comments.get(i).id;
            mListCommment.add(comments.get(i));
            if (comments.get(i).replyCount > 0) {
                Comments mComments = new Comments(Comments.MORECOM);
                mComments.commentId = comments.get(i).id;
                mListCommment.add(mComments);
            }
            mListCommment.add(new Comments(Comments.LINE));
        }
        // Page 1 replaces the data and switches between the list and the empty-comment text; later
        // pages are appended.
        if (commentCurrent == 1) {
            if (mListCommment.size() > 0) {
                commentDialogMutiAdapter.getData().clear();
                commentDialogMutiAdapter.setNewData(mListCommment);
                tvEmptyComment.setVisibility(View.GONE);
                rvComment.setVisibility(View.VISIBLE);
            } else {
                commentDialogMutiAdapter.getData().clear();
                commentDialogMutiAdapter.setNewData(new ArrayList<>());
                tvEmptyComment.setVisibility(View.VISIBLE);
                rvComment.setVisibility(View.GONE);
            }
        } else {
            commentDialogMutiAdapter.addData(mListCommment);
        }
        commentDialogMutiAdapter.notifyDataSetChanged();
        // A page of fewer than 10 comments ends load-more; a full page lets the next scroll
        // request another one.
        if (comments.size() < 10) {
            commentDialogMutiAdapter.loadMoreEnd(false);
        } else {
            commentDialogMutiAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showSecondCommentResult(List<Reply> replyList, int position) {
        // Replies become child rows that keep the parent's commentId, so tapping one replies to
        // the same parent comment.
        List<Comments> mListComment = new ArrayList<>();
        for (Reply mReplyComment : replyList) {
            Comments mComments = new Comments();
            mComments.setItemType(Comments.CHILDCOM);
            mComments.userNickName = mReplyComment.userNickName;
            mComments.userIcon = mReplyComment.userIcon;
            mComments.content = mReplyComment.content;
            mComments.ct = mReplyComment.ct;
            mComments.commentId = mReplyComment.commentId;
            mComments.replyuserId = mReplyComment.replyuserId;
            mComments.userId = mReplyComment.userId;
            mListComment.add(mComments);
        }

        List<Comments> mList = commentDialogMutiAdapter.getData();
        // Inserting at the "more" row's index pushes that row down to position + replyList.size().
        // Example: with the more row at 5 and 3 replies, the replies fill 5 to 7 and the row at 8
        // becomes "close". After a full page of 10 it stays "more" for the next page.
        mList.addAll(position, mListComment);
        if (replyList.size() < 10) {
            // 如果子项不足10条，不显示更多加载
            mList.get(position + replyList.size()).setItemType(Comments.CLOSECOM);
        }
        commentDialogMutiAdapter.notifyDataSetChanged();
    }

    @Override
    public void showInformResult(int result) {
        ToastUtils.showToast(this, "举报成功");
    }

    @Override
    public void showUnLikeResult(int result) {
        ToastUtils.showToast(this, "操作成功");
    }

    @Override
    public void showBlacklistResult(List<BlacklistUserBean> result) {

    }


    /**
     * One handler covers the share button, back, like, follow, user area and comment triggers;
     * every action except back first requires UserHelpUtils.checkLogin.
     */
    @OnClick({R.id.img_right, R.id.iv_back, R.id.ll_like, R.id.ll_comment_bottom, R.id.tv_follow, R.id.ll_user_info
            , R.id.tv_comment})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_right://分享
                if (UserHelpUtils.checkLogin(this)) {
                    if (mMements == null) {
                        return;
                    }

                    // The share dialog gets the description as both title and content, the first
                    // image URL as icon, and type 4. It is started for result 11, which
                    // onActivityResult handles.
                    intent = new Intent(this, ShareQuanziDialogActivity.class);
                    intent.putExtra("title", mMements.description);
                    intent.putExtra("content", mMements.description);
                    intent.putExtra("iconUrl", Arrays.asList(mMements.image.split(",")).get(0));
                    intent.putExtra("type", 4);
                    intent.putExtra("id", String.valueOf(mMements.id));
                    intent.putExtra("userId", mMements.userId);
                    startActivityForResult(intent, 11);
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_like:
                if (UserHelpUtils.checkLogin(this) && mMements != null) {
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("id", id + "");
                    // Sends type "1" to like when the post is not yet liked and "0" to unlike;
                    // showResult(int) then flips the local state.
                    params.put("type", mMements.praiseStatus == 0 ? "1" : "0");
                    params.put("contentType", 0);
                    quanziPresenter.changeLike(this, params, userId);
                }
                break;
            case R.id.ll_comment_bottom:
            case R.id.tv_send:
            case R.id.tv_comment:
                if (UserHelpUtils.checkLogin(this)) {
                    // Passing no comment and -1 opens the dialog in top-level comment mode.
                    sendMsgDialog(view, false, null, -1);
                }
                break;
            case R.id.ll_user_info:
                if (UserHelpUtils.checkLogin(this) && mMements != null) {
                    intent = new Intent(this, UserPageActivity.class);
                    intent.putExtra("userId", mMements.userId);
                    intent.putExtra("nickname", mMements.userNickName);
                    intent.putExtra("icon", mMements.userIcon);
                    startActivity(intent);
                }
                break;
            case R.id.tv_follow:
                if (UserHelpUtils.checkLogin(this) && mMements != null) {
                    TreeMap<String, Object> params = new TreeMap<>();
                    params.put("userId", userId);
                    params.put("fUserId", mMements.userId);
                    // The current focusStatus chooses between adding and cancelling the follow.
                    if (mMements.focusStatus == 0) {
                        focusPresenter.addFocus(this, params);
                    } else {
                        focusPresenter.cancelFocus(this, params);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showFocusResult(List<FocusBean> result) {

    }

    @Override
    public void showRecommendResult(List<QuanziRecommend> result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 11 comes back from the share dialog. Its "type" extra picks the flow: 1 shields
        // this post, 2 opens the report menu, 3 shields the author, and anything else does
        // nothing.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            int type = data.getIntExtra("type", -1);
            if (1 == type) {//屏蔽
                PopUpdateRelease notNewPop = new PopUpdateRelease(QuanZiDetailActivity.this, "对该内容不感兴趣");
                notNewPop.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        final TreeMap<String, Object> params = new TreeMap<>();
                        // Content shield: type 0 with the post id as worldId, sent only after the
                        // user confirms in the popup.
                        params.put("type", 0);
                        params.put("worldId", id);
                        shieldPresenter.addShield(QuanZiDetailActivity.this, params, userId);
                    }
                });
                notNewPop.showPopupWindow();
            } else if (2 == type) {//举报
                // The report popup is as wide as the screen and three quarters of that width tall;
                // on a 1080-pixel-wide screen, 1080 / 4 * 3 = 810, with the integer division done
                // first.
                PopReport popReport = new PopReport(QuanZiDetailActivity.this, ScreenUtils.getScreenWidth(QuanZiDetailActivity.this),
                        (ScreenUtils.getScreenWidth(QuanZiDetailActivity.this) / 4 * 3), false);
                popReport.showPopupWindow();
                popReport.setOnItemClickedListener(new PopReport.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(int type) {
                        // Choice 2 opens the full report screen for this post with type 5. Any
                        // other choice sends an inform request directly, using the choice as its
                        // type and 5 as relatedType.
                        if (2 == type) {
                            Intent intent = new Intent(QuanZiDetailActivity.this, ReportActivity.class);
                            intent.putExtra("type", 5);
                            intent.putExtra("id", Integer.valueOf(String.valueOf(mMements.id)));
                            startActivity(intent);
                        } else {
                            final TreeMap<String, Object> params = new TreeMap<>();
                            params.put("type", type);
                            params.put("relatedType", 5);
                            params.put("relatedId", mMements.id);
                            informPresenter.addInform(QuanZiDetailActivity.this, params, userId);
                        }
                    }
                });
            } else if (3 == type) {//不想看作者
                PopUpdateRelease popUpdateRelease = new PopUpdateRelease(QuanZiDetailActivity.this, "屏蔽该作者");
                popUpdateRelease.setOnClickListener(new PopUpdateRelease.OnClickListener() {
                    @Override
                    public void onClicked() {
                        final TreeMap<String, Object> params = new TreeMap<>();
                        // Author shield: type 1 with the author's user id, sent after the user
                        // confirms.
                        params.put("type", 1);
                        params.put("userId", mMements.userId);
                        shieldPresenter.addShield(QuanZiDetailActivity.this, params, userId);
                    }
                });
                popUpdateRelease.showPopupWindow();
            }
        }
    }

    private void initImg(List<String> urls) {
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                Intent intent = new Intent(QuanZiDetailActivity.this, PreviewPicActivity.class);
                // The whole URL list and the tapped index go to the preview screen; the cast works
                // because the list from Arrays.asList is serializable.
                intent.putExtra("urls", (Serializable) urls);
                intent.putExtra("currentPosition", i);
                startActivity(intent);
            }
        });
        //是否显示指示器
        banner.setIndicatorVisible(false);
        // An offscreen limit equal to the page count keeps every image page alive.
        banner.getViewPager().setOffscreenPageLimit(urls.size());
        //设置数据
        banner.setPages(urls, new MZHolderCreator<QuanziViewHolder>() {
            @Override
            public QuanziViewHolder createViewHolder() {
                return new QuanziViewHolder();
            }
        });

        //开始自动播放
        banner.start();
        // The banner's own indicator is hidden, and DotsIndicator follows the banner's ViewPager
        // instead, ignoring taps.
        dotsIndicator.setDotsClickable(false);
        dotsIndicator.setViewPager(banner.getViewPager());

    }

    /**
     * 展示发表评论的弹出框
     */
    private void sendMsgDialog(View anchorView, final boolean isReply, final Comments mComments, final int position) {
        // Any earlier dialog is dismissed and dropped first, so a new InputTextMsgDialog is built
        // on every call. Its listener then captures this call's isReply and mComments; a reused
        // dialog would send with the old values.
        dismissInputDialog();
        if (anchorView != null) {
            // Scrolls the list by the anchor's top; the listener's dismiss scrolls back by
            // -offsetY.
            offsetY = anchorView.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(
                    new InputTextMsgDialog.OnTextSendListener() {
                        // mIsReply is set before any request goes out, so showResult() reads the
                        // mode of this send.
                        @Override
                        public void onTextSend(String msg) {
                            // 1.发送评论
                            mIsReply = isReply;
                            if (isReply) {
                                // 回复
                                TreeMap<String, Object> params = new TreeMap<>();
                                params.put("commentId", mComments.commentId);
                                params.put("content", msg);
                                params.put("userId", userId);
                                params.put("replyuserId", userId);
                                params.put("contentType ", 0);
                                SharedPreferences sharedPreferences = getSharedPreferences(
                                        "loginToken", MODE_PRIVATE);
                                String userNickName = sharedPreferences.getString("nickname", "");
                                String userIcon = sharedPreferences.getString("icon", "");
                                // The reply row is built locally from the stored nickname and icon
                                // and the current time. It is inserted below the tapped row and
                                // scrolled to before the request, so it appears without a reload.
                                Comments mSecondComment = new Comments();
                                mSecondComment.userNickName = userNickName;
                                mSecondComment.userIcon = userIcon;
                                mSecondComment.content = msg;
                                mSecondComment.ct = "" + System.currentTimeMillis();
                                mSecondComment.commentId = mComments.commentId;
                                mSecondComment.replyuserId = userId;
                                mSecondComment.userId = userId;
                                mSecondComment.setItemType(Comments.CHILDCOM);
                                if (mComments.replyCount > 0) {
                                    commentDialogMutiAdapter.getData().add(comSendPosition + 1,
                                            mSecondComment);
                                    commentDialogMutiAdapter.notifyDataSetChanged();
                                    rvComment.smoothScrollToPosition(comSendPosition + 1);
                                } else {
                                    commentDialogMutiAdapter.getData().add(comSendPosition + 1,
                                            mSecondComment);
                                    commentDialogMutiAdapter.notifyDataSetChanged();
                                    rvComment.smoothScrollToPosition(comSendPosition + 1);
                                }
                                commentsPresenter.addReply(QuanZiDetailActivity.this, params);
                            } else {
                                // 评论
                                TreeMap<String, Object> params = new TreeMap<>();
                                // Top-level comment: on success, showResult() reloads page 1 so
                                // the new comment comes back in the server list.
                                params.put("worldId", "" + id);
                                params.put("content", msg);
                                params.put("contentType ", 0);
                                commentsPresenter.addComment(QuanZiDetailActivity.this, params, userId);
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
     * Dismisses the dialog if it is showing, then cancels it and clears the reference, which
     * forces sendMsgDialog to create a fresh one.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * Only valid after sendMsgDialog has created the dialog; the field is null otherwise.
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * 滚动
     */
    public void scrollLocation(int y) {
        // Any exception from smoothScrollBy is printed and ignored, so a failed scroll does not
        // stop the dialog from opening or closing.
        try {
            rvComment.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * RecycleView 去掉动画
     */
    public void closeDefaultAnimator(RecyclerView rv) {
        // A null list is ignored. Zero durations and disabled change animations make inserts,
        // removals and notifyDataSetChanged redraw at once.
        if (rv == null) {
            return;
        }
        rv.getItemAnimator().setAddDuration(0);
        rv.getItemAnimator().setChangeDuration(0);
        rv.getItemAnimator().setMoveDuration(0);
        rv.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
