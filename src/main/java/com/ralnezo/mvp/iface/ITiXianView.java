/*
 * Callbacks for an int result, a failure message and a TiXianRecord list.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.TiXianRecord;

import java.util.List;

public interface ITiXianView extends IBaseView {
    void showTiXianResult(int resultNum);

    void showFail(String msg);

    void showRecordResult(List<TiXianRecord> list);
}
