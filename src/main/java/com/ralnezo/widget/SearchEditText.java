/*
 * EditText set up in its constructor as a one-line text field with a search IME action; a single
 * editor-action listener hides the keyboard and notifies the registered listener.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Single-line search box whose keyboard shows a "search" key. Pressing it (or Enter) hides the
 * keyboard and calls the OnSearchClickListener.
 */
public class SearchEditText extends AppCompatEditText {

    private OnSearchClickListener mOnSearchClickListener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the standard EditText look when the view is created from
        // code with null attrs.
        super(context, attrs, android.R.attr.editTextStyle);
        // Single-line mode lets the keyboard show the action key instead of a newline key.
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener((v, actionId, event) -> {
            // IME actions arrive with a null event; a hardware Enter arrives as key events, and
            // only the down press counts, so one press searches once.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                }
                // With no listener set, the key still hides the keyboard and is consumed.
                if (mOnSearchClickListener != null) {
                    // v is this view, so the listener can read the query from it.
                    mOnSearchClickListener.onSearchClick(v);
                }
                return true;
            }
            return false;
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.mOnSearchClickListener = listener;
    }

    public interface OnSearchClickListener {
        void onSearchClick(android.view.View view);
    }
}
