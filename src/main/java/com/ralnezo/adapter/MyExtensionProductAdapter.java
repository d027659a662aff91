/*
 * Shows each MyReleaseProductEntity as a row of the item_extension_pet layout in a
 * BaseQuickAdapter list. The screen sets the row mode through setmType, and convert reads it to
 * decide which of the bottom bar, the divider and the three action buttons appear, and how the
 * toggle button is labelled and coloured. Each bind re-attaches the annotated view fields to the
 * current row, fills the image and texts from the entity, and wires the three buttons to the
 * single OnButtonOnClickListener, which receives the row position and the entity.
 */
package com.ralnezo.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

/**
 * 宠物商品类的适配器
 */
public class MyExtensionProductAdapter extends BaseQuickAdapter<MyReleaseProductEntity, BaseViewHolder> {

    /**
     * These fields are filled by ButterKnife.bind in convert, so between binds they point at the
     * views of the row bound most recently, not at any fixed row.
     */
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.img_pet_type)
    ImageView imgPetType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_tuiguang)
    SuperTextView tvTuiGuang;
    @BindView(R.id.tv_shang_xia)
    SuperTextView tvShangXia;
    @BindView(R.id.tv_del)
    SuperTextView tvDel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark2)
    TextView tvRemark2;
    /**
     * Row mode read by convert for every row. A null value, or one MyUtil.checkIsNotNull rejects,
     * hides the bottom bar, and a change only shows once the rows are bound again.
     */
    private String mType;

    public MyExtensionProductAdapter(List<MyReleaseProductEntity> data) {
        super(R.layout.item_extension_pet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReleaseProductEntity item) {
        // Rebinding on every call is needed because one adapter instance serves all rows; without
        // it the fields below would still point at an earlier row's views.
        ButterKnife.bind(this, helper.itemView);
        // The grey default image fills the view while loading and stays there if the icon fails to
        // load.
        Glide.with(mContext).load(item.getIcon()).error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop().into(ivPet);
        if (MyUtil.checkIsNotNull(getmType())){
            // Only "1", "2" and "3" are handled; any other non-empty value changes no visibility
            // here, so the row keeps whatever an earlier bind of that view set.
            switch (mType){
                case "1":    //已上架
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShangXia.setText("下架");
                    tvShangXia.setStrokeColor(Color.parseColor("#999999"));
                    tvShangXia.setTextColor(Color.parseColor("#999999"));
                    tvShangXia.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.GONE);
                    tvTuiGuang.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShangXia.setText("上架");
                    tvShangXia.setStrokeColor(Color.parseColor("#1BBBAF"));
                    tvShangXia.setTextColor(Color.parseColor("#1BBBAF"));//已下架
                    tvShangXia.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvTuiGuang.setVisibility(View.GONE);
                    break;
                // Mode "3" hides the bar and the divider but leaves each button's own visibility
                // and label untouched.
                case "3":
                    llBottom.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    break;
            }
        } else {
            llBottom.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.GONE);
        }
        String title=item.getTitle();
        tvTitle.setText(title);
        tvPrice.setText(item.getPrice());
        tvDes.setText(item.getContent());

        // The listener captures helper and item, and getAdapterPosition is read at tap time, so
        // the position reflects inserts or removals made after this bind.
        tvTuiGuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonOnClickListener != null){
                    onButtonOnClickListener.setOnEditButtonClick(helper.getAdapterPosition(), item);
                }
            }
        });

        // These two handlers call the listener with no null check, so setOnButtonOnClickListener
        // must be called before a row in mode "1" or "2" can be tapped.
        tvShangXia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonOnClickListener.setOnShangXiaButtonClick(helper.getAdapterPosition(), item);
            }
        });

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonOnClickListener.setOnDelButtonClick(helper.getAdapterPosition(), item);
            }
        });

    }


    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    private OnButtonOnClickListener onButtonOnClickListener;

    public void setOnButtonOnClickListener(OnButtonOnClickListener onButtonOnClickListener){
        this.onButtonOnClickListener=onButtonOnClickListener;
    }

    /**
     * Callback for the three row buttons; each method receives the adapter position read at tap
     * time and the entity bound to that row.
     */
    public interface OnButtonOnClickListener{
        void setOnEditButtonClick(int position,MyReleaseProductEntity bean);
        void setOnShangXiaButtonClick(int position,MyReleaseProductEntity bean);
        void setOnDelButtonClick(int position,MyReleaseProductEntity bean);
    }
}
