/*
 * Extends IBaseView with one callback receiving a GoodsBrandBeans list.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.GoodsBrandBeans;

import java.util.List;

public interface IGoodsBrandView extends IBaseView {
    void showResult(List<GoodsBrandBeans> data);
}
