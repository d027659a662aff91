/*
 * Declares a FreightEntity list callback, a single FreightInfoEntity callback, and three
 * argument-free callbacks named for add, edit and delete.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.FreightEntity;
import com.ralnezo.entity.FreightInfoEntity;

import java.util.List;

public interface IFreightView extends IBaseView {
    void showFreightListResult(List<FreightEntity> t);
    void showFreightInfo(FreightInfoEntity t);
    void showFreightAdd();
    void showFreightEdit();
    void showFreightDel();

}
