/*
 * A single view callback with no arguments, signalling that releasing a talk has completed.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;

public interface IReleaseTalkView extends IBaseView {

    void showReleaseTalkResult();

}
