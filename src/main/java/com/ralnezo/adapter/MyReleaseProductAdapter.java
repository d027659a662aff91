/*
 * Fills each row of a list of released products from MyReleaseProductEntity data. It loads the
 * picture with Glide, shows the title, price and content text, and shows or hides the bottom
 * action buttons according to the list mode in mType. It shares the same row layout and view ids
 * as the pet adapter but has no type badge, stock check or age summary. convert rebinds the
 * adapter's view fields to the current row through ButterKnife on each call before using them.
 * Taps are passed, with the position and item, to the listener set through
 * setOnButtonOnClickListener.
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
import com.ralnezo.entity.MyReleaseProductEntity;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class MyReleaseProductAdapter extends BaseQuickAdapter<MyReleaseProductEntity, BaseViewHolder> {
    /**
     * These fields are shared by all rows and hold whichever row convert bound last.
     */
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
     * Must be set before the shelf-toggle or delete buttons are tapped, because those handlers
     * call it without a null check.
     */
    private OnButtonOnClickListener onButtonOnClickListener;
    /**
     * Values "1" to "4" select the button layout. A value rejected by MyUtil.checkIsNotNull hides
     * the bar, and any other value changes nothing.
     */
    private String mType;

    /**
     * Consulted only in mode "1" to show or hide the promote button.
     */
    private boolean isShowExtension;

    public MyReleaseProductAdapter(List<MyReleaseProductEntity> data) {
        super(R.layout.item_my_new_release, data);
    }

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

    @Override
    protected void convert(BaseViewHolder helper, final MyReleaseProductEntity item) {
        // Binding must come first so the fields below refer to this row's views.
        ButterKnife.bind(this, helper.itemView);
        Glide.with(mContext)
                .load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .centerCrop()
                .into(ivPet);

        if (MyUtil.checkIsNotNull(getmType())) {
            String aType = getmType();
            switch (aType) {
                // Mode "1" shows the take-down label, hides delete, and ties promote to
                // isShowExtension. tvEdit's visibility is not set in modes "1" and "2", so it
                // keeps whatever the layout or a previous bind left.
                case "1":
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShangXia.setText("下架");
                    tvShangXia.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.GONE);

                    if (isShowExtension()) {
                        tvTuiguang.setVisibility(View.VISIBLE);
                    } else {
                        tvTuiguang.setVisibility(View.GONE);
                    }
                    break;

                // Mode "2" shows the put-on label and delete.
                case "2":
                    tvTuiguang.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShangXia.setText("上架");
                    tvShangXia.setVisibility(View.VISIBLE);
                    tvDel.setVisibility(View.VISIBLE);
                    break;
                // Mode "3" hides the bar and divider only.
                case "3":
                    tvTuiguang.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    break;
                // Mode "4" relabels edit without changing its visibility, and shows the failure
                // remark.
                case "4":
                    tvTuiguang.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    tvShangXia.setVisibility(View.GONE);
                    tvDel.setVisibility(View.VISIBLE);
                    tvEdit.setText("重新上传");
                    if (MyUtil.checkIsNotNull(item.getRemark())) {
                        // Remarks over 10 characters use tvRemark, while shorter ones use
                        // tvRemark2. For example, an 11-character remark goes to tvRemark.
                        // tvRemark2 becomes INVISIBLE, not GONE, so it keeps its layout space.
                        if (item.getRemark().length() > 10) {
                            tvRemark.setVisibility(View.VISIBLE);
                            tvRemark.setText("失败原因:" + item.getRemark());
                            tvRemark2.setVisibility(View.INVISIBLE);
                        } else {
                            tvRemark.setVisibility(View.GONE);
                            tvRemark2.setVisibility(View.VISIBLE);
                            tvRemark2.setText("失败原因:" + item.getRemark());
                        }
                    } else {
                        tvRemark.setVisibility(View.GONE);
                        tvRemark2.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        } else {
            // With no mode the bar is hidden while the divider remains.
            llBottom.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.GONE);
        }
        String title = item.getTitle();
        tvTitle.setText(title);
        tvPrice.setText(item.getPrice());
        // The description line shows the entity's content directly, with no formatting.
        tvDes.setText(item.getContent());
        // Listeners are rebuilt on each bind so they capture this row's item. getAdapterPosition
        // is evaluated when tapped.
        tvTuiguang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonOnClickListener != null)
                    onButtonOnClickListener.setOnTuiGuangButtonClick(helper.getAdapterPosition(), item);
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonOnClickListener != null)
                    onButtonOnClickListener.setOnEditButtonClick(helper.getAdapterPosition(), item);
            }
        });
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

    /**
     * Each callback gets the tapped row's current adapter position and its entity.
     */
    public interface OnButtonOnClickListener {
        void setOnEditButtonClick(int position, MyReleaseProductEntity item);

        void setOnShangXiaButtonClick(int position, MyReleaseProductEntity item);

        void setOnDelButtonClick(int position, MyReleaseProductEntity item);

        void setOnTuiGuangButtonClick(int position, MyReleaseProductEntity item);
    }

    public void setOnButtonOnClickListener(OnButtonOnClickListener onButtonOnClickListener) {
        this.onButtonOnClickListener = onButtonOnClickListener;
    }
}
