/*
 * Single callback delivering a list of WuliuCompany entries to the screen.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.WuliuCompany;

import java.util.List;

public interface IWuliuCompanyView extends IBaseView {
    void showResult(List<WuliuCompany> list);
}
