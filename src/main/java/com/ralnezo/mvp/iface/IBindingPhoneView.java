/*
 * Extends IBaseView with five callbacks, each taking one int; the parameter is named flag, time or
 * status depending on the method.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;

public interface IBindingPhoneView extends IBaseView{
    void showBindingPhoneResult(int flag);
    void showSandCodeResult(int time);
    void showUnBindPhoneResult(int status);
    void showMustBindingPhoneResult(int status);
    void showExitResult(int status);
}
