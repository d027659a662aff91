/*
 * Overloaded showResult callbacks, where one takes an Insecttype list and the other a submit flag.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.Insecttype;

import java.util.List;

public interface IVaccineView extends IBaseView {
    void showResult(List<Insecttype> list);

    void showResult(boolean isSubmit);
}
