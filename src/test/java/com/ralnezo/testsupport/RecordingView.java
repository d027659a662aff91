/*
 * Test double for IBaseView: it keeps every toast in order and tracks only the latest loading
 * state, so a test can read them back after a presenter call.
 */
package com.ralnezo.testsupport;

import com.ralnezo.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/** Records what a presenter hands its view: results, toasts and the loading state. */
public class RecordingView implements IBaseView {
    public final List<Object> results = new ArrayList<>();
    public final List<String> toasts = new ArrayList<>();
    public boolean loading;

    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public void closeLoading() {
        // Calls are not counted: showLoading twice and then closeLoading once leaves loading
        // false.
        loading = false;
    }

    @Override
    public void showToast(String msg) {
        toasts.add(msg);
    }
}
