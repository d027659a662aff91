/*
 * Binds one feed post to each row of item_new_circle. A row shows the author avatar, name,
 * relative time, text, like and comment counts, a follow button, an optional linked item, a topic
 * tag and an address. It also shows either a three-column image grid or a single GIF. Each convert
 * call first points the adapter's @BindView fields at the current row's views, so every later step
 * in that call reads this row. Follow and like taps go to the ButtonOnClickListener given to
 * setOnButtonClickListener, while avatar, linked-item and image taps start activities directly.
 */
package com.ralnezo.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CircleEntity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.my.imgvideo.PreviewPicActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.ui.store.MerchantPrivateDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;
import com.ralnezo.utils.UserHelpUtils;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<CircleEntity, BaseViewHolder> {
    /**
     * These fields are shared by all rows: ButterKnife.bind in convert repoints them at whichever
     * row is being bound, so they refer to the right views only inside convert.
     */
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_follow)
    SuperTextView tvFollow;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_guanlian_header)
    ImageView imgGuanlianHeader;
    @BindView(R.id.tv_guanlian_title)
    TextView tvGuanlianTitle;
    @BindView(R.id.tv_guanlian_price)
    TextView tvGuanlianPrice;
    @BindView(R.id.ll_guanlian)
    LinearLayout llGuanlian;
    @BindView(R.id.tv_canyu)
    TextView tvCanyu;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.img_gif)
    ImageView imgGif;
    @BindView(R.id.card_gif)
    CardView cardGif;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_comment)
    SuperTextView tvComment;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    /**
     * Replaced with a new adapter each time a row with images is bound, so it ends up holding the
     * grid adapter of the last such row.
     */
    private SubCircleImageAdapter subCircleImageAdapter;
    /**
     * Receives follow and like taps; while it is null, those taps do nothing.
     */
    ButtonOnClickListener buttonOnClickListener;

    /**
     * Every row uses the item_new_circle layout, and the given list becomes BaseQuickAdapter's
     * backing data.
     */
    public CircleAdapter(List<CircleEntity> data) {
        super(R.layout.item_new_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleEntity item) {
        // Must run before any field is used below, because it looks up this row's views and stores
        // them in the shared fields.
        ButterKnife.bind(this, helper.itemView);
        Glide.with(mContext)
                .load(item.getUserIcon())
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)
                .transform(new MyBitmapTransformation(mContext))
                .into(imgHeader);
        tvName.setText(item.getUserNickName());
        tvContent.setText(item.getDescription());

        // Counts of 10000 and above are shown in units of ten thousand with one decimal and a w
        // suffix: 12345 becomes 1.2345, is formatted as 1.2 and is shown as 1.2w, while 9999 is
        // shown as is.
        if (item.getPraiseCount() >= 10000) {
            double count = Double.parseDouble(item.getPraiseCount() / 10000.0 + "");
            String like = String.format("%.1f", count);
            tvLikeNum.setText(like + "w");
        } else {
            tvLikeNum.setText(item.getPraiseCount() + "");
        }
        // Only the exact value "0" shows the empty icon among non-null values; any other value
        // shows the filled icon, and a value that fails MyUtil.checkIsNotNull also shows the empty
        // one.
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

        // ct is read as a numeric timestamp; if it is missing or not a number, the exception is
        // swallowed and tvTime keeps the text it already had.
        try {
            String ct = item.getCt();
            if (MyUtil.checkIsNotNull(ct)) {
                long timeStamp = Long.parseLong(ct);
                tvTime.setText(TimeUtils.formatTimeDifference6(timeStamp));
            }
        } catch (Exception e) {

        }
        // Status "0" styles the button as a solid teal prompt with white text, and "1" as a white
        // button with grey outline and text. Any other value leaves the previous styling and text
        // in place.
        if (item.getFocusStatus().equals("0")) {
            tvFollow.setSolid(Color.parseColor("#1BBBAF"));
            tvFollow.setStrokeColor(Color.parseColor("#1BBBAF"));
            tvFollow.setText("关注");
            tvFollow.setTextColor(Color.parseColor("#ffffff"));
        } else if (item.getFocusStatus().equals("1")) {
            tvFollow.setSolid(Color.parseColor("#ffffff"));
            tvFollow.setStrokeColor(Color.parseColor("#A6A6A6"));
            tvFollow.setText("已关注");
            tvFollow.setTextColor(Color.parseColor("#A6A6A6"));
        }

        // The linked-item block appears only when a related id is present, and its price is
        // prefixed with a yuan sign.
        if (MyUtil.checkIsNotNull(item.getRelateId())) {
            llGuanlian.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getRelateImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.img_default_grey)
                    .error(R.mipmap.img_default_grey)
                    .into(imgGuanlianHeader);
            tvGuanlianTitle.setText(item.getRelateTitle());
            tvGuanlianPrice.setText("¥" + item.getRelatePrice());
        } else {
            llGuanlian.setVisibility(View.GONE);
        }

        if (MyUtil.checkIsNotNull(item.getTalkName())) {
            tvCanyu.setVisibility(View.VISIBLE);
            tvCanyu.setText(item.getTalkName());
        } else {
            tvCanyu.setVisibility(View.GONE);
        }

        // A zero count shows a fixed text label instead of the digit 0.
        if (item.getCommentsCount() != 0) {
            tvCommentNum.setText(item.getCommentsCount() + "");
        } else {
            tvCommentNum.setText("评论");
        }

        if (MyUtil.checkIsNotNull(item.getAddressName())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(item.getAddressName());
        } else {
            tvAddress.setVisibility(View.GONE);
        }

        // A null or empty image string makes the row show the GIF card instead of the grid.
        if (TextUtils.isEmpty(item.getImage())) {
            cardGif.setVisibility(View.VISIBLE);
            rvImg.setVisibility(View.GONE);
            Glide.with(mContext)
                    .asGif()
                    .load(item.getGif())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.img_default_grey)
                    .error(R.mipmap.img_default_grey)
                    .into(imgGif);
        } else {
            cardGif.setVisibility(View.GONE);
            rvImg.setVisibility(View.VISIBLE);
            // A new grid adapter and layout manager are attached on every bind, so the grid holds
            // only this post's images.
            subCircleImageAdapter = new SubCircleImageAdapter(new ArrayList<>());
            rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvImg.setAdapter(subCircleImageAdapter);
            // The image field is a comma-separated list of URLs: "a.jpg,b.jpg" gives two cells,
            // and because String.split drops trailing empty pieces, "a.jpg," gives one.
            String[] split = item.getImage().split(",");
            List<String> listImage = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                listImage.add(split[i]);
            }
            subCircleImageAdapter.setNewData(listImage);

            // The preview receives the whole list plus the tapped index so it can open on that
            // picture; listImage is an ArrayList, which is why the Serializable cast holds.
            subCircleImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, PreviewPicActivity.class);
                    intent.putExtra("urls", (Serializable) listImage);
                    intent.putExtra("currentPosition", position);
                    mContext.startActivity(intent);
                }
            });
        }

        llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's page only when UserHelpUtils.checkLogin returns true.
                if (UserHelpUtils.checkLogin(mContext)) {
                    Intent intent = new Intent(mContext, MerchantPrivateDetailActivity.class);
                    intent.putExtra("userId", item.getUserId());
                    mContext.startActivity(intent);
                }
            }
        });

        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonOnClickListener != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // reflects later inserts and removals; it is RecyclerView.NO_POSITION (-1) if
                    // the row has left the adapter.
                    buttonOnClickListener.onFollowButtonClickListener(helper.getAdapterPosition(), item);
                }
            }
        });

        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.onLikeButtonClickListener(helper.getAdapterPosition(), item);
                }
            }
        });

        llGuanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The relate type picks the detail screen: "1" opens goods, "2" a service and "3"
                // a pet, each receiving the related id under its own extra key; any other type
                // does nothing.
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

    /**
     * Passing null turns follow and like taps back into no-ops.
     */
    public void setOnButtonClickListener(ButtonOnClickListener buttonOnClickListener) {
        this.buttonOnClickListener = buttonOnClickListener;
    }

    /**
     * Callbacks for the follow and like taps; the host receives the row's adapter position at tap
     * time and the entity that row was bound to.
     */
    public interface ButtonOnClickListener {
        void onFollowButtonClickListener(int pos, CircleEntity entity);

        void onLikeButtonClickListener(int pos, CircleEntity entity);
    }

}
