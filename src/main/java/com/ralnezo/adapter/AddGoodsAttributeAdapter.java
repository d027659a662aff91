/*
 * Shows each goods attribute as a row with its name and a flow layout of value chips, followed by
 * one extra chip where a custom value can be typed. The public map records the chosen value per
 * row position: tapping a listed chip clears the row's other chips and stores its bean, tapping it
 * again removes it, and Enter in the typed chip stores that bean with the trimmed text. Each bind
 * rebuilds the row from the list and then from the map, comparing beans by reference to restore
 * the highlight or the typed value.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import com.nex3z.flowlayout.FlowLayout;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AttributeBean;
import com.ralnezo.entity.GoodsAttribute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddGoodsAttributeAdapter extends RecyclerView.Adapter<AddGoodsAttributeAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    /**
     * Keyed by adapter position; holds either one of that row's listed beans or the bean behind
     * the typed chip, and a row with no choice has no entry. Bind highlighting and delete compare
     * against it with ==, so the stored object itself must be kept, not a copy.
     */
    public Map<Integer,AttributeBean> map=new HashMap<>();
    private List<GoodsAttribute> list;
    private Context context;
    private onItemClickListener onItemClickListener;
    private InputMethodManager inputMethodManager;

    public AddGoodsAttributeAdapter(Context context, List<GoodsAttribute> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
        // Used to show the keyboard when the typed chip is tapped and to hide it when Enter is
        // pressed.
        this.inputMethodManager=((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    public void setOnItemClickListener(AddGoodsAttributeAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_add_goods_attribute, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).name);
        // Recycled holders still carry the previous row's chips, so they are removed before
        // rebuilding; without this chips would pile up.
        holder.flAttribute.removeAllViews();
        AttributeBean selected=map.get(position);
        int valueCount=0;
        if(list.get(position).attributeValues!=null){
            valueCount=list.get(position).attributeValues.size();
            for (int i=0;i<list.get(position).attributeValues.size();i++){
                View view=addView(holder.flAttribute,list.get(position).attributeValues.size(),position,list.get(position).attributeValues.get(i));
                // Reference equality with the stored bean decides which listed chip starts
                // highlighted; when nothing is stored, selected is null and no chip matches.
                view.findViewById(R.id.tv_name).setSelected(list.get(position).attributeValues.get(i)==selected);
                holder.flAttribute.addView(view,i);
            }
        }
        // trailing empty entry for typing a new value
        AttributeBean attributeBean=new AttributeBean();
        // True when a bean is stored but is not among the listed values, as with a bean built by
        // Enter. For example, with values [S, M] and a stored bean for typed "XL", the trailing
        // chip shows "XL".
        boolean typed=selected!=null&&(list.get(position).attributeValues==null||!list.get(position).attributeValues.contains(selected));
        if(typed){
            attributeBean=selected;
        }
        // count is the number of listed values, so the click loops in addView walk indexes 0
        // through valueCount and reach every listed chip plus this trailing one; with 2 values
        // they visit children 0, 1 and 2.
        View view=addView(holder.flAttribute,valueCount,position,attributeBean);
        if(typed){
            // The stored bean has a non-empty value, so addView showed it as a plain label; these
            // steps switch back to the edit field, fill it, lock it until tapped, highlight it and
            // show the delete icon, matching the state Enter leaves behind.
            EditText typedText=view.findViewById(R.id.et_name);
            view.findViewById(R.id.tv_name).setVisibility(View.GONE);
            typedText.setVisibility(View.VISIBLE);
            typedText.setText(selected.value);
            typedText.setCursorVisible(false);
            typedText.setFocusable(false);
            typedText.setFocusableInTouchMode(false);
            typedText.setSelected(true);
            view.findViewById(R.id.iv_del).setVisibility(View.VISIBLE);
        }
        // Added at index valueCount so it always follows the listed chips.
        holder.flAttribute.addView(view,valueCount);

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

    /**
     * Builds one chip and wires its handlers; count is the row's number of listed values and
     * position is the row captured for map updates. An empty value shows the edit field, any other
     * value shows the label, and the delete icon starts hidden.
     */
    private View addView(FlowLayout flowLayout,final int count,final int position, final AttributeBean attributeBean) {
        View v = View.inflate(context, R.layout.item_select_goods_attribute, null);
        final TextView textView=v.findViewById(R.id.tv_name);
        final EditText editText=v.findViewById(R.id.et_name);
        final ImageView imageView=v.findViewById(R.id.iv_del);
        imageView.setVisibility(View.INVISIBLE);
        if(TextUtils.isEmpty(attributeBean.value)){
            editText.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);
            textView.setText(attributeBean.value);
            editText.setVisibility(View.GONE);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The state is read before the toggle below: an unselected chip clears the
                    // label and field highlight of every chip in the row and stores this bean with
                    // the row name, a selected one removes the row's entry.
                    if(!textView.isSelected()){
                        for (int k=0;k<=count;k++){
                            View child = flowLayout.getChildAt(k);
                            TextView tvName = child.findViewById(R.id.tv_name);
                            EditText etName = child.findViewById(R.id.et_name);
                            tvName.setSelected(false);
                            etName.setSelected(false);
                        }
                        attributeBean.name=list.get(position).name;
                        map.put(position,attributeBean);
                    }else{
                        map.remove(position);
                    }
                textView.setSelected(!textView.isSelected());
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field undoes the lock set after Enter or at bind time and brings up
                // the keyboard.
                editText.setCursorVisible(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                inputMethodManager.showSoftInput(editText,0);
            }
        });
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter commits the text; returning true consumes it, while
                // false lets other keys reach the field as normal typing.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),0);
                    editText.setCursorVisible(false);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                    imageView.setVisibility(View.VISIBLE);
                    for (int k=0;k<=count;k++){
                        View child = flowLayout.getChildAt(k);
                        TextView tvName = child.findViewById(R.id.tv_name);
                        EditText etName = child.findViewById(R.id.et_name);
                        tvName.setSelected(false);
                        etName.setSelected(false);
                    }
                    attributeBean.name=list.get(position).name;
                    attributeBean.attributeId=list.get(position).id;
                    // The bean gets the row's name and id plus the trimmed text, so "  red " is
                    // stored as "red", and is then put in the map, replacing any earlier choice
                    // for this row.
                    attributeBean.value=editText.getText().toString().trim();
                    map.put(position,attributeBean);
                    editText.setSelected(true);
                    return true;
                }
                return false;
            }
        });
        // Clears the text and makes the field editable again. The row's map entry is removed when
        // it holds this value.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setCursorVisible(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                imageView.setVisibility(View.INVISIBLE);
                editText.setSelected(false);
                editText.setText("");
                if(map.get(position)==attributeBean){
                    map.remove(position);
                }

            }
        });

        return v;

    }
    public interface onItemClickListener {
        void onItemClick(View v);
    }
}
