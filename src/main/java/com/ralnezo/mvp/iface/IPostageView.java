/*
 * A single view callback that receives a Postage result with an int refreshUI value.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.Postage;

public interface IPostageView extends IBaseView {

    void showPostageResult(Postage postage, int refreshUI);


}
