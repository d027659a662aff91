/*
 * Extends IBaseView with one callback receiving a single AdvertisementBean.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AdvertisementBean;

public interface ILaunchView extends IBaseView{
    void showResult(AdvertisementBean bean);
}
