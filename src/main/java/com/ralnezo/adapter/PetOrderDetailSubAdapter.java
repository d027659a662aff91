/*
 * Lists the items of a pet order detail in item_base_order_sub rows: icon, title, content, price,
 * and quantity shown as "x" followed by the count.
 */
package com.ralnezo.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetOrderDetailEntity;

import java.util.List;

public class PetOrderDetailSubAdapter extends BaseQuickAdapter<PetOrderDetailEntity.ItemBean, BaseViewHolder> {
    /**
     * These fields belong to the adapter, not to a holder, so they point at the views of whichever
     * row was converted last.
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    public PetOrderDetailSubAdapter(List<PetOrderDetailEntity.ItemBean> list) {
        super(R.layout.item_base_order_sub, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PetOrderDetailEntity.ItemBean item) {
        // Binding comes first so the fields refer to this row's views before they are written;
        // outside convert they still point at the last converted row.
        ButterKnife.bind(this, helper.itemView);
        Glide.with(mContext).load(item.getIcon())
                .error(R.mipmap.img_default_grey2)
                .placeholder(R.mipmap.img_default_grey2)
                .into(ivImg);
        tvName.setText(item.getTitle());
        tvDes.setText(item.getContent());
        // String concatenation gives the price's default string form, with no formatting applied.
        tvPrice.setText(item.getPrice() + "");
        tvNumber.setText("x" + item.getNum());
    }
}
