/*
 * Keeps weak references to a view and its lifecycle provider, so the presenter never keeps either
 * alive. The getters return null once the object is collected or detached.
 */
package com.ralnezo.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.lang.ref.WeakReference;

/**
 * Presenter 基类：持有 view 与生命周期提供者(Activity/Fragment)
 */
public class BasePresenter<V, T extends LifecycleProvider> {

    private WeakReference<V> mView;
    private WeakReference<T> mActivity;

    public BasePresenter(V view, T activity) {
        attachView(view);
        this.mActivity = new WeakReference<>(activity);
    }

    public void attachView(V view) {
        // Replaces the previous reference, so a recreated view can be attached again.
        this.mView = new WeakReference<>(view);
    }

    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
    }

    public V getView() {
        return mView == null ? null : mView.get();
    }

    public T getActivity() {
        return mActivity == null ? null : mActivity.get();
    }
}
