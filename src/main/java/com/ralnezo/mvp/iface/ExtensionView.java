/*
 * Declares two callbacks on top of IBaseView, one receiving a ConfigEntity and one an
 * ExtensionPaidEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ConfigEntity;
import com.ralnezo.entity.ExtensionPaidEntity;

public interface ExtensionView extends IBaseView {
    void extensionPrice(ConfigEntity entity);

    void addExtension(ExtensionPaidEntity entity);
}
