/*
 * Turns each MyReleaseServiceEntity into a row of the item_my_new_release layout: it loads the
 * icon with Glide, fills in the title, price and content, and shows or hides the action bar and
 * its buttons. Which buttons appear depends on two adapter-wide settings, the mType string and the
 * isShowExtension flag, so every row follows the same mode. convert binds the views into fields of
 * the adapter itself each time it runs, so those fields only point at the row being bound. Each
 * button's listener captures that row's helper and item and passes them to the single
 * OnButtonOnClickListener, if one is set.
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
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MyReleaseServiceEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

//我发布的服务
public class MyReleaseServiceAdapter extends BaseQuickAdapter<MyReleaseServiceEntity, BaseViewHolder> {
    /**
     * Receives every row's promote, edit, shelf and delete clicks; while it is null, the buttons
     * do nothing.
     */
    private OnButtonOnClickListener onButtonOnClickListener;
    /**
     * Shared by every row, and read on each convert: it picks the button layout from "0" to "4",
     * and a value that MyUtil.checkIsNotNull rejects hides the bottom bar and the divider line.
     */
    private String mType;
    @BindView(R.id.iv_pet)
    ImageView ivPet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_edit)
    SuperTextView tvEdit;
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
    @BindView(R.id.tv_tuiguang)
    SuperTextView tvTuiguang;
    /**
     * Read only when mType is "1", where it decides whether the promotion button shows.
     */
    private boolean isShowExtension;

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public boolean isShowExtension() {
        return isShowExtension;
    }

    public void setShowExtension(boolean showExtension) {
        isShowExtension = showExtension;
    }

    public MyReleaseServiceAdapter(List<MyReleaseServiceEntity> data) {
        super(R.layout.item_my_new_release, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReleaseServiceEntity item) {
        // Binding has to come first on every call, because the view fields belong to the adapter
        // and not to the holder; without it the code below would write into the previously bound
        // row.
        ButterKnife.bind(this, helper.itemView);
        Glide.with(mContext).load(item.getIcon()).
                error(R.mipmap.img_default_grey2).
                placeholder(R.mipmap.img_default_grey2).centerCrop().
                into(ivPet);

        if (MyUtil.checkIsNotNull(getmType())) {
            switch (getmType()) {
                // Mode "0", and any value not listed here, leaves all visibilities as the inflated
                // or recycled row already had them.
                case "0":
                    break;
                // Mode "1": the shelf button reads "下架" and delete is hidden, and the promotion
                // button follows isShowExtension.
                case "1":
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShangXia.setText("下架");
                    tvShangXia.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.GONE);

                    if (isShowExtension()){
                        tvTuiguang.setVisibility(View.VISIBLE);
                    }else {
                        tvTuiguang.setVisibility(View.GONE);
                    }
                    break;
                // Mode "2": the shelf button reads "上架" and delete is shown, while promotion stays
                // hidden.
                case "2":
                    tvTuiguang.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShangXia.setText("上架");
                    tvShangXia.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.VISIBLE);
                    break;
                // Mode "3" hides the bottom bar, the divider line and the promotion button, so the
                // row has no actions.
                case "3":
                    tvTuiguang.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    break;
                // Mode "4": the edit button is relabelled "重新上传" and the shelf button is hidden,
                // and the failure remark is placed by its length.
                case "4":
                    tvTuiguang.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShangXia.setVisibility(View.GONE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvEdit.setText("重新上传");

                    if (MyUtil.checkIsNotNull(item.getRemark())) {
                        // A remark of up to 10 characters goes into tvRemark2 and hides tvRemark.
                        // For example, a 6-character reason shows as "失败原因:" plus the reason in
                        // tvRemark2. Longer reasons go into tvRemark, and tvRemark2 is set
                        // INVISIBLE, so it keeps its space in the layout.
                        if (item.getRemark().length() <= 10) {
                            tvRemark.setVisibility(View.GONE);
                            tvRemark2.setVisibility(View.VISIBLE);
                            tvRemark2.setText("失败原因:" + item.getRemark());
                        } else {
                            tvRemark.setVisibility(View.VISIBLE);
                            tvRemark.setText("失败原因:" + item.getRemark());
                            tvRemark2.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // With no remark, tvRemark is removed from the layout while tvRemark2
                        // still takes up space, blank.
                        tvRemark.setVisibility(View.GONE);
                        tvRemark2.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        } else {
            llBottom.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        // The text fields are set whatever the mode, so a recycled row never shows another item's
        // text.
        String name = item.getTitle();
        tvTitle.setText(name);
        tvPrice.setText(item.getPrice());
        tvDes.setText(item.getContent());

        //点击推广
        tvTuiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onButtonOnClickListener) {
                    onButtonOnClickListener.setOnTuiGuangButtonClick(helper.getAdapterPosition(), item);
                }
            }
        });
        //点击编辑
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != onButtonOnClickListener) {
                    onButtonOnClickListener.setOnEditButtonClick(helper.getAdapterPosition(), item);
                }
            }
        });
        //点击上架/下架
        tvShangXia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != onButtonOnClickListener) {
                    onButtonOnClickListener.setOnShangXiaButtonClick(helper.getAdapterPosition(), item);
                }
            }
        });
        //点击删除
        tvDel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != onButtonOnClickListener) {
                    onButtonOnClickListener.setOnDelButtonClick(helper.getAdapterPosition(), item);
                }
            }
        });
    }

    /**
     * Replaces any previous listener; it takes effect on clicks from then on, because the
     * listeners read the field when clicked.
     */
    public void setOnButtonOnClickListener(OnButtonOnClickListener onButtonOnClickListener) {
        this.onButtonOnClickListener = onButtonOnClickListener;
    }

    //一些 button点击回调
    public interface OnButtonOnClickListener {
        /**
         * Every callback receives the row's adapter position at click time and the entity that row
         * was bound with.
         */
        void setOnEditButtonClick(int position, MyReleaseServiceEntity entity);

        void setOnShangXiaButtonClick(int position, MyReleaseServiceEntity entity);

        void setOnDelButtonClick(int position, MyReleaseServiceEntity entity);

        void setOnTuiGuangButtonClick(int position, MyReleaseServiceEntity entity);
    }
}
