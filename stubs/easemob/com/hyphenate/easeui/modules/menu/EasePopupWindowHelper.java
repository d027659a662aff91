// Stand-in for Easemob EaseIMKit 3.9.x: the long-press menu of a message, shown as a list dialog of its visible items.
package com.hyphenate.easeui.modules.menu;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EasePopupWindowHelper {
    public interface OnItemClick {
        void onItemClick(MenuItemBean item);
    }

    private final List<MenuItemBean> items = new ArrayList<>();

    public void addItemMenu(MenuItemBean item) {
        items.add(item);
        items.sort(Comparator.comparingInt(MenuItemBean::getOrder));
    }

    public MenuItemBean findItem(int id) {
        for (MenuItemBean item : items) {
            if (item.getItemId() == id) return item;
        }
        return null;
    }

    public void findItemVisible(int id, boolean visible) {
        MenuItemBean item = findItem(id);
        if (item != null) item.setVisible(visible);
    }

    public void setAllVisible() {
        for (MenuItemBean item : items) item.setVisible(true);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** Shows the visible items; returns false when none is visible. */
    public boolean show(Context context, OnItemClick listener) {
        final List<MenuItemBean> shown = new ArrayList<>();
        for (MenuItemBean item : items) {
            if (item.isVisible()) shown.add(item);
        }
        if (shown.isEmpty()) return false;
        String[] titles = new String[shown.size()];
        for (int i = 0; i < titles.length; i++) titles[i] = shown.get(i).getTitle();
        // Only the titles are listed, in a plain AlertDialog, so an item's resourceId is never
        // drawn here; EaseIMKit's helper shows a popup window instead.
        new AlertDialog.Builder(context)
                .setItems(titles, (dialog, which) -> listener.onItemClick(shown.get(which)))
                .show();
        return true;
    }
}
