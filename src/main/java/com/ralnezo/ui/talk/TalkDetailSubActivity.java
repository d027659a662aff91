/*
 * Shows one topic post, found by the "id" intent extra, and its comment thread. initData asks
 * TalkDetailPresenter for the post and CommentsPresenter for the first page of comments. The
 * presenters answer through the view callbacks here, which fill the header views and a single flat
 * adapter list. In that list each top-level comment is followed by an optional "more replies" row
 * and a separator, and loaded replies are spliced in as child rows. Paging state, the reply pages
 * loaded per comment and the tapped row position are kept in fields shared by the click handlers,
 * the input dialog and the callbacks.
 */
package com.ralnezo.ui.talk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnezo.adapter.CommentDialogMutiAdapter;
import com.ralnezo.adapter.SubTalkImageAdapter;
import com.ralnezo.base.BaseActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Comments;
import com.ralnezo.entity.Mements;
import com.ralnezo.entity.QuanziRecommend;
import com.ralnezo.entity.Reply;
import com.ralnezo.entity.TalkDetailEntity;
import com.ralnezo.entity.TalkDetailSubEntity;
import com.ralnezo.entity.TalkEntity;
import com.ralnezo.mvp.iface.ICommentView;
import com.ralnezo.mvp.iface.IQuanziView;
import com.ralnezo.mvp.iface.ITalkDetailView;
import com.ralnezo.mvp.presenter.CommentsPresenter;
import com.ralnezo.mvp.presenter.QuanziPresenter;
import com.ralnezo.mvp.presenter.TalkDetailPresenter;
import com.ralnezo.ui.circle.VideoDetailActivity;
import com.ralnezo.ui.share.ShareQuanziDialogActivity;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.InputTextMsgDialog;
import com.ralnezo.widget.RLoadingDialog;
import com.ralnezo.widget.RecyclerViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 话题详情
 */
public class TalkDetailSubActivity extends BaseActivity implements ICommentView, IQuanziView, ITalkDetailView {
    /**
     * Each BindView field is filled by ButterKnife with the view of that id from
     * activity_talk_detail_sub.
     */
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_comment_bottom)
    LinearLayout llCommentBottom;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.rl_gif)
    CardView rlGif;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_empty_comment)
    TextView tvEmptyComment;
    /**
     * Created only when the post carries images, in showTalkDetailSubResult.
     */
    private SubTalkImageAdapter subTalkImageAdapter;
    /**
     * Holds whether the last text sent was a reply; showResult() reloads the list only for
     * top-level comments, because replies are inserted locally.
     */
    private boolean mIsReply = false;
    private CommentDialogMutiAdapter commentDialogMutiAdapter;
    /**
     * One-based page of top-level comments; incremented on load-more and set back to 1 after a new
     * comment is posted.
     */
    private int commentCurrent = 1;
    /**
     * Keyed by commentId as a string, holding the last reply page loaded for that comment; 0 after
     * a collapse, so the next "more" request asks for page 1.
     */
    private Map<String, Integer> comChildPageMap = new HashMap<String, Integer>();
    /**
     * Adapter position of the row tapped for a reply; the locally built reply row goes right after
     * it.
     */
    private int comSendPosition;
    /**
     * Top of the tapped view; the list scrolls by it when the dialog opens and back by its
     * negative on dismiss.
     */
    private int offsetY;
    private InputTextMsgDialog inputTextMsgDialog;
    private RecyclerViewUtil mRecyclerViewUtil;
    private CommentsPresenter commentsPresenter;
    private QuanziPresenter quanziPresenter;
    private RLoadingDialog rLoadingDialog;
    private String id;
    private Long commentId;
    private TalkDetailPresenter talkDetailPresenter;
    /**
     * Null until showTalkDetailSubResult runs; showResult(int) changes its like fields in place.
     */
    private TalkDetailSubEntity mTalkDetailSubEntity;
    /**
     * Current user's id from the "loginToken" preferences, or "" when absent.
     */
    private String userId;

    @Override
    protected void initBundleData() {
        // getStringExtra returns null when the extra is missing, and this id goes into every
        // request below.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initImageLoad() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_talk_detail_sub;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initView() {
        // Built here so that showLoading and closeLoading, which the presenters call, have a
        // dialog to act on.
        rLoadingDialog = new RLoadingDialog(this, false);
    }

    @Override
    protected void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("loginToken", MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        talkDetailPresenter = new TalkDetailPresenter(this, this);
        // The detail request carries only the post id; the header is filled later in
        // showTalkDetailSubResult.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        talkDetailPresenter.talkDetailSub(this, map);

        imgRight.setVisibility(View.VISIBLE);
        imgRight.setImageResource(R.mipmap.btn_share);
        tvTitle.setText("话题详情");

        commentsPresenter = new CommentsPresenter(this, this);
        quanziPresenter = new QuanziPresenter(this, this);

        mRecyclerViewUtil = new RecyclerViewUtil();
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rvComment);
        }
        commentDialogMutiAdapter = new CommentDialogMutiAdapter(new ArrayList<>());
        // A linear list with animations turned off, so the frequent notifyDataSetChanged calls
        // below redraw without item animation.
        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        closeDefaultAnimator(rvComment);

        commentDialogMutiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request; showFirstCommentResult then sees a
                // value above 1 and appends instead of replacing.
                commentCurrent++;
                commentsPresenter.getCommentsList(TalkDetailSubActivity.this, id, commentCurrent);

            }
        }, rvComment);

        rvComment.setAdapter(commentDialogMutiAdapter);
        commentDialogMutiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row's item type decides the action: parent and child rows open a reply box,
                // "more" loads replies, "close" collapses them.
                Comments comments = commentDialogMutiAdapter.getData().get(position);
                int itemType = comments.getItemType();
                switch (itemType) {
                    case Comments.PIRENTCOM:
                    case Comments.CHILDCOM:
                        if (!UserHelpUtils.checkLogin(TalkDetailSubActivity.this)) {
                            break;
                        }
                        // Read again so that a login made after initData is used in the reply
                        // request.
                        userId = getSharedPreferences("loginToken", MODE_PRIVATE).getString("userId", "");
                        comSendPosition = position;
                        commentId = comments.commentId;
                        // sendMsgDialog builds a new dialog on each call, so the hint can only be
                        // set after it returns.
                        sendMsgDialog(view, true, comments, comSendPosition);
                        inputTextMsgDialog.setHint("回复:" + comments.userNickName);
                        break;
                    case Comments.MORECOM:
                        //查看更多回复
                        TreeMap<String, Object> stringObjectMap = new TreeMap<>();
                        stringObjectMap.put("commentId", comments.commentId);
                        stringObjectMap.put("limit", 10);
                        try {
                            // With no map entry, get returns null and unboxing throws, so the
                            // catch asks for page 1. For example, the first tap stores 1, the next
                            // asks for 2, and after a collapse the stored 0 gives 1 again.
                            int pag = comChildPageMap.get("" + comments.commentId) + 1;
                            stringObjectMap.put("current", pag);
                            // The tapped position becomes showSecondCommentResult's insert index,
                            // so the replies land above this "more" row and push it down.
                            commentsPresenter.getReplyList(TalkDetailSubActivity.this, stringObjectMap, position);
                            comChildPageMap.put("" + comments.commentId, pag);

                        } catch (Exception e) {
                            stringObjectMap.put("current", 1);
                            commentsPresenter.getReplyList(TalkDetailSubActivity.this, stringObjectMap, position);
                            comChildPageMap.put("" + comments.commentId, 1);
                        }
                        break;
                    // Walks up from the close row, removing child rows until it reaches the
                    // parent. For example, with [P, C1, C2, CLOSE] at position 3, C2 and C1 are
                    // removed and data[1], now the close row, becomes "more" again.
                    case Comments.CLOSECOM:
                        comChildPageMap.put("" + comments.commentId, 0);
                        List<Comments> data = commentDialogMutiAdapter.getData();
                        for (int i = position - 1; i >= 0; i--) {
                            Comments comments1 = data.get(i);
                            if (comments1.getItemType() == Comments.CHILDCOM) {
                                data.remove(comments1);
                            } else if (comments1.getItemType() == Comments.PIRENTCOM) {
                                data.get(i + 1).setItemType(Comments.MORECOM);
                                break;
                            }
                        }
                        commentDialogMutiAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Clears the reply-page map before the first page loads, so no stale page numbers are
        // used.
        if (comChildPageMap.size() > 0) {
            comChildPageMap.clear();
        }
        commentsPresenter.getCommentsList(this, id, commentCurrent);

    }

    @Override
    public void showTalkDetailSubResult(TalkDetailSubEntity talkDetailSubEntity) {
        this.mTalkDetailSubEntity = talkDetailSubEntity;
        // Author avatar, with the default avatar shown while loading and on error, drawn through
        // MyBitmapTransformation.
        Glide.with(mContext).load(mTalkDetailSubEntity.getUserIcon()).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).transform(new MyBitmapTransformation(mContext)).into(imgHeader);
        tvName.setText(mTalkDetailSubEntity.getUserNickName());
        // ct is parsed as a long, so it must be a numeric string whenever MyUtil reports it as
        // present.
        if (MyUtil.checkIsNotNull(mTalkDetailSubEntity.getCt())) {
            tvTime.setText(TimeUtils.formatTimeDifference(Long.parseLong(mTalkDetailSubEntity.getCt())));

        }
        //设置颜色
        SpannableString spannableString = new SpannableString("#" + mTalkDetailSubEntity.getTalkNames() + mTalkDetailSubEntity.getDescription());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1BBBAF"));
        // The colour span covers "#" plus the topic name. For example, talkNames "cats" (length 4)
        // gives the span 0..5 over "#cats", leaving the description uncoloured.
        spannableString.setSpan(foregroundColorSpan, 0, mTalkDetailSubEntity.getTalkNames().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);

        // A post with no image string shows its GIF instead, loaded as an animated GIF with full
        // disk caching.
        if (TextUtils.isEmpty(mTalkDetailSubEntity.getImage())) {
            rlGif.setVisibility(View.VISIBLE);
            rvImg.setVisibility(View.GONE);
            Glide.with(mContext).asGif().load(mTalkDetailSubEntity.getGif()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.img_default_grey).error(R.mipmap.img_default_grey).into(imgGif);

        } else {
            rlGif.setVisibility(View.GONE);
            rvImg.setVisibility(View.VISIBLE);
            // A new adapter on a 3-column grid is attached each time the detail arrives.
            subTalkImageAdapter = new SubTalkImageAdapter(new ArrayList<>());
            rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvImg.setAdapter(subTalkImageAdapter);
            String image = mTalkDetailSubEntity.getImage();
            // image is a comma-separated list, so "a,b" gives two cells; String.split drops
            // trailing empty pieces.
            String[] split = image.split(",");
            List<String> listImage = new ArrayList();
            for (int i = 0; i < split.length; i++) {
                listImage.add(split[i]);
            }
            subTalkImageAdapter.setNewData(listImage);
            subTalkImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The preview gets the full list plus the tapped index, so it can open on that
                    // image and page through the rest.
                    Intent mIntent = new Intent(mContext, PreviewPicActivity.class);
                    mIntent.putExtra("urls", (Serializable) listImage);
                    mIntent.putExtra("currentPosition", position);
                    mContext.startActivity(mIntent);
                }
            });
        }

        tvComment.setText("");
        tvComment.setText(mTalkDetailSubEntity.getCommentCount());
        tvLikeNum.setText(mTalkDetailSubEntity.getPraiseCount());
        String likeStatus = mTalkDetailSubEntity.getLikeStatus();
        // A status of "0", or a null/empty one, shows the unliked icon; any other value shows the
        // liked icon.
        if (MyUtil.checkIsNotNull(likeStatus)) {

            if (likeStatus.equals("0")) {
                imgLike.setImageResource(R.mipmap.icon_unlike3);
            } else {
                imgLike.setImageResource(R.mipmap.icon_like3);

            }
        } else {
            imgLike.setImageResource(R.mipmap.icon_unlike3);

        }
    }

    /**
     * ButterKnife routes clicks on all listed ids here.
     */
    @OnClick({R.id.img_right, R.id.ll_comment, R.id.tv_like_num, R.id.ll_like, R.id.iv_back, R.id.tv_send, R.id.rl_gif, R.id.ll_comment_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment_bottom:
            case R.id.ll_comment:
            case R.id.tv_send:

                if (UserHelpUtils.checkLogin(this)) {
                    // Every comment entry point opens a top-level comment box, with no target
                    // comment and appoint -1.
                    sendMsgDialog(view, false, null, -1);
                }
                break;
            case R.id.tv_like_num:
            case R.id.ll_like:

                if (UserHelpUtils.checkLogin(this) && mTalkDetailSubEntity != null) {
                    TreeMap<String, Object> map = new TreeMap<>();
                    map.put("id", id);
                    // type "1" asks to like when the post is not liked yet (status null/empty or
                    // "0"), otherwise "0" asks to unlike. contentType 2 is also sent with comments
                    // and replies.
                    map.put("type", !MyUtil.checkIsNotNull(mTalkDetailSubEntity.getLikeStatus()) || mTalkDetailSubEntity.getLikeStatus().equals("0") ? "1" : "0");
                    map.put("contentType", 2);
                    quanziPresenter.changeLike(this, map, userId);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_right:

                // Passes the post's topic name, description and author icon, with type "2" and the
                // post id, to the share screen, started with request code 111.
                Intent mIntent = new Intent(this, ShareQuanziDialogActivity.class);
                mIntent.putExtra("title", mTalkDetailSubEntity.getTalkNames());
                mIntent.putExtra("content", mTalkDetailSubEntity.getDescription());
                mIntent.putExtra("iconUrl", mTalkDetailSubEntity.getUserIcon());
                mIntent.putExtra("type", "2");
                mIntent.putExtra("id", id);
                startActivityForResult(mIntent, 111);

                break;
            case R.id.rl_gif:
                // The GIF tap opens the video detail screen with the post id as worldId.
                Intent i = new Intent(this, VideoDetailActivity.class);
                i.putExtra("subType", "2");
                i.putExtra("worldId", id);
                startActivityForResult(i, 2);
                break;
            default:
                break;
        }
    }

    /**
     * 设置点赞
     *
     * @param result
     */
    @Override
    public void showResult(int result) {

        // The result argument is not read; the local state is flipped instead. For example, status
        // "1" with count "5" becomes "0" and "4", and any other status raises the count by one and
        // sets "1". Integer.valueOf throws if the count is not numeric.
        if ("1".equals(mTalkDetailSubEntity.getLikeStatus())) {
            imgLike.setImageResource(R.mipmap.icon_unlike3);
            int num = Integer.valueOf(mTalkDetailSubEntity.getPraiseCount()) - 1;
            mTalkDetailSubEntity.setPraiseCount("" + num);
            mTalkDetailSubEntity.setLikeStatus("0");
        } else {
            imgLike.setImageResource(R.mipmap.icon_like3);
            int num = Integer.valueOf(mTalkDetailSubEntity.getPraiseCount()) + 1;
            mTalkDetailSubEntity.setPraiseCount("" + num);
            mTalkDetailSubEntity.setLikeStatus("1");
        }
        tvLikeNum.setText("" + mTalkDetailSubEntity.getPraiseCount());

        // Sets the new like status and count as this activity's RESULT_OK data, which the starting
        // activity receives when this screen finishes.
        Intent intent = new Intent();
        intent.putExtra("likeStatus", mTalkDetailSubEntity.getLikeStatus());
        intent.putExtra("praiseCount", mTalkDetailSubEntity.getPraiseCount());
        setResult(RESULT_OK, intent);
    }

    /**
     * This screen has no use for these IQuanziView callbacks, so they do nothing.
     */
    @Override
    public void showResult(Mements mements) {

    }

    @Override
    public void showResult(List<Mements> mementRows) {

    }

    @Override
    public void showRecommendResult(List<QuanziRecommend> quanziRecommends) {

    }

    @Override
    public void showResult() {
        //每次评论回调
        LogUtils.d("yang", "评论成功");
        // After a top-level comment, the list is rebuilt from page 1 and the stored reply pages
        // are dropped, since they describe rows that no longer exist.
        if (!mIsReply) {
            commentCurrent = 1;
            comChildPageMap.clear();
            commentsPresenter.getCommentsList(this, id, commentCurrent);
        }
    }


    @Override
    public void showFirstCommentResult(List<Comments> extracted, int count) {
        // The header count is set only for the first page.
        if (commentCurrent == 1) {
            if (tvCommentNum != null) {
                tvCommentNum.setText("共" + count + "条评论");
            } else {
                tvCommentNum.setText("共0条评论");
            }
        }
        List<Comments> comments = new ArrayList<>();
        // Flattens each comment into rows. For example, two comments where only the first has
        // replies give [P1, MORE1, LINE, P2, LINE]. Each parent and "more" row gets commentId =
        // the comment's id, which later reply requests use.
        for (int i = 0; i < extracted.size(); i++) {
            extracted.get(i).setItemType(Comments.PIRENTCOM);
            extracted.get(i).commentId = extracted.get(i).id;
            comments.add(extracted.get(i));
            if (extracted.get(i).replyCount > 0) {
                Comments comments1 = new Comments(Comments.MORECOM);
                comments1.commentId = extracted.get(i).id;
                comments.add(comments1);
            }
            comments.add(new Comments(Comments.LINE));
        }
        // Page 1 replaces the data and switches between the list and the empty-state text; later
        // pages append.
        if (commentCurrent == 1) {
            if (comments.size() > 0) {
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

        // Pages are treated as 10 items: a shorter page ends load-more, and a full page keeps it
        // active for the next request.
        if (extracted.size() < 10) {
            commentDialogMutiAdapter.loadMoreEnd(false);

        } else {
            commentDialogMutiAdapter.loadMoreComplete();

        }
    }

    @Override
    public void showSecondCommentResult(List<Reply> extracted, int appoint) {
        // Each reply becomes a child row with the fields copied from the Reply, including its
        // commentId.
        List<Comments> comments = new ArrayList<>();
        for (Reply reply : extracted) {
            Comments comment = new Comments();
            comment.setItemType(Comments.CHILDCOM);
            comment.userNickName = reply.userNickName;
            comment.userIcon = reply.userIcon;
            comment.content = reply.content;
            comment.ct = reply.ct;
            comment.commentId = reply.commentId;
            comment.replyuserId = reply.replyuserId;
            comment.userId = reply.userId;
            comments.add(comment);
        }
        List<Comments> data = commentDialogMutiAdapter.getData();
        // Inserting at the "more" row's index moves that row to appoint + size. For example, with
        // appoint 1 and 3 replies, the replies take 1..3 and row 4 turns into "close" because 3 <
        // 10.
        data.addAll(appoint, comments);
        if (extracted.size() < 10) {//代表加载完
            data.get(appoint + extracted.size()).setItemType(Comments.CLOSECOM);
        }
        commentDialogMutiAdapter.notifyDataSetChanged();
    }


    @Override
    public void showLoading() {
        // Called by the presenters around their requests.
        rLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        rLoadingDialog.dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    /**
     * Any open dialog is discarded and a new one is built, so the send listener holds this call's
     * isReply and target comment.
     */
    private void sendMsgDialog(View view, final boolean isReply, final Comments mComments, final int appoint) {
        dismissInputDialog();
        if (view != null) {
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(TalkDetailSubActivity.this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Stored before sending so showResult() knows which kind of post just
                    // succeeded.
                    mIsReply = isReply;
                    if (isReply) {
                        // The reply goes to the tapped thread's commentId, with the current user
                        // as both userId and replyuserId.
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("commentId", mComments.commentId);
                        map.put("content", msg);
                        map.put("userId", userId);
                        map.put("replyuserId", userId);
                        map.put("contentType", 2);

                        // The reply row is shown at once, using the stored nickname and icon and
                        // the current time in milliseconds as ct.
                        SharedPreferences sp = getSharedPreferences("loginToken", MODE_PRIVATE);
                        String nickname = sp.getString("nickname", "");
                        String icon = sp.getString("icon", "");
                        Comments comments = new Comments();
                        comments.userNickName = nickname;
                        comments.userIcon = icon;
                        comments.content = msg;
                        comments.ct = "" + System.currentTimeMillis();
                        comments.commentId = mComments.commentId;
                        comments.replyuserId = userId;
                        comments.userId = userId;
                        comments.setItemType(Comments.CHILDCOM);
                        // The new row goes right after the tapped row, and the list scrolls to it.
                        if (mComments.replyCount > 0) {
                            commentDialogMutiAdapter.getData().add(comSendPosition + 1, comments);
                            commentDialogMutiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);
                        } else {
                            commentDialogMutiAdapter.getData().add(comSendPosition + 1, comments);
                            commentDialogMutiAdapter.notifyDataSetChanged();
                            rvComment.smoothScrollToPosition(comSendPosition + 1);
                        }
                        // The request is sent after the local insert; because mIsReply is true,
                        // showResult() will not reload the list.
                        commentsPresenter.addReply(TalkDetailSubActivity.this, map);
                    } else {
                        // A top-level comment is posted against the post id as worldId.
                        TreeMap<String, Object> map = new TreeMap<>();
                        map.put("worldId", id);
                        map.put("content", msg);
                        map.put("contentType", 2);
                        commentsPresenter.addComment(TalkDetailSubActivity.this, map, userId);
                    }

                }

                @Override
                public void dismiss() {
                    // Undoes the scroll made when the dialog opened.
                    scrollLocation(-offsetY);
                }
            });
        }

        showInputTextMsgDialog();
    }

    /**
     * Closes and cancels the dialog, then clears it, so the next sendMsgDialog builds a fresh one.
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

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }


    /**
     * Any exception from the scroll is caught and only its stack trace is printed.
     */
    public void scrollLocation(int offset) {
        try {
            rvComment.smoothScrollBy(0, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets every animation duration to 0 and turns off change animations; returns early for a null
     * list. The cast requires the list's item animator to be a SimpleItemAnimator.
     */
    public void closeDefaultAnimator(RecyclerView mList) {
        if (mList == null) {
            return;
        }
        mList.getItemAnimator().setAddDuration(0);
        mList.getItemAnimator().setChangeDuration(0);
        mList.getItemAnimator().setMoveDuration(0);
        mList.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * These ITalkDetailView callbacks have nothing to render on this screen.
     */
    @Override
    public void showTopTalkDetailResult(TalkDetailEntity talkDetailEntity) {

    }

    @Override
    public void showTalkDetailListResult(List<TalkEntity> rows) {

    }
}
