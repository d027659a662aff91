// Stand-in for Easemob EaseIMKit 3.9.x: what the input bar reports.
package com.hyphenate.easeui.modules.chat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface EaseChatPrimaryMenuListener {
    void onSendBtnClicked(String content);

    void onToggleVoiceBtnClicked();

    void onToggleTextBtnClicked();

    void onToggleExtendClicked(boolean show);

    void onToggleEmojiconClicked(boolean show);

    void onEditTextClicked();

    void onTyping(CharSequence s, int start, int before, int count);

    void onEditTextHasFocus(boolean hasFocus);

    boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
}
