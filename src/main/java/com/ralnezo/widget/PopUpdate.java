/*
 * A centred update prompt that shows the version and content text it is given and reports only a
 * confirm. Confirm dismisses and then calls the listener with true. Decline just dismisses with no
 * callback, and when isFource is true it is hidden, leaving confirm as the only way to close the
 * popup from its own buttons.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopUpdate extends BasePopupWindow {

    Context mContext;

    private String version;
    private String content;
    private boolean isFource;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public PopUpdate(Context context, String version, String content, boolean isFource) {
        super(context);
        setContentView(R.layout.pop_update);
        this.mContext = context;
        this.version = version;
        this.content = content;
        this.isFource = isFource;
        setPopupGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        TextView tvVersion = findViewById(R.id.tv_version);
        TextView tvContent = findViewById(R.id.tv_content);
        tvVersion.setText(version);
        tvContent.setText(content);

        findViewById(R.id.tv_no).setOnClickListener(v -> {
            dismiss();
        });

        // dismiss() is called before the listener, so the listener runs after the popup has
        // started closing.
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClicked(true);
            }
        });

        if (isFource) {
            findViewById(R.id.tv_no).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_no).setVisibility(View.VISIBLE);
        }
    }

    public interface OnClickListener {
        void onClicked(boolean isConfirm);
    }

    /**
     * Optional; when null, confirm only dismisses.
     */
    OnClickListener onClickListener;
}
