/*
 * Extends IBaseView with one callback receiving a list of LogisticsDetailEntity items.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.LogisticsDetailEntity;

import java.util.List;

public interface ILogisticsDetailView extends IBaseView{
    void showLogisticsResult(List<LogisticsDetailEntity> t);
}
