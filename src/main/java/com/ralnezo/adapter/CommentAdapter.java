/*
 * One convert serves both layouts the caller passes in. The shared part sets name, avatar,
 * content, time, spec and stars, then returns early unless type is 2. Only type 2 goes on to the
 * image strip and the merchant reply. An anonymous comment shows fixed text and the default avatar
 * in place of the user's own.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CommentListEntity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;

/**
 * 商品/服务评论：type 1 详情页里的一条预览，type 2 评论列表（带图片与商家回复）
 */
public class CommentAdapter extends BaseQuickAdapter<CommentListEntity, BaseViewHolder> {

    private int type;

    public CommentAdapter(int layoutResId, List<CommentListEntity> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListEntity item) {
        // "1" marks an anonymous comment: no name or avatar of the user is shown.
        boolean anonymous = "1".equals(item.getAnonymity());
        helper.setText(R.id.tv_name, anonymous ? "匿名用户" : item.getUserName());
        Glide.with(mContext)
                .load(anonymous ? null : item.getUserIcon())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(mContext))
                .into((ImageView) helper.getView(R.id.iv_icon));
        helper.setText(R.id.tv_content, item.getContent());
        // ct is milliseconds from the API; a date text is shown as it comes.
        String ct = MyUtil.checkIsNotNull(item.getCt()) ? item.getCt() : "";
        // Only an all-digit string goes through DateUtil.timeToStr. Any string with another
        // character is shown unchanged, and an empty ct stays empty because "" does not match \d+.
        helper.setText(R.id.tv_time, ct.matches("\\d+") ? DateUtil.timeToStr(ct) : ct);
        // Without a spec name the line is set to "" and stays blank.
        helper.setText(R.id.tv_spec, MyUtil.checkIsNotNull(item.getSpecName()) ? "规格:" + item.getSpecName() : "");
        BaseRatingBar ratingBar = helper.getView(R.id.rating_bar);
        // An empty star count shows 5 stars. A non-numeric one makes Float.parseFloat throw during
        // binding.
        ratingBar.setRating(MyUtil.checkIsNotNull(item.getStarNum()) ? Float.parseFloat(item.getStarNum()) : 5f);
        // The image and reply views are touched only for type 2, so a type 1 layout need not
        // contain them.
        if (type != 2) {
            return;
        }
        LinearLayout llImages = helper.getView(R.id.ll_images);
        // Rows are recycled, so thumbnails added for an earlier comment must be removed before new
        // ones are added.
        llImages.removeAllViews();
        if (MyUtil.checkIsNotNull(item.getImages())) {
            // images is split on commas and each URL becomes an 80dp square with a 6dp gap on its
            // right. For example, "a,b" gives two thumbnails.
            for (String url : item.getImages().split(",")) {
                ImageView imageView = new ImageView(mContext);
                int size = MyUtil.dp2px(mContext, 80);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = MyUtil.dp2px(mContext, 6);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(mContext).load(url).placeholder(R.mipmap.img_default_grey2).into(imageView);
                llImages.addView(imageView);
            }
            llImages.setVisibility(View.VISIBLE);
        } else {
            llImages.setVisibility(View.GONE);
        }
        // The reply view is gone when there is no reply. Its text is still set, but it cannot be
        // seen then.
        helper.setGone(R.id.tv_reply, MyUtil.checkIsNotNull(item.getReply()));
        helper.setText(R.id.tv_reply, "商家回复：" + item.getReply());
    }
}
