/*
 * The constructor creates and adds the label first. addView then recognises the first EditText
 * child from the layout. It pins that field to the bottom with a top margin sized from the label
 * text and adopts the field's hint as the label unless one was already set. A TextWatcher keeps
 * the label visible only while the field is non-empty.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Frame around one EditText (declared as its child in the layout) with a small label above it.
 * The label shows the hint once the field holds text, so the hint stays readable while typing.
 */
public class FloatLabeledEditText extends FrameLayout {

    private final TextView mHintTextView;
    /**
     * Only the first EditText added is adopted; any later one is added as an ordinary child.
     */
    private EditText mEditText;

    public FloatLabeledEditText(Context context) {
        this(context, null);
    }

    public FloatLabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHintTextView = new TextView(context);
        mHintTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHintTextView.setTextColor(Color.parseColor("#999999"));
        mHintTextView.setVisibility(INVISIBLE);
        // Calling super.addView bypasses this class's override, so the label is never taken for
        // the field.
        super.addView(mHintTextView, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText && mEditText == null) {
            // Copying the incoming params keeps the child's width and height before gravity and
            // the top margin are set.
            LayoutParams lp = new LayoutParams(params);
            lp.gravity = Gravity.BOTTOM;
            // Room for the label above the field.
            lp.topMargin = (int) (mHintTextView.getTextSize() * 1.4f);
            setEditText((EditText) child);
            super.addView(child, index, lp);
        } else {
            super.addView(child, index, params);
        }
    }

    private void setEditText(EditText editText) {
        mEditText = editText;
        // A hint set earlier through setHint takes precedence over the field's own hint.
        if (TextUtils.isEmpty(mHintTextView.getText()) && editText.getHint() != null) {
            mHintTextView.setText(editText.getHint());
        }
        // Called once here so that a field which already holds text shows its label straight away.
        updateLabel();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLabel();
            }
        });
    }

    private void updateLabel() {
        boolean hasText = mEditText != null && !TextUtils.isEmpty(mEditText.getText());
        mHintTextView.setVisibility(hasText ? VISIBLE : INVISIBLE);
    }

    public void setHint(CharSequence hint) {
        mHintTextView.setText(hint);
        if (mEditText != null) {
            // The field's hint is kept in step with the label; before a field is attached, only
            // the label changes.
            mEditText.setHint(hint);
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getmHintTextView() {
        return mHintTextView;
    }
}
