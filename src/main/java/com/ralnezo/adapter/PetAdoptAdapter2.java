/*
 * Fills each adoption-list row from an AdoptListEntity: pet photo, title, owner name and avatar,
 * distance, region, an age-and-sex line, the img_shouqin marker and three badges driven by the
 * Vaccine, KillWorm and Birth flags. BaseQuickAdapter calls convert for each row it binds. convert
 * first binds the ButterKnife fields declared on the adapter to that row's views and then writes
 * to them, so these fields only ever refer to the row being converted. Status, images, distance,
 * sex and flags arrive as strings and are checked with MyUtil.checkIsNotNull before they are
 * parsed or compared.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.glidetransform.MyBitmapTransformation;

import java.util.List;

public class PetAdoptAdapter2 extends BaseQuickAdapter<AdoptListEntity, BaseViewHolder> {

    /**
     * Used for a badge whose flag is "1"; grayColor is applied to the badges that are hidden.
     */
    private int blueColor = Color.parseColor("#46AAEC");
    private int grayColor = Color.parseColor("#C7C7C7");

    public PetAdoptAdapter2(@Nullable List<AdoptListEntity> data) {
        super(R.layout.item_adopt_list,data);
    }

    /**
     * These fields are bound once per row inside convert, not once per adapter, and each holds the
     * view of the most recently converted row.
     */
    @BindView(R.id.iv_pet) ImageView ivPet;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_distance) TextView tvDistance;
    @BindView(R.id.tv_address) TextView tvAddress;
    @BindView(R.id.tv_des) TextView tvDes;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_ym) SuperTextView tvYm;
    @BindView(R.id.tv_qc) SuperTextView tvQc;
    @BindView(R.id.tv_jy) SuperTextView tvJy;
    @BindView(R.id.img_shouqin) ImageView imgShouQing;
    @BindView(R.id.img_header) ImageView imgHeader;

    @Override
    protected void convert(BaseViewHolder helper, AdoptListEntity item) {
        // This must come before any field below is used; without it the fields would still point
        // at the previous row's views, or be null before the first row.
        ButterKnife.bind(this,helper.itemView);
        String status=item.getStatus();
        // Only status "1" shows the marker. "0", "2", any other value and a missing status all
        // hide it, so a recycled row never keeps a marker from its earlier item.
        if(MyUtil.checkIsNotNull(status)){
            switch (status){
                case "0":
                    imgShouQing.setVisibility(View.GONE);
                    break;
                case "1":
                    imgShouQing.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    imgShouQing.setVisibility(View.GONE);
                    break;
                default:
                    imgShouQing.setVisibility(View.GONE);
                    break;
            }
        }else{
            imgShouQing.setVisibility(View.GONE);
        }
        if(MyUtil.checkIsNotNull(item.getImages())){
            // images is a comma-separated list and only its first entry is loaded; for example
            // "a.jpg,b.jpg" loads "a.jpg".
            String[] images=item.getImages().split(",");
            Glide.with(mContext)
                    .load(images[0])
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .centerCrop()
                    .into(ivPet);
        }else{
            // Set explicitly so a recycled row does not keep the previous pet's photo.
            ivPet.setImageResource(R.mipmap.img_default_grey2);
        }
        tvTitle.setText(item.getTitle());
        // This is replaced by the user's nickname further down when a user object is attached.
        tvName.setText(item.getUserName());
        if(MyUtil.checkIsNotNull(item.getDistance())){
            // distance is a numeric string in metres; parseDouble throws NumberFormatException on
            // non-numeric text, and convert does not catch it.
            Double distance =Double.parseDouble(item.getDistance());

            // Worked cases: 60000 gives ">50km"; exactly 50000 gives "50.0km"; 80 gives "80.0m"
            // from the Double's own toString; 1234 gives "1.2km" through %.1f, which uses the
            // default locale's decimal separator.
            if(distance/1000>50){
                tvDistance.setText(">50km");
            }else if(distance/1000<0.1){
                tvDistance.setText(distance+"m");
            }else {
                tvDistance.setText(String.format("%.1f", distance / 1000) + "km");
            }
        }else{
            tvDistance.setText("距离未知");
        }

        tvAddress.setText(item.getUserRegionName());

        String sex="未知";
        if(MyUtil.checkIsNotNull(""+item.getSex())){
            // "1" maps to 公 and "0" to 母; "-1" and any other value keep the default 未知.
            switch (item.getSex()){
                case "1":
                    sex = "公";
                    break;
                case "0":
                    sex = "母";
                    break;
                case "-1":
                    sex = "未知";
                    break;
            }
        }
        String birthday=item.getBirthday();
        if(MyUtil.checkIsNotNull(birthday)){
            // If DateUtil.getTimeBetween throws for this birthday string, the raw birthday is
            // shown instead, still followed by " | " and the sex.
            try {
                tvDes.setText(DateUtil.getTimeBetween(birthday) + " | " +sex);
            }catch (Exception e){
                tvDes.setText( birthday+ " | " + sex);
            }
        }else{
            tvDes.setText(sex);
        }

        String Vaccine=item.getVaccine();
        String KillWorm=item.getKillWorm();
        String Birth=item.getBirth();
        // Each badge is visible only when its flag is exactly "1". Colour and visibility are set
        // on both branches because the row view may be reused from another item.
        if(MyUtil.checkIsNotNull(Vaccine)&&Vaccine.equals("1")){
            tvYm.setVisibility(View.VISIBLE);
            tvYm.setTextColor(blueColor);
            tvYm.setStrokeColor(blueColor);
        }else{
            tvYm.setTextColor(grayColor);
            tvYm.setStrokeColor(grayColor);
            tvYm.setVisibility(View.GONE);
        }
        if(MyUtil.checkIsNotNull(KillWorm)&&KillWorm.equals("1")){
            tvQc.setVisibility(View.VISIBLE);
            tvQc.setTextColor(blueColor);
            tvQc.setStrokeColor(blueColor);
        }else{
            tvQc.setTextColor(grayColor);
            tvQc.setStrokeColor(grayColor);
            tvQc.setVisibility(View.GONE);
        }
        if(MyUtil.checkIsNotNull(Birth)&&Birth.equals("1")){
            tvJy.setVisibility(View.VISIBLE);
            tvJy.setTextColor(blueColor);
            tvJy.setStrokeColor(blueColor);
        }else{
            tvJy.setTextColor(grayColor);
            tvJy.setStrokeColor(grayColor);
            tvJy.setVisibility(View.GONE);
        }
        // With no user object the avatar view is left as it was, and tvName keeps the
        // getUserName() text set above.
        if(item.getUser()!=null){
            Glide.with(mContext).load(item.getUser().getIcon())
                    .placeholder(R.mipmap.default_avatar)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有版本的图像
                    .error(R.mipmap.default_avatar)
                    .transform(new MyBitmapTransformation(mContext))
                    .into(imgHeader);
            tvName.setText(item.getUser().getNickname());
        }
    }
}
