/*
 * Extends IBaseView with one callback receiving a single Pet.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.Pet;

public interface IPetDetailView  extends IBaseView{
    void showPetResult(Pet t);
}
