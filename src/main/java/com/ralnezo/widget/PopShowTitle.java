/*
 * A bottom popup that displays one title given at construction. Tapping the title row reports that
 * same string to the listener and closes; the close image just closes.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopShowTitle extends BasePopupWindow {

    private String title;
    private OnItemClickListener onItemClickListener;
    Context mContext;

    public interface OnItemClickListener{
        void onItemClick(String title);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The title is stored before initView so that both the text view and the row click use it.
     */
    public PopShowTitle(Context context, String title) {
        super(context);
        setContentView(R.layout.pop_show_title);
        this.mContext = context;
        setPopupGravity(Gravity.BOTTOM);
        this.title = title;
        initView();
    }

    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // Dismiss runs whether or not a listener is set.
        findViewById(R.id.ll_title).setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(title);
            dismiss();
        });

        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });

    }
}
