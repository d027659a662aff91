// Stand-in for BaseTreeView (not served): one tree node with its data, children, depth and expand state; leaves have item type -1, branches their level.
package com.ahao.basetreeview.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class TreeNode<T> implements MultiItemEntity {
    public static final int ITEM_TYPE_LEAF = -1;

    private T data;
    private TreeNode<T> parent;
    private List<TreeNode<T>> children;
    private int level;
    private boolean expand;

    public TreeNode(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public TreeNode<T> getParent() {
        return parent;
    }

    public void setParent(TreeNode<T> parent) {
        this.parent = parent;
    }

    public List<TreeNode<T>> getChildren() {
        return children;
    }

    public void setChildren(List<TreeNode<T>> children) {
        this.children = children;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isLeaf() {
        return children == null || children.isEmpty();
    }

    public boolean isRoot() {
        return parent == null;
    }

    @Override
    public int getItemType() {
        return isLeaf() ? ITEM_TYPE_LEAF : level;
    }
}
