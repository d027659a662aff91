/*
 * Extends IBaseView with one callback receiving a ProductDetailEntity.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.ProductDetailEntity;

public interface IProductDetailView extends IBaseView{
    void showProductDetailResult(ProductDetailEntity t);
}
