/*
 * Bottom popup with two choices. It reports the tapped choice as an index, 0 for ll_quanzi and 1
 * for ll_activity, to an optional listener and then closes.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopReleaseQuanzi extends BasePopupWindow {
    private OnItemClickListener onItemClickListener;
    Context mContext;


    public PopReleaseQuanzi(Context mContext) {
        super(mContext);
        setContentView(R.layout.pop_release_quanzi);
        this.mContext = mContext;
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    /**
     * Must be set before the user taps; with no listener, a tap only dismisses.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    private void initView() {
        findViewById(R.id.ll_quanzi).setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(0);
            }
            dismiss();
        });
        findViewById(R.id.ll_activity).setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(1);
            }
            dismiss();
        });
    }

    /**
     * Receives the index of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
