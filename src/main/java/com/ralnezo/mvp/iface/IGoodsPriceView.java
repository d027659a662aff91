/*
 * View callbacks that receive a pet price with a page type, or a SKU attribute price.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.PetPrice;
import com.ralnezo.entity.SkuAttrInfo;

public interface IGoodsPriceView extends IBaseView {

    void showPetPrice(PetPrice data, int pageType);

    void showSkuPrice(SkuAttrInfo data);

}
