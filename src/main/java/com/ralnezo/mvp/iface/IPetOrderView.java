/*
 * Extends IBaseView with a callback taking an orderId String and one taking a
 * PetCommitOrderEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.PetCommitOrderEntity;

public interface IPetOrderView extends IBaseView {
    void surePaidOrder(String orderId);
    void showCommitPetOrderSuccess(PetCommitOrderEntity entity);
}
