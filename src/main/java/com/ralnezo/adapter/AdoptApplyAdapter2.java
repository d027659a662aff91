/*
 * Shows one adoption application per row: the time applied, the applicant's avatar and nickname,
 * the first pet photo and the pet title. Each convert call first binds the row's views into the
 * adapter fields through ButterKnife, then fills them.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptApplyEntity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;

import java.util.List;

public class AdoptApplyAdapter2 extends BaseQuickAdapter<AdoptApplyEntity, BaseViewHolder> {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.img_heart)
    ImageView imgHeart;
    @BindView(R.id.img_pet)
    ImageView imgPet;
    @BindView(R.id.tv_pet_name)
    TextView tvPetName;
    @BindView(R.id.ll_day)
    LinearLayout llDay;

    public AdoptApplyAdapter2(List<AdoptApplyEntity> data) {
        super(R.layout.item_my_adopt2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AdoptApplyEntity item) {
        ButterKnife.bind(this, holder.itemView);
        // The day block is hidden on every bind, and tvDay and imgHeart are never filled here.
        // INVISIBLE still keeps the block's space in the layout.
        llDay.setVisibility(View.INVISIBLE);
        tvTime.setText("申请时间: " + TimeUtils.formatTimeDifference4(item.getCt()));
        // The same grey image serves as the placeholder while loading and as the error image.
        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(imgHeader);
        tvUserName.setText(item.getNickname());
        if(MyUtil.checkIsNotNull(item.getImage())) {
            // The image string holds comma-separated URLs, and only the first is loaded. For
            // example, "a.jpg,b.jpg" loads a.jpg, and a string with no comma loads whole.
            String[] s = item.getImage().split(",");
            Glide.with(mContext)
                    .load(s[0])
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .centerCrop()
                    .into(imgPet);
        }else{
            // Set explicitly so a recycled row does not keep an earlier pet's photo.
            imgPet.setImageResource(R.mipmap.img_default_grey2);
        }
        tvPetName.setText(item.getTitle());
    }
}
