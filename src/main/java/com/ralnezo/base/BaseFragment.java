/*
 * Base fragment that takes its root view from getContentView and binds ButterKnife to it. Inside
 * onCreateView it then runs initBundleData, onInit, initView and initData in that order. It
 * inherits RxLifecycle events from RxBaseFragment and unbinds views in onDestroyView.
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

/**
 * Fragment 基类：创建视图、绑定控件，并按顺序调用初始化方法
 */
public abstract class BaseFragment extends RxBaseFragment {

    protected Context mContext;
    protected View mView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are unused; the subclass builds the root view itself.
        mView = getContentView();
        mUnbinder = ButterKnife.bind(this, mView);
        initBundleData();
        onInit();
        initView();
        // Runs before onViewCreated, so the latest lifecycle event is CREATE and bindToLifecycle
        // keeps requests alive until DESTROY, not DESTROY_VIEW.
        initData();
        return mView;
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
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }

    /** 根布局 */
    protected abstract View getContentView();

    /** 读取参数 */
    protected abstract void initBundleData();

    /** 创建视图后的准备 */
    protected abstract void onInit();

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化数据、请求 */
    protected abstract void initData();
}
