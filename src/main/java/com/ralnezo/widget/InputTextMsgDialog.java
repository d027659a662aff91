/*
 * Bottom-anchored text-entry dialog: the constructor inflates the layout, wires the send button,
 * the keyboard action and the close callback, then pins the window to the bottom edge. Typing
 * enables send only for non-blank text and caps input at 200 characters. Sending trims the text,
 * hands it to the listener, empties the field and closes. show() focuses the field and raises the
 * keyboard shortly after the window appears, and dismiss() lowers it before closing, so the
 * listener's dismiss() runs after every close, whichever way it happens.
 */
package com.ralnezo.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.ralnezo.chongdu.R;

/**
 * Comment box that sits at the bottom of the screen above the keyboard. Send (or the keyboard's
 * send key) passes the trimmed text to OnTextSendListener.onTextSend and closes the dialog;
 * any close calls OnTextSendListener.dismiss.
 */
public class InputTextMsgDialog extends AppCompatDialog {

    private final Context mContext;
    private EditText etInput;
    private TextView tvSend;
    /**
     * The cap counts UTF-16 chars and is enforced by truncating in the text watcher, not by an
     * input filter.
     */
    private final int mMaxNumber = 200;
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.dialog_input_text_msg);
        etInput = findViewById(R.id.et_input_message);
        tvSend = findViewById(R.id.tv_send);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so the button stays disabled for a field
                // holding only spaces.
                tvSend.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                // Deleting the tail re-enters this watcher; the second pass finds a length of at
                // most 200 and stops. Pasting 205 characters keeps the first 200.
                if (s.length() > mMaxNumber) {
                    s.delete(mMaxNumber, s.length());
                }
            }
        });
        // Starts disabled because the field is empty until the watcher first runs.
        tvSend.setEnabled(false);
        tvSend.setOnClickListener(v -> send());
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // IME send actions arrive with a null event; a hardware Enter arrives as key events,
            // and only the down press sends, so one press sends once.
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                send();
                return true;
            }
            return false;
        });
        // Runs for every close path: send, back, a touch outside, or an external dismiss().
        setOnDismissListener(dialog -> {
            if (mOnTextSendListener != null) {
                mOnTextSendListener.dismiss();
            }
        });
    }

    private void send() {
        String msg = etInput.getText().toString().trim();
        // Blank text can reach here only through the keyboard, since the button is disabled then;
        // the dialog stays open.
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, "请输入文字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // Cleared before closing so the next show() starts with an empty field.
        etInput.setText("");
        dismiss();
    }

    private void setLayout() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Keeps the keyboard up while the dialog is shown and resizes the window so the input
            // row sits above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setHint(String text) {
        etInput.setHint(text);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void show() {
        super.show();
        etInput.requestFocus();
        // Delayed 100 ms so the request comes after the window has attached and focus has settled.
        etInput.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the field still has a window token; after super.dismiss()
        // the window is gone.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && etInput != null) {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
