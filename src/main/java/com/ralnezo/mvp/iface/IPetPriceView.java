/*
 * A single view callback that receives a PetPrice result for display.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.PetPrice;

public interface IPetPriceView extends IBaseView {


    void showPetPrice(PetPrice data);


}
