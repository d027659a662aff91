/*
 * Shows a read-only summary of SKU combinations: the joined attribute values, the quantity with a
 * 件 suffix and the price with a 元 suffix. Each row's delete tap is reported to the owner's
 * listener with the row position; rows are not removed here.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AttrInfo;
import com.ralnezo.entity.SkuAttrInfo;

import java.util.List;

public class AttributeInfoResultAdapter extends RecyclerView.Adapter<AttributeInfoResultAdapter.ViewHolder> {
    private Context context;
    public List<SkuAttrInfo> list;
    private final LayoutInflater layoutInflater;
    private AttributeInfoResultAdapter.onItemClickListener onItemClickListener;
    private InputMethodManager inputMethodManager;

    public AttributeInfoResultAdapter(Context context, List<SkuAttrInfo> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public AttributeInfoResultAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = layoutInflater.inflate(R.layout.item_attribute_info_result, viewGroup, false);
        return new AttributeInfoResultAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        StringBuilder sb = new StringBuilder();
        if (list.get(position).getSkuValueList() != null && list.get(position).getSkuValueList().size() > 0) {
            for (AttrInfo str : list.get(position).getSkuValueList()) {
                sb.append("“" + str.value + "”" + "+");
                str.getAttributeValueId();
            }
            // Drops the trailing plus, so values A and B show as “A”+“B”; rows without values hide
            // the text view instead.
            sb.delete(sb.length() - 1, sb.length());
            holder.tvContent.setText(sb.toString());
            holder.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
        // Quantity and price are only written when present; quantity 3 shows 3件 and price 12.5
        // shows 12.5元.
        if (list.get(position).num != null)
            holder.tvNum.setText(list.get(position).num + "件");
        if (list.get(position).price != null)
            holder.tvPrice.setText(list.get(position).price + "元");
        // Reports the position captured at bind time; the listener is optional and checked for
        // null.
        holder.tvDel.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(AttributeInfoResultAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind fills these four views through the generated binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_del)
        TextView tvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
