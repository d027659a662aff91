/*
 * Base for screens. onCreate sets the layout, binds ButterKnife views and then calls the abstract
 * hooks in a fixed order, from Intent data through images, views and data to listeners. The
 * activity is also an RxLifecycle provider: it pushes each lifecycle event into a BehaviorSubject,
 * so requests bound to it end with the screen. It registers itself with ActivityManager, collects
 * subscriptions for disposal and routes runtime permission results to one listener.
 */
package com.ralnezo.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralnezo.mvp.iface.PermissionListener;
import com.ralnezo.utils.ActivityManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import qiu.niorgai.StatusBarCompat;

/**
 * Activity 基类：设置布局、绑定控件、按顺序调用初始化方法，并作为请求的生命周期提供者
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {

    /**
     * One request code for every permission request made through this class.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x701;

    /**
     * BehaviorSubject replays the latest event, so a transformer created mid-life knows which
     * event ends it.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * Only the latest listener is kept; a second request before the first answer replaces it.
     */
    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted right after super, so a request bound with bindToLifecycle in initData sees
        // CREATE as the latest event and ends at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        mContext = this;
        ActivityManager.getActivityManager().pushActivity(this);
        // Views must exist before ButterKnife binds, and binding must come before the hooks that
        // use the bound fields.
        setContentView(getContentViewId());
        mUnbinder = ButterKnife.bind(this);
        // initBundleData runs before initView and initData, so both can rely on Intent values
        // already read.
        initBundleData();
        initImageLoad();
        initView();
        initData();
        initEvents();
    }

    /** 布局 id */
    protected abstract int getContentViewId();

    /** 读取 Intent 传来的数据 */
    protected abstract void initBundleData();

    /** 图片加载 */
    protected abstract void initImageLoad();

    /** 初始化控件 */
    protected abstract void initView();

    /** 初始化数据、请求 */
    protected abstract void initData();

    /** 事件监听 */
    protected abstract void initEvents();

    /** 沉浸式状态栏 */
    protected void setImmersiveStatusBar(boolean immersive) {
        // Passing false does nothing; it does not undo an earlier translucent call.
        if (immersive) {
            StatusBarCompat.translucentStatusBar(this, true);
        }
    }

    /** 收起软键盘 */
    protected void closeKeyboard() {
        View view = getCurrentFocus();
        // Without a focused view there is no window token, so the hide call is skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 申请运行时权限 */
    protected void requestRunPermission(String[] permissions, PermissionListener listener) {
        mPermissionListener = listener;
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are requested. For example, asking for camera and
            // storage with camera already granted requests storage alone.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // When everything is already granted, onGranted runs synchronously and no system
            // dialog appears.
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes are left to the handling in super.
        if (requestCode != PERMISSION_REQUEST_CODE || mPermissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty result, which the system returns when the request is interrupted, counts as
        // denied and reports an empty list.
        if (denied.isEmpty() && grantResults.length > 0) {
            mPermissionListener.onGranted();
        } else {
            mPermissionListener.onDenied(denied);
        }
    }

    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events without letting callers push into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // Closing events are emitted before super, so bound streams stop while the activity is
        // still intact.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /** Keeps a subscription of this screen; it is disposed in onDestroy. */
    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // clear disposes every kept subscription and leaves the container usable.
        mDisposables.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Mirrors the push done in onCreate.
        ActivityManager.getActivityManager().popActivity(this);
        super.onDestroy();
    }
}
