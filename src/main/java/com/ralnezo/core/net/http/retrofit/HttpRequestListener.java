package com.ralnezo.core.net.http.retrofit;

/**
 * @Description 接口请求监听器
 */
public interface HttpRequestListener {

    /**
     * 取消
     */
    void onCanceled();

    /**
     * 取消请求
     */
    void cancel();

}
