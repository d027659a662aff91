// Stand-in for BaseTreeView (not served): a BRVAH multi-layout adapter showing the expanded part of a tree; tapping a branch toggles it, tapping a leaf reports it.
package com.ahao.basetreeview.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ahao.basetreeview.model.NodeId;
import com.ahao.basetreeview.model.TreeNode;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiLayoutTreeAdapter<T extends NodeId> extends BaseMultiItemQuickAdapter<TreeNode<T>, BaseViewHolder> {
    public interface OnTreeClickedListener<T> {
        void onNodeClicked(View view, TreeNode<T> node, int index);

        void onLeafClicked(View view, TreeNode<T> node, int index);
    }

    private final List<TreeNode<T>> mRoots;
    private OnTreeClickedListener<T> mOnTreeClickedListener;

    public MultiLayoutTreeAdapter(List<TreeNode<T>> roots) {
        super(new ArrayList<TreeNode<T>>());
        mRoots = roots == null ? new ArrayList<TreeNode<T>>() : roots;
        addItemTypes();
        refreshVisible();
        // A notifyDataSetChanged() from the caller (after changing the roots) rebuilds the visible rows.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshVisible();
            }
        });
    }

    /** Register the layouts with addItemType(type, layout): -1 for leaves, the level for branches. */
    protected abstract void addItemTypes();

    /** Left indent per tree level, in pixels. */
    protected int getTreeNodeMargin() {
        return (int) (20 * Resources.getSystem().getDisplayMetrics().density);
    }

    public void setOnTreeClickedListener(OnTreeClickedListener<T> listener) {
        mOnTreeClickedListener = listener;
    }

    public List<TreeNode<T>> getRoots() {
        return mRoots;
    }

    private void refreshVisible() {
        List<TreeNode<T>> visible = getData();
        visible.clear();
        for (TreeNode<T> root : mRoots) {
            addVisible(visible, root);
        }
    }

    private void addVisible(List<TreeNode<T>> out, TreeNode<T> node) {
        out.add(node);
        if (node.isExpand() && node.getChildren() != null) {
            for (TreeNode<T> child : node.getChildren()) {
                addVisible(out, child);
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TreeNode<T> item) {
        int margin = getTreeNodeMargin();
        if (margin > 0 && helper.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).leftMargin = margin * item.getLevel();
        }
        helper.itemView.setOnClickListener(v -> {
            int index = helper.getAdapterPosition() - getHeaderLayoutCount();
            if (item.isLeaf()) {
                if (mOnTreeClickedListener != null) {
                    mOnTreeClickedListener.onLeafClicked(v, item, index);
                }
            } else {
                item.setExpand(!item.isExpand());
                notifyDataSetChanged();
                if (mOnTreeClickedListener != null) {
                    mOnTreeClickedListener.onNodeClicked(v, item, index);
                }
            }
        });
    }
}
