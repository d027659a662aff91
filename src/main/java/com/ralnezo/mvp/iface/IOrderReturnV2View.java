/*
 * Extends IBaseView with two argument-free callbacks, named for success and for error.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;

public interface IOrderReturnV2View extends IBaseView{
    void returnAmountResultSuccess();
    void returnAmountResultError();
}
