/*
 * Base fragment that delays initData until the page is first visible. onCreateView binds the root
 * and calls initView, then loads at once only if lazy loading is off or the page is already
 * visible. Otherwise setUserVisibleHint loads once the page becomes visible after its view exists.
 * mDataLoaded limits this to one load per created view.
 */
package com.ralnezo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import qiu.niorgai.StatusBarCompat;

/**
 * 懒加载 Fragment 基类：{@link #isLazyLoad()} 为 true 时，页面第一次对用户可见才调用 {@link #initData()}
 */
public abstract class LazyBaseFragment extends RxBaseFragment {

    protected Context mContext;
    protected View mView;
    private Unbinder mUnbinder;
    /**
     * Reset in each onCreateView, so a recreated view loads its data again.
     */
    private boolean mDataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = getContentView();
        mUnbinder = ButterKnife.bind(this, mView);
        initView();
        mDataLoaded = false;
        // Covers a page that is already visible when its view is created; otherwise
        // setUserVisibleHint triggers the load later.
        if (!isLazyLoad() || getUserVisibleHint()) {
            loadData();
        }
        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The mView check means a visibility change before onCreateView leaves the load to that
        // method.
        if (isVisibleToUser && mView != null && !mDataLoaded) {
            loadData();
        }
    }

    private void loadData() {
        // Set before initData, so a visibility change during initData cannot start a second load.
        mDataLoaded = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    public Activity getMContext() {
        return getActivity();
    }

    /** 沉浸式状态栏 */
    protected void setImmersiveStatusBar(boolean immersive) {
        if (immersive && getActivity() != null) {
            StatusBarCompat.translucentStatusBar(getActivity(), true);
        }
    }

    /** 是否等页面可见再加载数据 */
    protected boolean isLazyLoad() {
        return true;
    }

    /** 根布局 */
    protected abstract View getContentView();

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化数据、请求 */
    protected abstract void initData();
}
