/*
 * Fills one card per adoption post the user released, using BaseQuickAdapter's convert. Each
 * convert first binds the annotated fields to the current row's views, then sets the first photo,
 * a status line, title, age and sex line, content, three health tags colored blue or gray, and a
 * delete button that reports the row's position and item to the registered listener.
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

public class MyAdoptReleaseAdapter extends BaseQuickAdapter<AdoptListEntity, BaseViewHolder> {

    /**
     * These fields belong to the adapter, not to a holder, and point at whichever row convert
     * bound most recently.
     */
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.tv_apply_people)
    TextView tvApplyPeople;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_ym)
    SuperTextView tvYm;
    @BindView(R.id.tv_qc)
    SuperTextView tvQc;
    @BindView(R.id.tv_jy)
    SuperTextView tvJy;
    @BindView(R.id.tv_del)
    SuperTextView tvDel;

    /**
     * Blue marks a health tag whose flag is "1"; gray marks any other value or a missing one.
     */
    private int blueColor = Color.parseColor("#46AAEC");
    private int grayColor = Color.parseColor("#C7C7C7");

    public MyAdoptReleaseAdapter(List<AdoptListEntity> data) {
        super(R.layout.item_my_adopt_release, data);
    }

    /**
     * Receives the adapter position and the item when a row's delete button is tapped.
     */
    public interface ButtonClickListener {
        void buttonClickListener(int position, AdoptListEntity itemData);
    }

    private ButtonClickListener buttonClickListener;

    @Override
    protected void convert(BaseViewHolder helper, AdoptListEntity item) {
        // Must run before any field is used, otherwise the fields would still point at the
        // previously converted row.
        ButterKnife.bind(this, helper.itemView);
        if (MyUtil.checkIsNotNull(item.getImages())) {
            // Images are a comma-separated list and only the first is shown, so "a.jpg,b.jpg"
            // loads "a.jpg"; with no images the grey default is set directly.
            String[] imgs = item.getImages().split(",");
            Glide.with(mContext).load(imgs[0]).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(ivPet);
        } else {
            ivPet.setImageResource(R.mipmap.img_default_grey2);
        }

        String status = item.getStatus();
        if (MyUtil.checkIsNotNull(status)) {
            // Code "0" shows the number of applicants, "1" adoption succeeded, "2" awaiting review
            // and "3" review rejected; any other code leaves the line's text unchanged.
            switch (status) {
                case "0":
                    tvApplyPeople.setText("已有" + item.getUserCount() + "人申请");
                    break;
                case "1":
                    tvApplyPeople.setText("领养成功");
                    break;
                case "2":
                    tvApplyPeople.setText("待审核");
                    break;
                case "3":
                    tvApplyPeople.setText("审核已拒绝");
                    break;
            }
        }

        String title = item.getTitle();
        tvTitle.setText(title);
        // Defaults to the unknown label and changes only for "0" (female) or "1" (male).
        String sex = "未知";
        if (MyUtil.checkIsNotNull("" + item.getSex())) {
            switch (item.getSex()) {
                case "0":
                    sex = "母";
                    break;
                case "1":
                    sex = "公";
                    break;
            }
        }

        String birthdayStr = item.getBirthday();
        if (MyUtil.checkIsNotNull(birthdayStr)) {
            // The age text is derived from the birthday; if that derivation throws, the raw
            // birthday string is shown instead, giving for example "birthday | sex".
            try {
                tvDes.setText(DateUtil.getTimeBetween(birthdayStr) + " | " + sex);
            } catch (Exception e) {
                tvDes.setText(birthdayStr + " | " + sex);
            }
        } else {
            tvDes.setText(sex);
        }
        tvContent.setText(item.getContent());

        String vaccine = item.getVaccine();
        String killWorm = item.getKillWorm();
        String birth = item.getBirth();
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

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    // The position is read when tapped, not when bound, so it follows later moves
                    // of the row; nothing happens when no listener is set.
                    buttonClickListener.buttonClickListener(helper.getAdapterPosition(), item);
                }
            }
        });
    }

    /**
     * Registers the delete listener; a later call replaces the earlier one.
     */
    public void setOnButtonOnClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
}
