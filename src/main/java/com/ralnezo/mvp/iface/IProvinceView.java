/*
 * Single callback through which a presenter delivers a ProvinceBeans list to its screen.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ProvinceBeans;

import java.util.List;

public interface IProvinceView extends IBaseView {
    void showResult(List<ProvinceBeans> list);
}
