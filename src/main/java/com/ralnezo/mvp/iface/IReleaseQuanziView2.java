/*
 * Callbacks for a result with no data and for a GIF URL.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;

public interface IReleaseQuanziView2 extends IBaseView {

    void showResult();

    void showGifResult(String url);
}
