/*
 * Shows each goods attribute as a row of value labels from which at most one can be picked. The
 * public map stores the chosen value's id per row position; tapping an unselected label clears the
 * other labels in its row and stores its id, tapping a selected one removes the entry, and the
 * listener is told after either change. Binding rebuilds a row's labels and highlights the one
 * whose id equals the stored id.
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

import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AttributeBean;
import com.ralnezo.entity.GoodsAttribute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseGoodsAttributeAdapter extends RecyclerView.Adapter<ChooseGoodsAttributeAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Keyed by adapter position with the chosen value's id; rows with nothing picked have no
     * entry.
     */
    public Map<Integer,Integer> map=new HashMap<>();
    private List<GoodsAttribute> list;
    private Context context;
    private onItemClickListener onItemClickListener;
    private InputMethodManager inputMethodManager;

    public ChooseGoodsAttributeAdapter(Context context, List<GoodsAttribute> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
        this.inputMethodManager=((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_add_goods_attribute, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getName());
        // Recycled holders keep the previous row's labels, so they are cleared before the current
        // values are added.
        holder.flAttribute.removeAllViews();
        if(list.get(position).attributeValues!=null){
            for (int i=0;i<list.get(position).attributeValues.size();i++){
                // The value count is passed so each label's click loop clears exactly the labels
                // of this row.
                View view=addView(position,list.get(position).attributeValues.get(i),list.get(position).attributeValues.size(),holder.flAttribute);
                holder.flAttribute.addView(view,i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.fl_attribute)
        FlowLayout flAttribute;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private View addView(final int position,final AttributeBean attributeBean,final int count,final FlowLayout flowLayout) {
        View v = View.inflate(context, R.layout.item_select_goods_attr, null);
        final TextView textView=v.findViewById(R.id.tv_name);
        textView.setText(attributeBean.value);
        Integer selectedId=map.get(position);
        // equals on the boxed id restores the highlight after rebinding; a missing entry gives
        // null and leaves the label plain.
        textView.setSelected(selectedId!=null&&selectedId.equals(attributeBean.id));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The highlight is read before the toggle below, so it tells whether this tap
                    // selects or deselects.
                    if(!textView.isSelected()){
                        for (int k=0;k<count;k++){
                            View child = flowLayout.getChildAt(k);
                            TextView tvName = child.findViewById(R.id.tv_name);
                            tvName.setSelected(false);
                        }
                        map.put(position,attributeBean.id);
                    }else{
                        map.remove(position);
                    }
                textView.setSelected(!textView.isSelected());
                // Runs after both selecting and deselecting and passes nothing, so the receiver
                // reads map for the new choice.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick();
                }
            }
        });

        return v;

    }
    public interface onItemClickListener {
        /**
         * Fired after each tap that changes a row's choice.
         */
        void onItemClick();
    }
}
