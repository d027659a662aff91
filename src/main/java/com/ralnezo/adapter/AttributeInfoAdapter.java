/*
 * Edits a list of SKU attribute combinations: each row shows the combination's values as quoted
 * terms joined by "+", a hint with the allowed price range, and quantity and price fields whose
 * text is written back into that row's SkuAttrInfo. The public uniformNum and uniformPrice fill
 * rows that have no value of their own. Each bind first detaches the holder's previous watchers
 * and then sets the text, so this programmatic text doesn't write into the row the holder showed
 * before; it then attaches fresh watchers for the new position. Delete taps are only reported to
 * the listener, and rows are never removed here.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AttrInfo;
import com.ralnezo.entity.SkuAttrInfo;

import java.util.List;

public class AttributeInfoAdapter extends RecyclerView.Adapter<AttributeInfoAdapter.ViewHolder> {
    private Context context;
    public List<SkuAttrInfo> list;
    /**
     * Fallback quantity shown for rows whose own num is null; a change only shows on rows bound
     * afterwards.
     */
    public Integer uniformNum;
    /**
     * Fallback price shown for rows without their own price, unless it is below the row's minimum.
     */
    public Double uniformPrice;
    private final LayoutInflater layoutInflater;
    private onItemClickListener onItemClickListener;
    private InputMethodManager inputMethodManager;

    public AttributeInfoAdapter(Context context, List<SkuAttrInfo> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public AttributeInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = layoutInflater.inflate(R.layout.item_attribute_info, viewGroup, false);
        return new AttributeInfoAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        StringBuilder sb = new StringBuilder();
        if (list.get(position).getSkuValueList() != null && list.get(position).getSkuValueList().size() > 0) {
            for (AttrInfo str : list.get(position).getSkuValueList()) {
                // Example: values A and B build “A”+“B”+, and the delete after the loop drops the
                // trailing plus.
                sb.append("“" + str.value + "”" + "+");
            }
            sb.delete(sb.length() - 1, sb.length());
            holder.tvContent.setText(sb.toString());
        }
        Double min = null;
        Double max = null;
        // -1 stands for "no bound", and the checks below treat > -1 as present. Example: min 10
        // and max 20 give the hint 控价10.0~20.0, while only min 10 gives 控价10.0及以上.
        if (list.get(position).minPrice == null)
            min = -1d;
        else
            min = Double.valueOf(list.get(position).minPrice.doubleValue());
        if (list.get(position).maxPrice == null)
            max = -1d;
        else
            max = Double.valueOf(list.get(position).maxPrice.doubleValue());
        if (min > -1 && max > -1) {
            // The two nested small tags shrink the hint text inside the EditText.
            holder.etPrice.setHint(Html.fromHtml("<small><small>" + "控价" + min + "~" + max + "</small></small>"));
        } else if (min > -1) {
            holder.etPrice.setHint(Html.fromHtml("<small><small>" + "控价" + min + "及以上" + "</small></small>"));
        } else if (max > -1) {
            holder.etPrice.setHint(Html.fromHtml("<small><small>" + "控价" + max + "及以下" + "</small></small>"));
        } else {
            holder.etPrice.setHint(Html.fromHtml("<small><small>" + "</small></small>"));
        }
        // Detaching before setText stops the text set below from running the old watchers against
        // the position this holder had before.
        if (holder.numWatcher != null)
            holder.etNum.removeTextChangedListener(holder.numWatcher);
        if (holder.priceWatcher != null)
            holder.etPrice.removeTextChangedListener(holder.priceWatcher);
        // Quantity comes from the row first, then uniformNum, and is otherwise empty.
        if (list.get(position).num != null)
            holder.etNum.setText("" + list.get(position).num);
        else if (uniformNum != null)
            holder.etNum.setText("" + uniformNum);
        else
            holder.etNum.setText("");
        if (list.get(position).price != null) {
            holder.etPrice.setText("" + list.get(position).price);
            // Moves the cursor to the end of the filled price.
            holder.etPrice.setSelection(holder.etPrice.length());
        } else if (uniformPrice != null) {
            // A uniform price below the row's minimum is not shown (min 10 with uniform 8 leaves
            // the field empty). The uniform value that is shown is not copied into the row's
            // price, because the watchers are attached only afterwards.
            if (min > -1 && uniformPrice < min) {
                holder.etPrice.setText("");
            } else {
                holder.etPrice.setText("" + uniformPrice);
            }
        } else {
            holder.etPrice.setText("");
        }
        // Empty text clears the row's quantity; other text goes through Integer.valueOf, which
        // throws NumberFormatException on text that is not a number or is past the int range.
        holder.etNum.addTextChangedListener(holder.numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(holder.etNum.getText().toString())) {
                    list.get(position).num = null;
                } else {
                    list.get(position).num = Integer.valueOf(holder.etNum.getText().toString());
                }
            }
        });
        // A copy that is never reassigned, so the anonymous watcher below can capture the maximum.
        Double max2 = max;
        holder.etPrice.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A second decimal point is dropped by cutting the last character ("1.2." becomes
                // "1.2"); setText here fires this watcher again, and the selection call puts the
                // cursor back at the end.
                if (holder.etPrice.getText().toString().indexOf(".") >= 0) {
                    if (holder.etPrice.getText().toString().indexOf(".", holder.etPrice.getText().toString().indexOf(".") + 1) > 0) {
//                    只能输入一个小数点
                        holder.etPrice.setText(holder.etPrice.getText().toString().substring(0, holder.etPrice.getText().toString().length() - 1));
                        holder.etPrice.setSelection(holder.etPrice.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or a lone "." leave the price null; "1." or ".5" parse normally. A
                // price above the maximum is stored and then the field is cleared, which runs
                // afterTextChanged again with empty text and resets price to null (max 20, typing
                // 25 ends as null).
                if (TextUtils.isEmpty(holder.etPrice.getText().toString()) || ".".equals(holder.etPrice.getText().toString())) {
                    list.get(position).price = null;
                } else {
                    double price = Double.valueOf(holder.etPrice.getText().toString());
                    list.get(position).price = price;
                    if (max2 > -1 && price > max2) {
                        holder.etPrice.setText("");
                    }
                }
            }
        });
        // Only reports the position captured at bind time; the owner decides what deleting means.
        holder.ivDel.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(AttributeInfoAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ButterKnife.bind fills the four views through the generated binding class; numWatcher and
     * priceWatcher keep the listeners from the last bind so that the next bind can remove them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.et_price)
        EditText etPrice;
        @BindView(R.id.et_num)
        EditText etNum;
        TextWatcher numWatcher;
        TextWatcher priceWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
