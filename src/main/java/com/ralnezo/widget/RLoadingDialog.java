/*
 * Untitled dialog that holds only a spinner built in code. It closes itself five seconds after
 * each start.
 */
package com.ralnezo.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class RLoadingDialog extends Dialog {
    private final Handler handler = new Handler();

    /**
     * cancelable is passed to setCancelable, which decides whether the back key can close the
     * dialog.
     */
    public RLoadingDialog(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
        this.context = context;
    }

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because a window feature must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(getContext());

        ProgressBar m_progressBar = new ProgressBar(getContext());
        // The 125 by 125 size and the 100 and 20 margins are raw pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(125, 125);
        params.setMargins(100, 20, 100, 20);

        m_progressBar.setLayoutParams(params);
        layout.addView(m_progressBar);
        setContentView(layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Dismiss automatically after 5 seconds
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Skips dismiss if the dialog is no longer showing; any exception thrown
                        // by dismiss is swallowed.
                        if (context != null && isShowing()) {
                            dismiss();
                        }
                    } catch (Exception ex) {
                    }
                }
            }, 5 * 1000);
        }
    }
}
