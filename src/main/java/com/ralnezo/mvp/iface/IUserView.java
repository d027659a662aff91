package com.ralnezo.mvp.iface;

import com.ralnezo.base.IBaseView;
import com.ralnezo.entity.MyQZCount;
import com.ralnezo.entity.UserBean;

/**
 * 用户
 */
public interface IUserView extends IBaseView {

    /**
     * Overloaded showResult: UserBean for user data, int for a result code.
     */
    void showResult(UserBean userBean);

    void showResult(int resultCode);

    /**
     * Counts from UserPresenter.getUserCommon; only the screens that show them override this.
     */
    default void showCountResult(MyQZCount count) {
    }
}
