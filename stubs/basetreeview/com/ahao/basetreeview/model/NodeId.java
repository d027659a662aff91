// Stand-in for BaseTreeView (com.ahao.basetreeview, not served): an item that names itself and its parent, so flat lists can become trees.
package com.ahao.basetreeview.model;

public interface NodeId {
    String getId();

    String getPId();
}
