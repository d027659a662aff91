/*
 * Contract every screen's view fulfils for loading dialogs and messages; showError drops the code
 * unless overridden.
 */
package com.ralnezo.base;

/**
 * 所有 view 接口的基类：加载框与提示
 */
public interface IBaseView {

    void showLoading();

    void closeLoading();

    void showToast(String msg);

    /**
     * 带错误码的提示，默认按普通提示显示
     */
    default void showError(int code, String msg) {
        showToast(msg);
    }
}
