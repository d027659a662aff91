// Stand-in for Aliyun one-tap login AbstractPnsViewDelegate (not served): gives a custom auth-page layout's root view to onViewCreated.
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;
    private Context context;

    public abstract void onViewCreated(View view);

    public void setRootView(View view) {
        rootView = view;
        context = view == null ? null : view.getContext();
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return context;
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
