/*
 * Extends IBaseView with two callbacks, one receiving a MyOrderCountEntity and the other a
 * MyCountEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.MyCountEntity;
import com.ralnezo.entity.MyOrderCountEntity;

public interface IMyOrderCountView extends IBaseView{
    void showMyOrderCountResult(MyOrderCountEntity t);
    void showMyCountResult(MyCountEntity t);
}
