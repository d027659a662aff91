/*
 * Declares two int callbacks plus showError, which pairs an int operType with a message String.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;

public interface IFindPwdView extends IBaseView {
    void showSandCodeResult(int time);

    void showResult(int code);

    void showError(int operType,String errorMsg);
}
