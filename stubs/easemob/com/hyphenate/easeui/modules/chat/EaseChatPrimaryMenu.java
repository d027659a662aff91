// Stand-in for Easemob EaseIMKit 3.9.x: the input bar: "+" (extend panel), a text field and "发送".
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.modules.chat.interfaces.EaseChatPrimaryMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.IChatPrimaryMenu;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;

public class EaseChatPrimaryMenu extends LinearLayout implements IChatPrimaryMenu {
    private final EditText editText;
    private EaseChatPrimaryMenuListener listener;
    private boolean extendShown;

    public EaseChatPrimaryMenu(Context context) {
        this(context, null);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This stub's bar has only "+", the text field and the send button. EaseIMKit's bar also
        // has voice and emoji toggles, so onToggleVoiceBtnClicked, onToggleTextBtnClicked,
        // onToggleEmojiconClicked and onPressToSpeakBtnTouch are never called from here.
        Button more = new Button(context);
        more.setId(EaseBaseFragment.idNamed(context, "btn_more"));
        more.setText("+");
        editText = new EditText(context);
        editText.setId(EaseBaseFragment.idNamed(context, "et_sendmessage"));
        Button send = new Button(context);
        send.setId(EaseBaseFragment.idNamed(context, "btn_send"));
        send.setText("发送");
        addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        more.setOnClickListener(v -> {
            extendShown = !extendShown;
            if (listener != null) listener.onToggleExtendClicked(extendShown);
        });
        send.setOnClickListener(v -> {
            String content = editText.getText().toString();
            editText.setText("");
            if (listener != null) listener.onSendBtnClicked(content);
        });
        editText.setOnClickListener(v -> {
            if (listener != null) listener.onEditTextClicked();
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) listener.onEditTextHasFocus(hasFocus);
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null && s.length() > 0) listener.onTyping(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setEaseChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public EditText getEditText() {
        return editText;
    }
}
