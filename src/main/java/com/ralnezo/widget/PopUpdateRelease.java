/*
 * Centered confirmation popup that shows a given name and offers two buttons. The no button just
 * closes it, while the yes button first calls the optional OnClickListener and then closes it.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralnezo.chongdu.R;

import razerdp.basepopup.BasePopupWindow;

public class PopUpdateRelease extends BasePopupWindow {

    Context mContext;
    String name="";
    private OnClickListener onClickListener;
    /**
     * The listener is read at click time, so setting it after construction still takes effect on
     * the next yes tap.
     */
    public void setOnClickListener(OnClickListener click){
        this.onClickListener=click;
    }
    public PopUpdateRelease(Context context,String name) {
        super(context);
        setContentView(R.layout.pop_update_release);
        mContext = context;
        setPopupGravity(Gravity.CENTER);
        // Must be assigned before initView, which copies it into tv_name.
        this.name=name;
        initView();
    }

    private void initView() {
        TextView tv_name=findViewById(R.id.tv_name);
        tv_name.setText(name);
        findViewById(R.id.tv_no).setOnClickListener((View v)->{
            dismiss();
        });
        findViewById(R.id.tv_yes).setOnClickListener((View v)->{
            if (onClickListener!=null){
                onClickListener.onClicked();
            }
            dismiss();
        });
    }
    public interface OnClickListener{
        void onClicked();
    }
}
