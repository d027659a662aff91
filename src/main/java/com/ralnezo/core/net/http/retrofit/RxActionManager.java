package com.ralnezo.core.net.http.retrofit;

import io.reactivex.disposables.Disposable;

/** 
 * @Description rx请求管理者
 */
public interface RxActionManager<T> {

    /**
     * 添加一个请求
     * @param tag 标志
     * @param disposable 请求
     */
    void add(T tag, Disposable disposable);

    /**
     * 移除一个请求
     * @param tag 标志
     */
    void remove(T tag);

    /**
     * 取消一个请求
     * @param tag 标志
     */
    void cancel(T tag);

}
