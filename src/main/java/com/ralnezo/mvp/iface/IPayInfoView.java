/*
 * Extends IBaseView with two callbacks, one receiving a PayInfo and one a ReturnInfo.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.PayInfo;
import com.ralnezo.entity.ReturnInfo;

public interface IPayInfoView extends IBaseView{
    void showPayInfoResult(PayInfo result);
    void showReturnInfoResult(ReturnInfo result);
}
