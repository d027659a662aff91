/*
 * Declares an orderId String callback, a PayWX callback, and an argument-free callback.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.PayWX;

public interface IPayView extends IBaseView {
    void showOrderResult(String orderId);

    void showWxResult(PayWX payWX);

    void showSuccessCallBack();


}
