// Stand-in for BaseTreeView (not served): turns a flat list of NodeId items into trees linked by id/pid.
package com.ahao.basetreeview.util;

import com.ahao.basetreeview.model.NodeId;
import com.ahao.basetreeview.model.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TreeDataUtils {
    private TreeDataUtils() {
    }

    /**
     * Returns the root nodes (items whose parent is not in the list), in list order. Nodes above
     * defaultExpandLevel (level &lt; defaultExpandLevel) start expanded.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <N extends TreeNode> List<N> convertDataToTreeNode(List<? extends NodeId> datas, int defaultExpandLevel) {
        List<TreeNode<NodeId>> nodes = new ArrayList<>();
        Map<String, TreeNode<NodeId>> byId = new HashMap<>();
        if (datas != null) {
            for (NodeId item : datas) {
                TreeNode<NodeId> node = new TreeNode<>(item);
                nodes.add(node);
                if (item.getId() != null && !byId.containsKey(item.getId())) {
                    byId.put(item.getId(), node);
                }
            }
        }
        List<N> roots = new ArrayList<>();
        for (TreeNode<NodeId> node : nodes) {
            TreeNode<NodeId> parent = byId.get(node.getData().getPId());
            if (parent != null && parent != node) {
                if (parent.getChildren() == null) {
                    parent.setChildren(new ArrayList<TreeNode<NodeId>>());
                }
                parent.getChildren().add(node);
                node.setParent(parent);
            }
        }
        for (TreeNode<NodeId> node : nodes) {
            if (node.getParent() == null) {
                setLevel(node, 0, defaultExpandLevel);
                roots.add((N) node);
            }
        }
        return roots;
    }

    private static void setLevel(TreeNode<NodeId> node, int level, int defaultExpandLevel) {
        node.setLevel(level);
        node.setExpand(level < defaultExpandLevel);
        if (node.getChildren() != null) {
            for (TreeNode<NodeId> child : node.getChildren()) {
                if (child.getLevel() == 0 && child != node) {
                    setLevel(child, level + 1, defaultExpandLevel);
                }
            }
        }
    }
}
