/*
 * Extends IBaseView with one callback receiving a BuyInfoEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.BuyInfoEntity;

public interface IBuyInfoView extends IBaseView{
    void showBuyInfoResult(BuyInfoEntity entity);
}
