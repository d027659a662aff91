/*
 * Declares twelve callbacks: eight take no arguments, one takes a BaseV2OrderEntity list, and
 * three each take one order detail entity for product, service or pet.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.BaseV2OrderEntity;
import com.ralnezo.entity.PetOrderDetailEntity;
import com.ralnezo.entity.ProductOrderDetailEntity;
import com.ralnezo.entity.ServiceOrderDetailEntity;

import java.util.List;

public interface IOrderV2View extends IBaseView {
    /**
     * This callback and the seven other argument-free ones pass no order id or data, so nothing
     * about the order reaches the implementation through them.
     */
    void cancelOrder();
    void deleteOrder();
    void orderComfirm();
    void productRemind();
    void productExpress();
    void petExpress();
    void addComment();
    void qrCodeValidate();
    void showOrderListResult(List<BaseV2OrderEntity> t);
    void showProductOrderDetail(ProductOrderDetailEntity t);
    void showServiceOrderDetail(ServiceOrderDetailEntity t);
    void showPetOrderDetail(PetOrderDetailEntity t);
}
