package com.ralnezo.widget.dkvideo;

/**
 * The paging callbacks of ViewPagerLayoutManager. Same three methods as
 * com.ralnezo.widget.OnViewPagerListener, which it extends, under the name the video pages import.
 */
public interface OnViewPagerListener extends com.ralnezo.widget.OnViewPagerListener {
}
