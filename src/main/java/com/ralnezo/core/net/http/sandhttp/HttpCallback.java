package com.ralnezo.core.net.http.sandhttp;

/**
 * Http连接回调
 */
public interface HttpCallback {

    /**
     * 连接结束返回
     * 
     * @param response 连接结果
     */
    void finish(String response);

    /**
     * 错误时调用
     * 
     * @param errorException 错误异常
     */
    void error(Exception errorException);

    /**
     * 获取百分比
     * 
     * @param percent 百分比
     */
    void percent(double percent);
}
