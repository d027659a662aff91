/*
 * Single callback handing the implementing screen a UserBean result.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.UserBean;

public interface IQuickLoginView extends IBaseView {
    void showResult(UserBean userBean);
}
