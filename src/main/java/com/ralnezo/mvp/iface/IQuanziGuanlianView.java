/*
 * One callback delivering a list of QuanziGuanlianEntity items to the implementing screen.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.QuanziGuanlianEntity;

import java.util.List;

public interface IQuanziGuanlianView extends IBaseView {
    void showQuanziGuanlianList(List<QuanziGuanlianEntity> list);
}
