/*
 * Keeps one process-wide map from caller tags to RxJava Disposables, so requests can be cancelled
 * by tag. add stores or replaces the Disposable for a tag, cancel disposes it and removes the
 * entry, and isDisposed reports a missing tag as disposed.
 */
package com.ralnezo.core.net.http.retrofit;

import android.util.ArrayMap;

import io.reactivex.disposables.Disposable;

/** 
 * @Description 管理Rx请求
 */
public class RxActionManagerImpl implements RxActionManager<Object> {

    private static volatile RxActionManagerImpl mInstance;
    private ArrayMap<Object, Disposable> mMaps = new ArrayMap<>();

    public static RxActionManagerImpl getInstance() {
        if (mInstance == null) {
            synchronized (RxActionManagerImpl.class) {
                if (mInstance == null) {
                    mInstance = new RxActionManagerImpl();
                }
            }
        }
        return mInstance;
    }

    private RxActionManagerImpl() {

    }

    @Override
    public void add(Object tag, Disposable disposable) {
        // Adding with a tag already present replaces the stored Disposable without disposing the
        // earlier one.
        mMaps.put(tag, disposable);
    }

    @Override
    public void remove(Object tag) {
        if(!mMaps.isEmpty())
            mMaps.remove(tag);
    }

    @Override
    public void cancel(Object tag) {
        if(mMaps.isEmpty()) {
            return;
        }

        if(mMaps.get(tag) == null){
            return;
        }

        // Disposes only if not already disposed; the entry is removed in both cases.
        if(!mMaps.get(tag).isDisposed()) {
            mMaps.get(tag).dispose();
        }

        mMaps.remove(tag);
    }

    public boolean isDisposed(Object tag){
        // A tag that is unknown or was removed counts as disposed, so it returns true.
        if(mMaps.isEmpty() || mMaps.get(tag) == null){
            return true;
        }else{
            return mMaps.get(tag).isDisposed();
        }
    }
}
