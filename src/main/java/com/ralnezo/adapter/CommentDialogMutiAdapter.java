/*
 * Gives each Comments item type its own layout and binds only what that kind shows. Top-level
 * comments and replies get avatar, nickname, content and time. The expand and collapse rows only
 * register their button for child clicks. All such clicks reach the item-child listener the owner
 * sets on the base adapter, and the LINE spacer has nothing to bind.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.Comments;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

/**
 * 评论弹框列表：一级评论、二级回复、展开更多回复、评论间空白、收起回复（Comments.itemType 1-5）
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<Comments, BaseViewHolder> {

    public CommentDialogMutiAdapter(List<Comments> data) {
        super(data);
        addItemType(Comments.PIRENTCOM, R.layout.item_comment_first);
        addItemType(Comments.CHILDCOM, R.layout.item_comment_reply);
        addItemType(Comments.MORECOM, R.layout.item_comment_more);
        addItemType(Comments.LINE, R.layout.item_comment_line);
        addItemType(Comments.CLOSECOM, R.layout.item_comment_close);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comments item) {
        switch (helper.getItemViewType()) {
            case Comments.PIRENTCOM:
            // Both comment kinds share one bind, so both layouts must use the same view ids.
            case Comments.CHILDCOM:
                Glide.with(mContext)
                        .load(item.userIcon)
                        .placeholder(R.mipmap.default_avatar)
                        .error(R.mipmap.default_avatar)
                        .transform(new MyBitmapTransformation(mContext))
                        .into((ImageView) helper.getView(R.id.img_comment_header));
                helper.setText(R.id.tv_comment_name, item.userNickName);
                helper.setText(R.id.tv_comment_content, item.content);
                helper.setText(R.id.tv_comment_time, showTime(item.ct));
                // 点评论内容回复这条评论
                helper.addOnClickListener(R.id.ll_comment_content);
                break;
            case Comments.MORECOM:
                // Registering the id is what delivers taps on this button, with the row position,
                // to the owner's OnItemChildClickListener.
                helper.addOnClickListener(R.id.tv_comment_more);
                break;
            case Comments.CLOSECOM:
                helper.addOnClickListener(R.id.tv_comment_close);
                break;
            default:
                break;
        }
    }

    /**
     * 评论时间：毫秒数显示为距今多久，其它原样显示
     */
    private String showTime(String ct) {
        if (!MyUtil.checkIsNotNull(ct)) {
            return "";
        }
        try {
            return TimeUtils.formatTimeDifference(Long.parseLong(ct));
        } catch (NumberFormatException e) {
            return ct;
        }
    }
}
