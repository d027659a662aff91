/*
 * Builds an iOS-looking alert entirely in code: a rounded white card holding a title, a message, a
 * hairline and a row of buttons. builder() must be called first, because it creates the dialog and
 * every view the setters touch. The setters only fill in text, listeners and show flags. show()
 * then applies those flags through setLayout, giving defaults to anything left unset.
 */
package com.ralnezo.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style alert: optional title and message over a row of one or two buttons, built in code.
 * Usage: new AlertDialogIosStyle(ctx).builder().setTitle(..).setMsg(..).setPositiveButton(..).show().
 * A button click runs its listener and then dismisses the dialog.
 */
public class AlertDialogIosStyle {

    private static final int COLOR_BUTTON = 0xFF007AFF;
    private static final int COLOR_LINE = 0xFFDDDDDD;

    private final Context context;
    private final float density;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private LinearLayout buttonRow;
    private View lineHorizontal;
    private TextView btnNeg;
    private TextView btnPos;
    /**
     * Set by the setters and read by setLayout; a part whose flag stays false is hidden or left
     * out of the button row.
     */
    private boolean showTitle, showMsg, showPos, showNeg;

    public AlertDialogIosStyle(Context context) {
        this.context = context;
        // Cached once so that dp() can convert without looking up the display metrics each time.
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Calling this again replaces the dialog and every view, while the show flags keep the values
     * they already had.
     */
    public AlertDialogIosStyle builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        root.setBackground(bg);

        txtTitle = new TextView(context);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setPadding(dp(16), dp(18), dp(16), 0);
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMsg = new TextView(context);
        txtMsg.setTextColor(0xFF333333);
        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setPadding(dp(16), dp(12), dp(16), 0);
        txtMsg.setVisibility(View.GONE);
        root.addView(txtMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        lineHorizontal = new View(context);
        lineHorizontal.setBackgroundColor(COLOR_LINE);
        // The hairline is half a dp but never under 1 px. At density 1.5, dp(0.5f) is 1.25,
        // truncated to 1; at density 0.75 it is 0.875, truncated to 0 and then raised to 1.
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
        lineLp.topMargin = dp(18);
        root.addView(lineHorizontal, lineLp);

        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttonRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(46)));

        btnNeg = makeButton();
        btnPos = makeButton();
        btnPos.setTypeface(Typeface.DEFAULT_BOLD);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is 75% of the screen width, e.g. 810 px on a 1080 px screen; the width is
        // applied to both the content view and the window.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f);
        dialog.setContentView(root, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the card's own rounded corners show through.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public AlertDialogIosStyle setTitle(String title) {
        showTitle = true;
        // An empty or null title falls back to placeholder text instead of showing an empty
        // header.
        txtTitle.setText(TextUtils.isEmpty(title) ? "标题" : title);
        return this;
    }

    public AlertDialogIosStyle setMsg(String msg) {
        showMsg = true;
        txtMsg.setText(TextUtils.isEmpty(msg) ? "内容" : msg);
        return this;
    }

    public AlertDialogIosStyle setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialogIosStyle setPositiveButton(String text, final View.OnClickListener listener) {
        showPos = true;
        btnPos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        // The caller's listener runs first and the dialog closes afterwards; a null listener just
        // closes it.
        btnPos.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public AlertDialogIosStyle setNegativeButton(String text, final View.OnClickListener listener) {
        showNeg = true;
        btnNeg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        btnNeg.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        // setLayout must run before the dialog is shown, so that the visibilities and the button
        // row match the flags set since builder().
        setLayout();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Applies the defaults and visibilities. With neither a title nor a message, a title with
     * fallback text is shown; with no button, a positive button that only dismisses is added. The
     * row is ordered negative, divider, positive, and the divider appears only when both buttons
     * are present. Each button has weight 1, so the two share the width equally.
     */
    private void setLayout() {
        if (!showTitle && !showMsg) {
            showTitle = true;
            txtTitle.setText("提示");
        }
        txtTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        txtMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        // The row is cleared first, so a second show() does not try to add the same button views
        // again; a view that already has a parent throws when it is added elsewhere.
        buttonRow.removeAllViews();
        if (!showPos && !showNeg) {
            // Without any button the dialog still gets one that just closes it.
            btnPos.setText("确定");
            btnPos.setOnClickListener(v -> dialog.dismiss());
            showPos = true;
        }
        if (showNeg) {
            buttonRow.addView(btnNeg, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (showNeg && showPos) {
            View line = new View(context);
            line.setBackgroundColor(COLOR_LINE);
            buttonRow.addView(line, new LinearLayout.LayoutParams(Math.max(1, dp(0.5f)), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (showPos) {
            buttonRow.addView(btnPos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    private TextView makeButton() {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(COLOR_BUTTON);
        tv.setClickable(true);
        return tv;
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, dp(12) is 31.5 + 0.5 = 32.
     */
    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }
}
