/*
 * Renders adoption listings through BaseQuickAdapter using the item_pet_adopt layout. The view
 * fields belong to the adapter rather than to a holder, so convert rebinds them with ButterKnife
 * to the current row's views before filling them; afterwards they point at whichever row was
 * converted last. Each row shows the imgShouQing marker, the first image, title, city and
 * distance, age and sex, the content text, and three tags whose color shows whether a flag is set.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AdoptListEntity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class PetAdoptAdapter extends BaseQuickAdapter<AdoptListEntity, BaseViewHolder> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ym)
    SuperTextView tvYm;
    @BindView(R.id.tv_qc)
    SuperTextView tvQc;
    @BindView(R.id.tv_jy)
    SuperTextView tvJy;
    @BindView(R.id.img_shouqing)
    ImageView imgShouQing;

    public PetAdoptAdapter(List<AdoptListEntity> data) {
        super(R.layout.item_pet_adopt, data);
    }

    /**
     * Parsed once per adapter; blue marks a tag whose flag is "1", gray any other value.
     */
    private int blueColor = Color.parseColor("#46AAEC");
    private int grayColor = Color.parseColor("#C7C7C7");

    @Override
    protected void convert(BaseViewHolder helper, AdoptListEntity item) {
        // Must run before any field is used; without it the fields would still hold the previous
        // row's views, or be null on the first call.
        ButterKnife.bind(this, helper.itemView);
        String status = item.getStatus();
        // imgShouQing shows only when status passes checkIsNotNull and equals "1"; any other case
        // hides it.
        if (MyUtil.checkIsNotNull(status)) {
            switch (status) {
                case "1":
                    imgShouQing.setVisibility(View.VISIBLE);
                    break;
                default:
                    imgShouQing.setVisibility(View.GONE);
                    break;
            }
        } else {
            imgShouQing.setVisibility(View.GONE);
        }
        // Images is a comma-separated list and only the first entry is loaded, so "a.jpg,b.jpg"
        // loads a.jpg; with no images the grey default shows.
        if (MyUtil.checkIsNotNull(item.getImages())) {
            String[] split = item.getImages().split(",");
            Glide.with(mContext).load(split[0]).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(ivPet);
        } else {
            ivPet.setImageResource(R.mipmap.img_default_grey2);
        }

        String title = item.getTitle();
        tvTitle.setText(title);
        if (MyUtil.checkIsNotNull(item.getDistance())) {
            // Distance is read as metres and shown in kilometres to one decimal after the city
            // name, so "1500" gives "1.5km".
            Double distance = Double.parseDouble(item.getDistance());
            tvDistance.setText(item.getUserCityName() + " " + String.format("%.1f", distance / 1000) + "km");
        } else {
            tvDistance.setText(item.getUserCityName() + " 距离未知");
        }
        // Sex "1" maps to 公 and "0" to 母; any other value keeps the 未知 label.
        String res = "未知";
        if (MyUtil.checkIsNotNull("" + item.getSex())) {
            String sex = item.getSex();
            switch (sex) {
                case "1":
                    res = "公";
                    break;
                case "0":
                    res = "母";
                    break;
                default:
                    break;
            }
        }
        String birthday = item.getBirthday();
        // If DateUtil.getTimeBetween throws on a birthday it cannot read, the raw birthday string
        // is shown instead.
        if (MyUtil.checkIsNotNull(birthday)) {
            try {
                tvDes.setText(DateUtil.getTimeBetween(birthday) + " | " + res);
            } catch (Exception e) {
                tvDes.setText(birthday + " | " + res);
            }
        } else {
            tvDes.setText(res);
        }
        tvContent.setText(item.getContent());
        String vaccine = item.getVaccine();
        String killWorm = item.getKillWorm();
        String birth = item.getBirth();
        // The three tags follow one rule: a flag equal to "1" colors text and stroke blue,
        // otherwise gray.
        if (MyUtil.checkIsNotNull(vaccine) && vaccine.equals("1")) {
            tvYm.setTextColor(blueColor);
            tvYm.setStrokeColor(blueColor);
        } else {
            tvYm.setTextColor(grayColor);
            tvYm.setStrokeColor(grayColor);
        }

        if (MyUtil.checkIsNotNull(killWorm) && killWorm.equals("1")) {
            tvQc.setTextColor(blueColor);
            tvQc.setStrokeColor(blueColor);
        } else {
            tvQc.setTextColor(grayColor);
            tvQc.setStrokeColor(grayColor);
        }

        if (MyUtil.checkIsNotNull(birth) && birth.equals("1")) {
            tvJy.setTextColor(blueColor);
            tvJy.setStrokeColor(blueColor);
        } else {
            tvJy.setTextColor(grayColor);
            tvJy.setStrokeColor(grayColor);
        }
    }

}
