/*
 * Single callback delivering a StoreAuthInfoEntity to the implementing screen.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.StoreAuthInfoEntity;

public interface IStoreAuthView extends IBaseView {
    void showStoreAuthInfo(StoreAuthInfoEntity storeAuthInfoEntity);
}
