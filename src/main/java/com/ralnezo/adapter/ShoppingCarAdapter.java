/*
 * Shows a shopping cart grouped by shop. Each row holds a checkbox, the shop name and a nested
 * RecyclerView of that shop's products, driven by a CarItemAdapter. Checked shops are kept in
 * checkedShops by shop id, while index counts them so the outer OnCheckChangeListener hears when
 * all shops become checked or stop being all checked. A shop checkbox click pushes its state down
 * into the nested adapter and reports each product outward; a change from the nested adapter is
 * pushed up into the shop checkbox. setOnCheckChangeListener must be called before any checkbox is
 * used, since the callbacks call the listener directly.
 */
package com.ralnezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnezo.chongdu.R;
import com.ralnezo.entity.CartList;
import com.ralnezo.entity.CartProduct;
import com.ralnezo.ui.store.StoreDetailActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShoppingCarAdapter extends RecyclerView.Adapter<ShoppingCarAdapter.ViewHolder> {

    private List<CartList> list = new ArrayList<>();
    private Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Last value given to setCheck; it is read only inside setCheck.
     */
    private boolean isCheck = false;
    /**
     * Running count of checked shops. setCheck sets it to list.size() or 0, and each check or
     * uncheck moves it by one. Equality with list.size() is the "all shops checked" signal.
     */
    private int index = 0;
    private OnCheckChangeListener onCheckChangeListener;
    /**
     * Ids of ticked shops. Because it is keyed by id and not by position, the state outlives
     * rebinding and view recycling.
     */
    private final Set<String> checkedShops = new HashSet<>();

    public ShoppingCarAdapter(Context context, List<CartList> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Select-all or clear-all: rebuilds checkedShops from the current list and resets index. Only
     * state changes here; rows show it after the caller notifies the adapter. Example: with 3
     * shops, setCheck(true) gives index 3 and all three ids in the set.
     */
    public void setCheck(boolean check) {
        this.isCheck = check;
        checkedShops.clear();
        if (isCheck) {
            index = list.size();
            for (CartList shop : list) {
                checkedShops.add(shop.id);
            }
        } else {
            index = 0;
        }
    }

    public List<CartList> getList() {
        return list;
    }

    /**
     * Swaps the backing list only; index and checkedShops keep their values, and no notify is made
     * here.
     */
    public void setList(List<CartList> list) {
        this.list = list;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_shopping_car, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Copying into a fresh list turns a null products field into an empty nested list rather
        // than a null one.
        List<CartProduct> listItem = new ArrayList<>();

        if (list.get(position).products != null) {
            listItem.addAll(list.get(position).products);
        }

        // A new CarItemAdapter and LinearLayoutManager are made on every bind, so per-product
        // state inside the nested adapter does not survive a rebind; only the shop-level state in
        // checkedShops does.
        final CarItemAdapter adapter = new CarItemAdapter(context, listItem);
        holder.rvTrolleyItem.setLayoutManager(new LinearLayoutManager(context));
        holder.rvTrolleyItem.setAdapter(adapter);

        // Every row takes its own shop's checked state here, kept by shop id so a reload keeps it.
        holder.checkbox.setChecked(checkedShops.contains(list.get(position).id));
        // The nested adapter takes the shop's checked state so its product rows match the shop
        // checkbox.
        adapter.setCheck(holder.checkbox.isChecked());
        adapter.notifyDataSetChanged();

        holder.tvCompanyName.setText(list.get(position).name);

        holder.tvCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StoreDetailActivity.class);
                // position is the value captured when this row was bound.
                intent.putExtra("merchantId", list.get(position).id);
                context.startActivity(intent);
            }
        });

        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By click time the checkbox has already toggled, so isChecked is the new state.
                // On check, index rises before the comparison, so reaching list.size() reports all
                // checked. On uncheck, the comparison runs first, so leaving the full state
                // reports not-all-checked before index drops. Example with 2 shops: the second
                // check takes index from 1 to 2 and fires true; unchecking then sees 2 == 2, fires
                // false and drops to 1.
                if (holder.checkbox.isChecked()) {
                    index++;
                    if (index == list.size()) {
                        onCheckChangeListener.onCheckChange(true, list.get(position).userId);
                    }
                } else {
                    if (index == list.size()) {
                        onCheckChangeListener.onCheckChange(false, list.get(position).userId);
                    }

                    index--;
                }
                markShop(list.get(position), holder.checkbox.isChecked());
                adapter.setCheck(holder.checkbox.isChecked());
                adapter.notifyDataSetChanged();
                // Each product is reported with its SKU id, its cartId and null special info, so
                // the listener can update every line of this shop.
                if (list.get(position).products != null) {
                    for (CartProduct model : list.get(position).products) {
                        onCheckChangeListener.onItemCheckChange(holder.checkbox.isChecked(), model.getSku().id, null,model.cartId);
                    }
                }
            }
        });

        // Fired by the nested adapter. The shop checkbox and checkedShops follow its state, and
        // index moves under the same all-checked rules as a click. setChecked does not fire the
        // checkbox's click listener, so products are not reported a second time.
        adapter.setOnItemCheckChangeListener(new CarItemAdapter.OnItemCheckChangeListener() {
            @Override
            public void onCheckChange(boolean b) {
                holder.checkbox.setChecked(b);
                markShop(list.get(position), b);
                if (b) {
                    index++;
                    if (index == list.size()) {
                        onCheckChangeListener.onCheckChange(true, list.get(position).userId);
                    }
                } else {
                    if (index == list.size()) {
                        onCheckChangeListener.onCheckChange(false, list.get(position).userId);
                    }

                    index--;
                }
            }

            @Override
            public void onItemChangeNum(String id, Integer num,int position) {
                onCheckChangeListener.onItemChangeNum(id,num,position);
            }

            @Override
            public void onItemCheckChange(boolean isCheckItem, Integer id,String specialInfo,String cartId) {
                onCheckChangeListener.onItemCheckChange(isCheckItem,id,specialInfo,cartId);
            }

        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Adds or removes the shop id. Adding an id already present or removing one that is absent
     * changes nothing, as with any HashSet.
     */
    private void markShop(CartList shop, boolean checked) {
        if (checked) {
            checkedShops.add(shop.id);
        } else {
            checkedShops.remove(shop.id);
        }
    }

    public interface onItemClickListener {
        void onItemClick(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.rv_trolley_item)
        RecyclerView rvTrolleyItem;
        @BindView(com.lsp.R.id.checkbox)
        CheckBox checkbox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback to the screen holding the cart. onCheckChange reports the all-shops-checked state
     * together with the userId of the shop that caused it; the other two pass product changes
     * through.
     */
    public interface OnCheckChangeListener {
        void onCheckChange(boolean b, String userId);

        void onItemChangeNum(String id, Integer num, int position);

        void onItemCheckChange(boolean isCheckItem, Integer id,String specialInfo,String cartId);
    }
}
