// Stand-in for Easemob EaseIMKit 3.9.x: one entry of a message's long-press menu.
package com.hyphenate.easeui.modules.menu;

public class MenuItemBean {
    private final int groupId;
    private final int itemId;
    private final int order;
    private final String title;
    private int resourceId;
    private boolean visible = true;

    public MenuItemBean(int groupId, int itemId, int order, String title) {
        this.groupId = groupId;
        this.itemId = itemId;
        this.order = order;
        this.title = title;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getItemId() {
        return itemId;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
