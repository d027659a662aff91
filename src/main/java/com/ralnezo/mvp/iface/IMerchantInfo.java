/*
 * Extends IBaseView with one callback receiving a MerchantInfoIdEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.MerchantInfoIdEntity;

public interface IMerchantInfo extends IBaseView{

    void showMerchantInfo(MerchantInfoIdEntity entity);

}
