/*
 * Declares two GoodSpecEntity list callbacks, a price callback taking GoodSpecEntity.ValuesBean
 * items, and showCheckPriceError, which receives only a message String.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.GoodSpecEntity;

import java.util.List;

public interface IGoodsSpecView extends IBaseView {
     void addCustomerSkuSpecView(List<GoodSpecEntity> t);
     void skuSpecGroupView(List<GoodSpecEntity> t);
     void showCheckPrice(List<GoodSpecEntity.ValuesBean> valuesBeans);
    void showCheckPriceError(String msg);

}
