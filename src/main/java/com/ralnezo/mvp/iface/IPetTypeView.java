/*
 * Extends IBaseView with one callback receiving a PetTypeBeans list.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.PetTypeBeans;

import java.util.List;

public interface IPetTypeView  extends IBaseView {
    void showResult(List<PetTypeBeans> data);
}
