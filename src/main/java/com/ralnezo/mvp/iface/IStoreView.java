/*
 * Callbacks for two store result shapes, a StoreBean and a StoreDetailEntity, plus an int result
 * code.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.StoreBean;
import com.ralnezo.entity.StoreDetailEntity;

public interface IStoreView extends IBaseView {

    void showStoreResult(StoreBean storeBean);

    void showStoreResult2(StoreDetailEntity storeDetailEntity);

    void showResult(int resultCode);

}
