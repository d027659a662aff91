/*
 * Callbacks for first-item setup, page selection and release of the previous page.
 */
package com.ralnezo.widget;

public interface OnViewPagerListener {
    //初始化首个item
    void onInitComplete();

    //选中某一页
    void onPageSelected(int position, boolean isBottom);

    //释放上一页
    void onPageRelease(boolean isNext, int position);
}
