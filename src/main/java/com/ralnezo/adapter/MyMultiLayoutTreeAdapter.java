/*
 * Renders a tree of PetType nodes, choosing a layout per node item type: -1 for leaves, and 0 and
 * 1 for two upper levels. convert first calls the base tree adapter, then dispatches on the item
 * type. Each branch shows the node's name and a checkbox mirroring isChoose. Level 0 and 1 rows
 * also swap an arrow drawable by expand state and report checkbox clicks to OnCheckListener with
 * their level number. Leaf rows report nothing. Item types other than -1, 0 and 1 get only the
 * base class's binding.
 */
package com.ralnezo.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.ahao.basetreeview.adapter.MultiLayoutTreeAdapter;
import com.ahao.basetreeview.model.TreeNode;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.PetType;

import java.util.List;

public class MyMultiLayoutTreeAdapter extends MultiLayoutTreeAdapter<PetType> {
    /**
     * Stays null until setOnCheckListener is called. Clicks before then are silently ignored.
     */
    private OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public MyMultiLayoutTreeAdapter(List<TreeNode<PetType>> data) {
        super(data);
    }

    @Override
    protected void addItemTypes() {
        // -1 is the leaf item type
        addItemType(-1, R.layout.item_pet_type_leaf);
        addItemType(0, R.layout.item_pet_type_level_0);
        addItemType(1, R.layout.item_pet_type_level_1);
    }


    @Override
    protected void convert(BaseViewHolder helper, TreeNode<PetType> item) {
        super.convert(helper, item);
        int itemType = item.getItemType();
        switch (itemType) {
            case -1:
                resolveLeaf(helper, item);
                break;
            case 0:
                resolveLevel0(helper, item);
                break;
            case 1:
                resolveLevel1(helper, item);
                break;
        }
    }

    private void resolveLevel1(BaseViewHolder helper, TreeNode<PetType> item) {
        helper.setText(R.id.tv_name, item.getData().name);
        // The checkbox id comes from com.lsp.R, not the app's R. Each layout must contain that id,
        // or findViewById returns null and setChecked throws.
        CheckBox checkbox = helper.itemView.findViewById(com.lsp.R.id.checkbox);
        checkbox.setChecked(item.getData().isChoose);
        // An OnClickListener is used instead of a checked-change listener, so the setChecked call
        // above never fires it during rebinding. By the time onClick runs, the click has already
        // toggled the box, so isChecked() reports the new state. isChoose is not written here;
        // unless the listener updates it, a later rebind restores the old state.
        checkbox.setOnClickListener(view -> {
            if (onCheckListener != null) {
                onCheckListener.onCheckChange(1, item.getData(), checkbox.isChecked());
            }
        });
        // btn_sq is shown for an expanded node and btn_zk for a collapsed one. The drawable is
        // chosen again on every bind, so it follows expand state after a refresh.
        if (item.isExpand()) {
            helper.itemView.findViewById(R.id.iv_arrow).setBackgroundResource(R.mipmap.btn_sq);
        } else {
            helper.itemView.findViewById(R.id.iv_arrow).setBackgroundResource(R.mipmap.btn_zk);
        }
    }

    private void resolveLevel0(BaseViewHolder helper, TreeNode<PetType> item) {
        helper.setText(R.id.tv_name, item.getData().name);
        CheckBox checkbox = helper.itemView.findViewById(com.lsp.R.id.checkbox);
        checkbox.setChecked(item.getData().isChoose);
        checkbox.setOnClickListener(view -> {
            if (onCheckListener != null) {
                onCheckListener.onCheckChange(0, item.getData(), checkbox.isChecked());
            }
        });
        if (item.isExpand()) {
            helper.itemView.findViewById(R.id.iv_arrow).setBackgroundResource(R.mipmap.btn_sq);
        } else {
            helper.itemView.findViewById(R.id.iv_arrow).setBackgroundResource(R.mipmap.btn_zk);
        }
    }

    /**
     * Leaves get no click listener. Toggling a leaf checkbox changes only the view, and the next
     * bind resets it from isChoose.
     */
    private void resolveLeaf(BaseViewHolder helper, TreeNode<PetType> item) {
        helper.setText(R.id.tv_name, item.getData().name);
        CheckBox checkbox = helper.itemView.findViewById(com.lsp.R.id.checkbox);
        checkbox.setChecked(item.getData().isChoose);

    }

    /**
     * Fixed at 0 for every node, whatever its depth.
     */
    @Override
    protected int getTreeNodeMargin() {
        return 0;
    }

    /**
     * level is 0 or 1, matching the row's item type. isCheck is the checkbox state just after the
     * click.
     */
    public interface OnCheckListener {
        void onCheckChange(int level, PetType type, boolean isCheck);
    }
}
