/*
 * Extends IBaseView with one callback receiving a MerchantInfoEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.MerchantInfoEntity;

public interface IMerchantView extends IBaseView{

    void showMerchantInfo(MerchantInfoEntity entity);

}
