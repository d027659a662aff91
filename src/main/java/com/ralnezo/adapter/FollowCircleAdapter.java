/*
 * Binds one post per CircleEntity. Each post has the author's avatar and name, text, time, like
 * and comment counts, topic and address, and up to two linked-item cards. It also has either a
 * single GIF or an auto-paging image banner with a page counter. On every convert, ButterKnife
 * fills the adapter's own view fields from the row being bound, and all setup in that call goes
 * through those fields. Share and like taps go to an optional ButtonOnClickListener. Taps on the
 * author open a profile page after a login check, and taps on a linked card open the goods,
 * service or pet detail page chosen by relateType.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.adapter.holder.FollowBannerViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.store.MerchantPrivateDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;
import com.ralnezo.widget.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class FollowCircleAdapter extends BaseQuickAdapter<CircleEntity, BaseViewHolder> {

    /**
     * These fields belong to the adapter, not to a holder. They point at the views of whichever
     * row convert bound last.
     */
    @BindView(R.id.tv_share)
    ImageView tvShare;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.tv_banner_num)
    SuperTextView tvBannerNum;
    @BindView(R.id.img_guanlian_header)
    ImageView imgGuanlianHeader;
    @BindView(R.id.tv_guanlian_price)
    TextView tvGuanlianPrice;
    @BindView(R.id.card_guanlian)
    CardView cardGuanlian;
    @BindView(R.id.tv_guanlian_price2)
    TextView tvGuanlianPrice2;
    @BindView(R.id.card_guanlian2)
    CardView cardGuanlian2;
    @BindView(R.id.img_guanlian_header2)
    ImageView imgGuanlianHeader2;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_canyu)
    TextView tvCanyu;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rel_img)
    RelativeLayout relImg;
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.card_gif)
    CardView cardGif;

    public FollowCircleAdapter(List<CircleEntity> data) {
        super(R.layout.item_follow_circle, data);
    }

    /**
     * Left null until setOnButtonClickListener is called. Share and like clicks check for null
     * first.
     */
    ButtonOnClickListener buttonOnClickListener;

    @Override
    protected void convert(BaseViewHolder helper, CircleEntity item) {
        // Rebinding here is needed before any field is touched, so that the fields point at this
        // row's views and not the previous row's.
        ButterKnife.bind(this, helper.itemView);

        Glide.with(mContext).load(item.getUserIcon())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar).transform(new MyBitmapTransformation(mContext))
                .into(imgHeader);
        tvName.setText(item.getUserNickName());
        tvContent.setText(item.getDescription());
        // Counts of 10000 and above are shown in units of ten thousand with one decimal, using the
        // default locale. For example, 12345 gives 1.2345, which is formatted as "1.2" and shown
        // as "1.2w". 9999 is shown as "9999".
        if (item.getPraiseCount() >= 10000) {
            tvLikeNum.setText(String.format("%.1f", Double.parseDouble("" + item.getPraiseCount() / 10000.0)) + "w");
        } else
            tvLikeNum.setText("" + item.getPraiseCount());

        // Only the exact status "0", or a status that fails MyUtil.checkIsNotNull, shows the empty
        // icon. Every other value shows the filled icon.
        String praiseStatus = item.getPraiseStatus();
        if (MyUtil.checkIsNotNull(praiseStatus)) {
            if (praiseStatus.equals("0")) {
                imgLike.setImageResource(R.mipmap.icon_unfavorites);
            } else {
                imgLike.setImageResource(R.mipmap.icon_favorites);
            }
        } else {
            imgLike.setImageResource(R.mipmap.icon_unfavorites);
        }
        // ct is parsed as a long. If parsing or formatting fails, the exception is swallowed and
        // tvTime keeps whatever text it had.
        try {
            if (MyUtil.checkIsNotNull(item.getCt())) {
                tvTime.setText(TimeUtils.formatTimeDifference6(Long.parseLong(item.getCt())));
            }
        } catch (Exception e) {
        }
        // Both linked cards show the same image and price from the entity. Both are shown or
        // hidden together, depending only on relateId.
        if (MyUtil.checkIsNotNull(item.getRelateId())) {
            cardGuanlian.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getRelateImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.img_default_grey).error(R.mipmap.img_default_grey).into(imgGuanlianHeader);
            // The price is shown as stored, with "¥" in front.
            tvGuanlianPrice.setText("¥" + item.getRelatePrice());
            cardGuanlian2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getRelateImage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.img_default_grey).error(R.mipmap.img_default_grey).into(imgGuanlianHeader2);
            tvGuanlianPrice2.setText("¥" + item.getRelatePrice());
        } else {
            cardGuanlian.setVisibility(View.GONE);
            cardGuanlian2.setVisibility(View.GONE);
        }
        // The topic line is hidden when there is no talkName, so it takes no space.
        if (MyUtil.checkIsNotNull(item.getTalkName())) {
            tvCanyu.setVisibility(View.VISIBLE);
            tvCanyu.setText(item.getTalkName());
        } else {
            tvCanyu.setVisibility(View.GONE);
        }

        // A count of 0 shows the word "评论" instead of a number.
        if (item.getCommentsCount() != 0) {
            tvCommentNum.setText("" + item.getCommentsCount());
        } else {
            tvCommentNum.setText("评论");
        }

        if (MyUtil.checkIsNotNull(item.getAddressName())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(item.getAddressName());
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        // An empty or null image string switches the row to GIF mode. The banner area is hidden,
        // and the GIF is loaded from getGif() into imgGif.
        if (TextUtils.isEmpty(item.getImage())) {
            cardGif.setVisibility(View.VISIBLE);
            relImg.setVisibility(View.GONE);
            Glide.with(mContext).asGif().load(item.getGif()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.img_default_grey).error(R.mipmap.img_default_grey).into(imgGif);
        } else {
            cardGif.setVisibility(View.GONE);
            relImg.setVisibility(View.VISIBLE);
            // The image string is a comma-separated list. For example, "a.jpg,b.jpg" becomes two
            // banner pages.
            String[] ss = item.getImage().split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < ss.length; i++) {
                list.add(ss[i]);
            }
            showAdImgList(list, helper.getAdapterPosition());
        }
        // The profile page opens only when UserHelpUtils.checkLogin returns true for the context.
        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserHelpUtils.checkLogin(mContext)) {
                    //跳转到用户主页
                    Intent intent = new Intent(mContext, MerchantPrivateDetailActivity.class);
                    intent.putExtra("userId", item.getUserId());
                    mContext.startActivity(intent);
                }
            }
        });
        //分享
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonOnClickListener != null) {
                    // getAdapterPosition is read when the click happens, so it reflects the row's
                    // current position.
                    buttonOnClickListener.onShareButtonClickListener(helper.getAdapterPosition(), item);
                }
            }
        });
        //点赞
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.onLikeButtonClickListener(helper.getAdapterPosition(), item);
                }
            }
        });
        //关联的第一个
        cardGuanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // relateType "1" opens goods, "2" a service and "3" a pet, each with relateId
                // under its own extra key. Any other value, or one that fails the null check, does
                // nothing.
                if (MyUtil.checkIsNotNull(item.getRelateType())) {

                    switch (item.getRelateType()) {
                        case "1":
                            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", item.getRelateId());
                            mContext.startActivity(intent);
                            break;
                        case "2":
                            Intent intent2 = new Intent(mContext, ServiceDetailActivity.class);
                            intent2.putExtra("serviceId", item.getRelateId());
                            mContext.startActivity(intent2);
                            break;
                        case "3":
                            Intent intent3 = new Intent(mContext, PetDetailActivity.class);
                            intent3.putExtra("petId", item.getRelateId());
                            mContext.startActivity(intent3);
                            break;
                    }
                }
            }
        });
        // The second card repeats the same dispatch, so both cards lead to the same page for a
        // given post.
        cardGuanlian2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyUtil.checkIsNotNull(item.getRelateType())) {

                    switch (item.getRelateType()) {
                        case "1":
                            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", item.getRelateId());
                            mContext.startActivity(intent);
                            break;
                        case "2":
                            Intent intent2 = new Intent(mContext, ServiceDetailActivity.class);
                            intent2.putExtra("serviceId", item.getRelateId());
                            mContext.startActivity(intent2);
                            break;
                        case "3":
                            Intent intent3 = new Intent(mContext, PetDetailActivity.class);
                            intent3.putExtra("petId", item.getRelateId());
                            mContext.startActivity(intent3);
                            break;
                    }
                }
            }
        });


    }

    public void setOnButtonClickListener(ButtonOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }

    /**
     * The implementer receives the post and its adapter position for the like and share buttons.
     */
    public interface ButtonOnClickListener {

        /**
         * 点赞
         */
        void onLikeButtonClickListener(int position, CircleEntity circle);

        /**
         * 分享
         */
        void onShareButtonClickListener(int position, CircleEntity circle);

    }

    /**
     * Loads the image list into the current row's banner, hides its built-in indicator, starts
     * auto paging, and keeps tvBannerNum showing "current/total". The position parameter is not
     * read in this method.
     */
    private void showAdImgList(final List<String> imageList, int position) {
        // The counter view is copied to a local before the page listener is created. The listener
        // then keeps updating this row's counter even after a later convert points tvBannerNum at
        // another row.
        final SuperTextView bannerNum = tvBannerNum;
        // The counter starts at page 1 because the banner begins with its first image.
        tvBannerNum.setText("1/" + imageList.size());
        //设置指示器隐藏
        banner.setIndicatorVisible(false);
        // Each page holder gets the whole image list through setImgList, not only its own image.
        banner.setPages(imageList, new MZHolderCreator<FollowBannerViewHolder>() {
            @Override
            public FollowBannerViewHolder createViewHolder() {
                FollowBannerViewHolder adImageView = new FollowBannerViewHolder();
                adImageView.setImgList(imageList);
                return adImageView;
            }
        });

        //开始自动翻页
        banner.start();

        // Only onPageSelected does any work; the other two callbacks are empty.
        banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pageIndex) {
                // pageIndex starts at 0, so selecting index 1 of three images shows "2/3".
                bannerNum.setText((pageIndex + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
