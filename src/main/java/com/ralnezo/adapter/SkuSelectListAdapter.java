/*
 * Lists the chosen spec rows of a product. Each row shows the spec name, the price with "元", the
 * stock with "件", and a delete action. Tapping price or stock opens a PopAddCustomerSpec prefilled
 * with the current value. A confirmed price goes to OnCheckPriceListener for the caller to apply,
 * while a confirmed stock is written into the item directly and the list is redrawn. Delete
 * reports the position and item to OnDeleteItemListener. Both listeners are optional; when one is
 * unset, its tap does nothing.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.SelectGoodSpecEntity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.widget.PopAddCustomerSpec;

import java.util.List;

public class SkuSelectListAdapter extends BaseQuickAdapter<SelectGoodSpecEntity, BaseViewHolder> {

    /**
     * Holds only the most recently opened popup; each price or stock tap replaces it.
     */
    private PopAddCustomerSpec popAddCustomerSpec;
    private OnDeleteItemListener onDeleteItemListener;
    private OnCheckPriceListener onCheckPriceListener;

    public SkuSelectListAdapter(List<SelectGoodSpecEntity> data) {
        super(R.layout.item_select_spec_list, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final SelectGoodSpecEntity item) {

        TextView tvSpecName = helper.getView(R.id.tv_spec_name);
        SuperTextView tvPrice = helper.getView(R.id.tv_price);
        SuperTextView tvNum = helper.getView(R.id.tv_num);
        TextView tvDel = helper.getView(R.id.tv_del);

        if (MyUtil.checkIsNotNull(item.getSpecName())) {
            tvSpecName.setText(item.getSpecName());
            tvSpecName.setVisibility(View.VISIBLE);
        } else {
            tvSpecName.setText("");
            // INVISIBLE rather than GONE keeps the name's space, so rows without a name line up
            // with rows that have one.
            tvSpecName.setVisibility(View.INVISIBLE);
        }

        tvPrice.setText(item.getPrice() + "元");
        tvNum.setText(item.getNum() + "件");

        tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popAddCustomerSpec = new PopAddCustomerSpec(mContext, "请输入价格", item.getPrice(), 1);
                popAddCustomerSpec.showPopupWindow();
                popAddCustomerSpec.setOnItemClicked(new PopAddCustomerSpec.OnItemClicked() {
                    @Override
                    public void onSureClicked(String price) {
                        if(onCheckPriceListener!=null){
                            // getAdapterPosition is read at confirm time, so it reflects moves
                            // since binding and may be RecyclerView.NO_POSITION (-1) if the row
                            // was removed meanwhile. The item's price is not changed here; the
                            // listener must apply it.
                            onCheckPriceListener.checkPriceListener(helper.getAdapterPosition(), item,price);
                        }
                    }
                });
            }
        });

        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popAddCustomerSpec = new PopAddCustomerSpec(mContext, "请输入库存", item.getNum(), 2);
                popAddCustomerSpec.showPopupWindow();
                popAddCustomerSpec.setOnItemClicked(new PopAddCustomerSpec.OnItemClicked() {
                    @Override
                    public void onSureClicked(String num) {
                        // Stock is stored exactly as entered. notifyDataSetChanged redraws every
                        // row so the new count with "件" appears.
                        item.setNum(num);
                        notifyDataSetChanged();
                    }
                });
            }
        });

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteItemListener != null) {
                    // The position is read at tap time, with the same NO_POSITION case as the
                    // price callback.
                    onDeleteItemListener.deleteItem(helper.getAdapterPosition(), item);
                }
            }
        });

    }

    public void setOnDeleteListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }

    public void setOnCheckPriceListener(OnCheckPriceListener onCheckPriceListener) {
        this.onCheckPriceListener = onCheckPriceListener;
    }

    public interface OnDeleteItemListener {
        void deleteItem(int pos, SelectGoodSpecEntity model);
    }

    public interface OnCheckPriceListener {
        void checkPriceListener(int pos, SelectGoodSpecEntity model,String price);
    }


}
