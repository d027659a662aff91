/*
 * Shows one editable custom specification per row: a name field and a flowing list of option
 * values. A button adds options through a popup, and tapping an option removes it. Every change is
 * written straight back into the row's AddCustomerSpecEntity, so the entity list passed in is the
 * live state of the form. After each name edit, option add or option removal, the optional
 * ButtonOnClickListener is called with no arguments, leaving the caller to reread the entities.
 */
package com.ralnezo.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.library.flowlayout.FlowLayoutManager;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.AddCustomerSpecEntity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.widget.PopAddCustomerSpec;

import java.util.ArrayList;
import java.util.List;

public class GoodCustomerSpecAdapter extends BaseQuickAdapter<AddCustomerSpecEntity, BaseViewHolder> {
    /**
     * Only the most recently opened popup is kept; each tap on add replaces it.
     */
    private PopAddCustomerSpec popAddCustomerSpec;
    private ButtonOnClickListener buttonOnClickListener;


    public GoodCustomerSpecAdapter(List<AddCustomerSpecEntity> data) {
        super(R.layout.item_customer_spec, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddCustomerSpecEntity item) {
        final EditText etSpecName = helper.getView(R.id.et_spec_name);

        TextView tvAdd = helper.getView(R.id.tv_add);
        // The field is recycled between rows, so the previous bind's watcher is fetched from the
        // view's tag and removed. Otherwise setText below would fire it and overwrite the name of
        // the entity that row showed before.
        TextWatcher oldWatcher = (TextWatcher) etSpecName.getTag(R.id.et_spec_name);
        if (oldWatcher != null) {
            etSpecName.removeTextChangedListener(oldWatcher);
        }
        // Shows the entity's name in the field before the watcher is attached.
        etSpecName.setText(item.getName());
        RecyclerView rvSub = helper.getView(R.id.rv_sub);
        rvSub.setLayoutManager(new FlowLayoutManager());
        // Each bind builds a fresh option adapter holding the entity's existing options.
        List<String> strings = new ArrayList<>();
        if (item.getValues() != null) {
            strings.addAll(item.getValues());
        }
        final AddCustomerSpecAdapter addCustomerSpecAdapter = new AddCustomerSpecAdapter(strings);
        rvSub.setAdapter(addCustomerSpecAdapter);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that MyUtil.checkIsNotNull rejects is stored as an empty name.
                if (MyUtil.checkIsNotNull(editable.toString())) {
                    item.setName(editable.toString());
                } else {
                    item.setName("");
                }
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.buttonOnClickListener();
                }
            }
        };
        etSpecName.addTextChangedListener(watcher);
        // Keeping the watcher under the field's own id as tag key lets the next bind find and
        // detach it.
        etSpecName.setTag(R.id.et_spec_name, watcher);
        // The row's option list, shared by every popup opened from this row. Each confirmed value is
        // appended, and the whole list is pushed to both the sub-adapter and the entity.
        List<String> list = strings;
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popAddCustomerSpec = new PopAddCustomerSpec(mContext, "请输入规格选项", "请输入规格选项(如:1千克)", 0);
                popAddCustomerSpec.showPopupWindow();
                popAddCustomerSpec.setOnItemClicked(new PopAddCustomerSpec.OnItemClicked() {
                    @Override
                    public void onSureClicked(String value) {
                        // Adding "1千克" to options ["500克"] leaves ["500克", "1千克"] both in the list
                        // shown and in the entity's values.
                        list.add(value);
                        addCustomerSpecAdapter.setNewData(list);
                        item.setValues(list);
                        if (buttonOnClickListener != null) {
                            buttonOnClickListener.buttonOnClickListener();
                        }
                    }
                });
            }
        });
        addCustomerSpecAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the click, so the removal acts on the sub-adapter's current
                // data, and the entity is then given that data so both agree.
                addCustomerSpecAdapter.remove(position);
                addCustomerSpecAdapter.notifyDataSetChanged();
                item.setValues(addCustomerSpecAdapter.getData());
                if (buttonOnClickListener != null) {
                    buttonOnClickListener.buttonOnClickListener();
                }
            }
        });
    }

    public void setOnButtonOnClickListener(ButtonOnClickListener listener) {
        this.buttonOnClickListener = listener;
    }

    public interface ButtonOnClickListener {
        void buttonOnClickListener();
    }

    /**
     * Displays each option string in a row's option list. It has no click handling of its own;
     * removal is wired by the outer convert.
     */
    class AddCustomerSpecAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public AddCustomerSpecAdapter(List<String> data) {
            super(R.layout.item_add_customer_sku, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            SuperTextView tvDes = helper.getView(R.id.tv_des);
            tvDes.setText(item);
        }
    }
}
