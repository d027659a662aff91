/*
 * Extends IBaseView with two showResult overloads, one taking an AddressBean list and one an int
 * code, chosen by argument type.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.AddressBean;

import java.util.List;

public interface IAddressView extends IBaseView{
    void showResult(List<AddressBean> t);

    void showResult(int code);

}
