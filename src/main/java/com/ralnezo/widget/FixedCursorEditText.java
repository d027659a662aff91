/*
 * Pins the caret to the end of the text by correcting any other selection as soon as it is
 * reported.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose cursor always stays at the end of the text (used for amount fields, so digits
 * are only typed or deleted at the end).
 */
public class FixedCursorEditText extends AppCompatEditText {

    public FixedCursorEditText(Context context) {
        super(context);
    }

    public FixedCursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            // setSelection reports the end position back through this method, which then passes
            // the check and reaches super. Returning here keeps the rejected selection from being
            // passed on.
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
