/*
 * Declares three callbacks that all take PetType lists, so only the method invoked distinguishes
 * them.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.PetType;

import java.util.List;

public interface IPetsTypeView extends IBaseView {
    void showResult(List<PetType> data);
    void showSelectedResult(List<PetType> data);
    void showSecondOtherPetResult(List<PetType> data);

}
