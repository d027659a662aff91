/*
 * A single view callback that receives one UserPageBean result for display.
 */
package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.UserPageBean;

public interface IUserPageView extends IBaseView {


    void showResult(UserPageBean data);


}
