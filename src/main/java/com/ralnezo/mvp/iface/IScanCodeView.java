/*
 * Adds a single scanCode callback with no arguments to the base view.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;

public interface IScanCodeView extends IBaseView {
    void scanCode();
}
