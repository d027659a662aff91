/*
 * Extends IBaseView with a single callback, showReport, that passes no data.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;

public interface AdoptReportView extends IBaseView {

    void showReport();
}
