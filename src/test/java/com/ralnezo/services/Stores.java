/*
 * Reads the tab strip and the tab pages of StoreDetailActivity for the store tests. tabs walks the
 * view tree under indicator and takes the tv_title of each CommonPagerTitleView. tabTitles uses
 * that list to find a tab by its title, clicks it and reads the tv_title of every row in that
 * page's rv list.
 */
package com.ralnezo.services;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralnezo.testsupport.AppHost;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/** Readers for StoreDetailActivity's tabs. */
final class Stores {
    private Stores() {
    }

    /** The tab titles, in order. */
    static List<String> tabs(AppHost host) {
        List<String> out = new ArrayList<>();
        collect(host.find("indicator"), out);
        return out;
    }

    /**
     * Depth-first: a title view is recorded and not searched further, and any other group is
     * searched child by child, so titles come out in child order.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof CommonPagerTitleView) {
            out.add(((TextView) v.findViewById(Screens.id("tv_title"))).getText().toString());
            return;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Taps tab {@code index} and answers the titles its list shows. */
    static List<String> tabTitles(AppHost host, int index) {
        String title = tabs(host).get(index);
        // The view found by text sits inside the title view, so parents are climbed until the
        // CommonPagerTitleView that takes the click is reached.
        ViewParent p = Screens.withText(host.find("indicator"), title).getParent();
        while (!(p instanceof CommonPagerTitleView)) p = p.getParent();
        ((View) p).performClick();
        host.settle();
        ViewPager pager = (ViewPager) host.find("view_page");
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        RecyclerView list = page.findViewById(Screens.id("rv"));
        // The list is measured 1080 wide and up to 40000 high and laid out at that size so that
        // every row can get a view holder; a row still without one is added as null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View t = holder == null ? null : holder.itemView.findViewById(Screens.id("tv_title"));
            // Pet titles start with room for the type icon.
            out.add(t instanceof TextView ? ((TextView) t).getText().toString().trim() : null);
        }
        return out;
    }
}
