/*
 * Styles a clickable piece of text and opens AgreementActivity when it is tapped, passing the
 * span's type as the "agreement" extra. isVerify picks the link colour: agreement when true, the
 * default, and colorAccent when false. The underline is always removed.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralnezo.chongdu.R;
import com.ralnezo.ui.webview.AgreementActivity;

public class MyClickableSpan extends ClickableSpan {

    private Context context;
    /**
     * Sent unchanged as the int "agreement" extra, so the opened screen decides what it shows from
     * this value.
     */
    private int type;
    private boolean isVerify = true;

    public MyClickableSpan(Context context, int type) {
        super();
        this.type = type;
        this.context = context;
    }

    public MyClickableSpan(Context context, int type, boolean isVerify) {
        super();
        this.type = type;
        this.context = context;
        this.isVerify = isVerify;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The stored context starts the activity, so it must be one that is able to launch
        // activities.
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("agreement", type);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        if (isVerify) {
            ds.setColor(context.getResources().getColor(R.color.agreement));
        } else {
            ds.setColor(context.getResources().getColor(com.mobile.auth.R.color.colorAccent));
        }
        // Called whenever the span is drawn, so colour and underline are set on each draw.
        ds.setUnderlineText(false);
    }


}
