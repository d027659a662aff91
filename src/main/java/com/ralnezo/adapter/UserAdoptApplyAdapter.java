/*
 * Renders one row per adoption application: each bind attaches the row's views to this adapter's
 * fields, then fills in the status text, a pet photo, age and sex, the description and three
 * colored health tags, and wires the row's button to a listener set from outside. convert calls
 * ButterKnife.bind on every row, and those binds reuse the same fields, so the fields point at
 * whichever row was bound last. All view work for a row therefore has to finish inside its own
 * convert call. The button callback passes the holder's adapter position, read at click time,
 * together with the row's entity.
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
import com.ralnezo.entity.MyAdoptListEntity;
import com.ralnezo.utils.DateUtil;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * 用户领养申请
 * */
public class UserAdoptApplyAdapter extends BaseQuickAdapter<MyAdoptListEntity, BaseViewHolder> {

    /**
     * These view fields are filled through UserAdoptApplyAdapter_ViewBinding each time convert
     * calls ButterKnife.bind, not once per holder.
     */
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_del)
    SuperTextView tvButton;
    /**
     * Tag colors: blue marks a health value of "1", and gray marks any other value or a missing
     * one.
     */
    private int blueColor = Color.parseColor("#46AAEC");
    private int grayColor = Color.parseColor("#C7C7C7");

    /**
     * Rows are inflated from item_user_adopt_apply, and the given list backs the adapter as its
     * data.
     */
    public UserAdoptApplyAdapter(List<MyAdoptListEntity> mementsList) {
        super(R.layout.item_user_adopt_apply, mementsList);
    }

    @Override
    protected void convert(BaseViewHolder helper,final MyAdoptListEntity item) {
        ButterKnife.bind(this, helper.itemView);
        // status picks the branch and adoptStatus refines the under-review case. When adoptStatus
        // is empty, neither the status text nor the button is touched for this row.
        String status = item.getStatus();//领养申请状态；0审核中，1审核通过
        String adoptStatus = item.getAdoptStatus();
        if(MyUtil.checkIsNotNull(adoptStatus)){
            switch (status) {
                // Under review: adoptStatus "0" shows the waiting message, and any other
                // adoptStatus shows that the pet was taken by someone else. The button stays
                // hidden either way.
                case "0":
                    if (adoptStatus.equals("0")) {
                        tvButton.setVisibility(View.GONE);
                        tvApply.setText("您的领养申请正在审核中");
                        tvApply.setTextColor(Color.parseColor("#1BBBAF"));
                    } else {
                        tvApply.setText("很抱歉，宠物已被别人领走了");
                        tvApply.setTextColor(Color.parseColor("#999999"));
                        tvButton.setVisibility(View.GONE);
                    }
                    break;
                // Only the approved case shows the button; any other status value changes nothing
                // here.
                case "1":
                    tvButton.setVisibility(View.VISIBLE);
                    tvApply.setText("您的领养申请已通过");
                    tvApply.setTextColor(Color.parseColor("#999999"));
                    break;
            }
        }

        if(MyUtil.checkIsNotNull(item.getImages())) {
            // images holds comma-separated URLs and only the first is shown, so "a.jpg,b.jpg"
            // loads "a.jpg".
            String[] imagess = item.getImages().split(",");
            Glide.with(mContext)
                .load(imagess[0])
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(ivPet);
        }else {
            ivPet.setImageResource(R.mipmap.img_default_grey2);
        }

        tvTitle.setText(item.getTitle());
        // Sex codes map "-1" to unknown, "0" to female and "1" to male; any other code keeps the
        // unknown default.
        String sex = "未知";
        if (MyUtil.checkIsNotNull("" + item.getSex())) {
            switch ((item.getSex())) {
                case "-1":
                    sex = "未知";
                    break;
                case "0":
                    sex = "母";
                    break;
                case "1":
                    sex = "公";
                    break;
            }
        }
        if (MyUtil.checkIsNotNull(item.getBirthday())) {
            // With a birthday, the line reads the age text from DateUtil, then " | ", then the
            // sex. If DateUtil throws, the raw birthday string takes the age's place. Without a
            // birthday, only the sex shows.
            try {
                tvDes.setText(DateUtil.getTimeBetween(item.getBirthday()) + " | " + sex);
            } catch (Exception e) {
                tvDes.setText(item.getBirthday()+ " | " + sex);
            }
        } else {
            tvDes.setText(sex);
        }

        tvContent.setText(item.getContent());
        String vaccine = item.getVaccine();
        String killWorm = item.getKillWorm();
        String birth = item.getBirth();
        // vaccine, killWorm and birth each set both text and stroke color on every bind, so a
        // recycled row never keeps the previous row's tag colors.
        if(MyUtil.checkIsNotNull(vaccine)){
            if(vaccine.equals("1")){//已完成
                tvYm.setTextColor(blueColor);
                tvYm.setStrokeColor(blueColor);
            }else {
                tvYm.setTextColor(grayColor);
                tvYm.setStrokeColor(grayColor);
            }
        }else {
            tvYm.setTextColor(grayColor);
            tvYm.setStrokeColor(grayColor);
        }

        if(MyUtil.checkIsNotNull(killWorm)){
            if(killWorm.equals("1")){//已完成
                tvQc.setTextColor(blueColor);
                tvQc.setStrokeColor(blueColor);
            }else {
                tvQc.setTextColor(grayColor);
                tvQc.setStrokeColor(grayColor);
            }
        }else {
            tvQc.setTextColor(grayColor);
            tvQc.setStrokeColor(grayColor);
        }

        if(MyUtil.checkIsNotNull(birth)){
            if(birth.equals("1")){//已完成
                tvJy.setTextColor(blueColor);
                tvJy.setStrokeColor(blueColor);
            }else {
                tvJy.setTextColor(grayColor);
                tvJy.setStrokeColor(grayColor);
            }
        }else {
            tvJy.setTextColor(grayColor);
            tvJy.setStrokeColor(grayColor);
        }

        // The position is read when clicked rather than when bound, so it follows later moves in
        // the list. RecyclerView gives NO_POSITION (-1) if the row is gone by then.
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonClickListener != null) {
                    buttonClickListener.buttonClickListener(helper.getAdapterPosition(),item);
                }
            }
        });
    }

    /**
     * Set through setOnButtonOnClickListener; while it is null, button clicks do nothing.
     */
    private ButtonClickListener buttonClickListener;

    public interface ButtonClickListener {
        void buttonClickListener(int position,MyAdoptListEntity item);
    }

    public void setOnButtonOnClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

}
