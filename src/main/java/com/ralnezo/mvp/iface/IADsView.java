/*
 * Extends IBaseView with one callback receiving a list of AdvertisementBean items.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AdvertisementBean;

import java.util.List;

public interface IADsView extends IBaseView{
    void showADResult(List<AdvertisementBean> list);

}
