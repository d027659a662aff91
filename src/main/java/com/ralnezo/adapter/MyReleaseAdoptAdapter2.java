/*
 * Binds MyAdoptListEntity2 rows into item_my_adopt2 as a card with a handover time and the user's
 * avatar and nickname. It also shows the first pet image and the title. Each convert rebinds the
 * shared ButterKnife fields to the row and hides the day section. Both images are loaded through
 * Glide with img_default_grey2 as placeholder and error image. tvDay and imgHeart are bound but
 * never written here, so they keep whatever the layout gives them. The type passed to the
 * constructor is stored but not read in this class.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyAdoptListEntity2;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.TimeUtils;

import java.util.List;

public class MyReleaseAdoptAdapter2 extends BaseQuickAdapter<MyAdoptListEntity2, BaseViewHolder> {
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

    private int type;

    public MyReleaseAdoptAdapter2(@Nullable List<MyAdoptListEntity2> data, int type) {
        super(R.layout.item_my_adopt2, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAdoptListEntity2 item) {
        // Retargets the shared fields to this row's views before any of them are touched.
        ButterKnife.bind(this, helper.itemView);
        // Hidden on every bind, so the day block never shows in this list. It still takes up space
        // because INVISIBLE keeps its layout.
        llDay.setVisibility(View.INVISIBLE);
        // The time text is built by TimeUtils.formatTimeDifference4 from the entity's ct value and
        // prefixed with "送养时间: ".
        tvTime.setText("送养时间: "+ TimeUtils.formatTimeDifference4(item.getCt()));
        Glide.with(mContext).load(item.getIcon()).error(R.mipmap.img_default_grey2).
                placeholder(R.mipmap.img_default_grey2).centerCrop().into(imgHeader);
        tvUserName.setText(item.getNickname());
        if (MyUtil.checkIsNotNull(item.getImages())) {
            // Only the first entry of the comma-separated list is shown, e.g. "p1.jpg" from
            // "p1.jpg,p2.jpg". If the images check fails, the grey default image is set directly.
            String[] images = item.getImages().split(",");
            Glide.with(mContext).load(images[0]).error(R.mipmap.img_default_grey2).
                    placeholder(R.mipmap.img_default_grey2).centerCrop().into(imgPet);
        } else {
            imgPet.setImageResource(R.mipmap.img_default_grey2);
        }
        tvPetName.setText(item.getTitle());

        item.getFailStatus();
        item.getSuccessStatus();
    }
}
