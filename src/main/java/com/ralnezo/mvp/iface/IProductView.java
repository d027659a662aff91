/*
 * Screen callbacks for a SKU list, and for add and edit successes that carry no data.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.SelectGoodSpecEntity;

import java.util.List;

public interface IProductView extends IBaseView {
    void showSkuList(List<SelectGoodSpecEntity> list);

    void showProductAddSuccess();

    void showProductEditSuccess();
}
