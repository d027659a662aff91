/*
 * Extends IBaseView with two callbacks, each taking an int named time.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;

public interface IPhoneCodeView extends IBaseView {
    void showResult(int time);
    void showVerifyResult(int time);
}
