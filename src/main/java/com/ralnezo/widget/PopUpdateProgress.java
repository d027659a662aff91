/*
 * Shows a centered popup whose number progress bar follows progress values broadcast inside the
 * app through LocalBroadcastManager. The constructor inflates the layout, looks up the bar, then
 * registers an inner receiver for ACTION_TYPE_THREAD. Each matching broadcast sets the bar and, at
 * exactly 100, closes the popup. Dismissal unregisters the receiver, and because registration only
 * happens in the constructor, a dismissed instance gets no further updates.
 */
package com.ralnezo.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopUpdateProgress extends BasePopupWindow {

    /**
     * Action string that senders must use; the receiver's switch ignores every other action.
     */
    public static final String ACTION_TYPE_THREAD = "action.type.thread";
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            switch (action){
                case ACTION_TYPE_THREAD:
                    // An intent without a "progress" extra reads as 0, which resets the bar.
                    int progress = intent.getIntExtra("progress",0);
                    if(progressBar!=null){
                        progressBar.setProgress(progress);
                    }
                    // Only the exact value 100 closes the popup; for example, 99 followed by 101
                    // would leave it open.
                    if(progress==100){
                       dismiss();
                    }
                    break;
            }
        }
    }
    private final MyBroadcastReceiver mBroadcastReceiver;
    private final LocalBroadcastManager mLocalBroadcastManager;
    Activity mContext;
    private NumberProgressBar progressBar;
    public PopUpdateProgress(Activity activity) {
        super(activity);
        setContentView(R.layout.pop_update_progress);
        mContext = activity;
        setPopupGravity(Gravity.CENTER);
        initView();

        // Registration comes after initView, so the first broadcast already finds progressBar
        // assigned.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_TYPE_THREAD);
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void initView() {
        progressBar=findViewById(R.id.number_progress_bar);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if(mLocalBroadcastManager!=null&&mBroadcastReceiver!=null){
            mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }
}
