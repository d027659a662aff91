/*
 * Declares four callbacks: two take lists of different element types, one takes a single
 * HomeActiveEntity, and showAddActiveResult passes nothing.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ActiveEntity;
import com.ralnezo.entity.ActiveItemEntity;
import com.ralnezo.entity.HomeActiveEntity;

import java.util.List;

public interface IActiveView extends IBaseView{
    void showActiveResult(List<ActiveItemEntity> t);
    void showAddActiveResult();
    void showHomeActiveResult(HomeActiveEntity t);
    void showActiveManagerResult(List<ActiveEntity> t);
}
