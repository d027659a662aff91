/*
 * Callbacks for a FocusBean list and a result code passed as a String.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.FocusBean;

import java.util.List;

public interface IUserFocusView extends IBaseView {
    void showFocusResult(List<FocusBean> list);

    void showResult(String resultCode);
}
