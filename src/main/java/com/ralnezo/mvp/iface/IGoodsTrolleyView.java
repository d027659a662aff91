/*
 * Extends IBaseView with a CartList callback that carries an int notify value, plus two
 * argument-free callbacks.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.CartList;

import java.util.List;

public interface IGoodsTrolleyView extends IBaseView {
    void showTrolleyResult(List<CartList> t,int notify);
    void showAddResult();
    void showEditNumResult();
}
