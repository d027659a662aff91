/*
 * Extends IBaseView with one callback receiving a HomeIconEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.HomeIconEntity;

public interface IHomeIconView extends IBaseView{
    void showHomeIconResult(HomeIconEntity t);
}
