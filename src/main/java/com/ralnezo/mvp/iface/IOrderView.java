/*
 * Extends IBaseView with a callback taking an orderId String and one taking a
 * ProductSureOrderEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ProductSureOrderEntity;

public interface IOrderView extends IBaseView{
    void showSubmitResult(String orderId);
    void showProductSureOrderResult(ProductSureOrderEntity t);
}
