/*
 * Shows cart products in a RecyclerView with a checkbox, image, spec, price and quantity counter
 * per row, and reports selection and quantity changes through OnItemCheckChangeListener. A row's
 * check state comes from checkedRows once the row has been clicked, and otherwise from the bulk
 * flag set by setCheck. index counts checked rows so the listener learns when all rows become
 * checked or stop being so. The listener is called without a null check, so it must be set before
 * any row is clicked or its counter changed.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CartProduct;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.CustomNumCounterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarItemAdapter extends RecyclerView.Adapter<CarItemAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, and getList returns that same list, so
     * cartNum writes from the counter are visible to the caller.
     */
    private List<CartProduct> list = new ArrayList<>();

    private final LayoutInflater layoutInflater;
    private Context context;
    /**
     * Check state used for rows that have no entry in checkedRows.
     */
    private boolean isCheck = false;
    /**
     * Last clicked state per cartId, keyed by cart id so that a recycled holder shows the state of
     * the product it now displays.
     */
    private final Map<String, Boolean> checkedRows = new HashMap<>();

    public List<CartProduct> getList() {
        return list;
    }

    public void setOnItemCheckChangeListener(OnItemCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    private OnItemCheckChangeListener onCheckChangeListener;
    /**
     * Number of checked rows as the click handler counts them; reaching list.size() means all rows
     * are checked.
     */
    private int index = 0;

    /**
     * Selects or clears all rows at once: per-row states are dropped and index is set to match, so
     * 4 rows with check true gives index 4. Rows redraw only after the caller notifies the
     * adapter.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        checkedRows.clear();
        if (check) {
            index = list.size();
        } else {
            index = 0;
        }
    }

    public CarItemAdapter(Context context, List<CartProduct> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public CarItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_car_item, parent, false);
        return new CarItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarItemAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(list.get(position).title);
        Double price = list.get(position).getSku().price;
        // Rows in an activity show showPrice and other rows the SKU price, both with two decimals,
        // so 12.5 shows as "12.50". The old price stays hidden either way.
        if (list.get(position).activityVO != null) {

            holder.tvPrice.setText("" + String.format("%.2f", list.get(position).showPrice));
            holder.tvOldPrice.setVisibility(View.INVISIBLE);

        } else {
            holder.tvOldPrice.setVisibility(View.INVISIBLE);
            holder.tvPrice.setText("" + String.format("%.2f", price));
        }
        // The spec text is hidden with GONE when absent, so it takes no space.
        if (MyUtil.checkIsNotNull(list.get(position).cartSpec)) {
            holder.tvContent.setText(list.get(position).cartSpec);
            holder.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setText("");
            holder.tvContent.setVisibility(View.GONE);
        }

        // Each row keeps the state its checkbox was given, otherwise it takes the state from isCheck.
        Boolean rowChecked = checkedRows.get(list.get(position).cartId);
        holder.checkbox.setChecked(rowChecked != null ? rowChecked : isCheck);
        Glide.with(context).load(list.get(position).icon).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).into(holder.ivIcon);

        // CheckBox toggles itself before this listener runs, so isChecked is already the new
        // state. For an item whose status is not 1 or whose SKU num is 0, the toggle is undone and
        // a toast is shown, and neither checkedRows nor index changes.
        holder.checkbox.setOnClickListener(v -> {
            if(list.get(position).status != 1){
                holder.checkbox.setChecked(!holder.checkbox.isChecked());
                ToastUtils.showToast(context,"商品已下架");
                return;
            }
            if(list.get(position).getSku().num == 0){
                holder.checkbox.setChecked(!holder.checkbox.isChecked());
                ToastUtils.showToast(context,"暂无库存");
                return;
            }
            checkedRows.put(list.get(position).cartId, holder.checkbox.isChecked());
            onCheckChangeListener.onItemCheckChange(holder.checkbox.isChecked(), list.get(position).getSku().id, null,list.get(position).cartId);
            // index tracks the all-checked edge. With 3 rows and 2 checked, checking the third
            // makes index 3 and reports true; unchecking any row then sees index 3, reports false
            // and drops index to 2.
            if (holder.checkbox.isChecked()) {
                index += 1;
                if (index == list.size()) {
                    onCheckChangeListener.onCheckChange(true);
                }
            } else {
                if (index == list.size()) {
                    onCheckChangeListener.onCheckChange(false);
                }
                index -= 1;
            }

        });
        // The counter's ceiling is the activity stock, parsed from a string, or else the SKU num,
        // and the shown number is cartNum capped at it, so stock "5" with cartNum 8 shows 5. The
        // cap changes only the display; cartNum changes only when the counter reports a number.
        if (list.get(position).activityVO != null) {
            holder.tvNum.mMaxCount = Integer.parseInt(list.get(position).activityVO.stock);
            if (list.get(position).cartNum > Integer.parseInt(list.get(position).activityVO.stock)) {
                holder.tvNum.setGoodsNumber(Integer.parseInt(list.get(position).activityVO.stock));
            } else {
                holder.tvNum.setGoodsNumber(list.get(position).cartNum);
            }
        } else {
            holder.tvNum.mMaxCount = list.get(position).getSku().num;
            if (list.get(position).cartNum > list.get(position).getSku().num) {
                holder.tvNum.setGoodsNumber(list.get(position).getSku().num);
            } else {
                holder.tvNum.setGoodsNumber(list.get(position).cartNum);
            }

        }

        // Each counter change is stored in the entry's cartNum and then passed on with the product
        // id and the SKU id.
        holder.tvNum.setUpdateGoodsNumberListener(new CustomNumCounterView.UpdateGoodsNumberListener() {
            @Override
            public void updateGoodsNumber(int number) {
                list.get(position).cartNum = number;
                onCheckChangeListener.onItemChangeNum(list.get(position).id, list.get(position).getSku().id, number);
            }
        });

        // Tapping the content area or the image opens GoodsDetailActivity with the product id as
        // goodsId.
        holder.llContent.setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsId", list.get(position).id);
            context.startActivity(intent);
        });
        holder.ivIcon.setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsId", list.get(position).id);
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.lsp.R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        SuperTextView tvContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.tv_num)
        CustomNumCounterView tvNum;
        @BindView(R.id.item_content)
        LinearLayout itemContent;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemCheckChangeListener {
        //        isCheck         true表示选中
        void onItemCheckChange(boolean isCheck, Integer id, String type, String cartId);

        void onItemChangeNum(String cartId, Integer id, int num);

        void onCheckChange(boolean isCheckAll);
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
