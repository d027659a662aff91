/*
 * Extends IBaseView with a single argument-free callback, showAuthResult.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;

public interface IAuthView extends IBaseView{
    void showAuthResult();
}
