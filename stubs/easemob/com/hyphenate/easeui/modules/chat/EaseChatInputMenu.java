// Stand-in for Easemob EaseIMKit 3.9.x: the input bar over the "+" panel; hands sent text to menuListener.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.EaseChatPrimaryMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatPrimaryMenu;

public class EaseChatInputMenu extends LinearLayout implements EaseChatPrimaryMenuListener {
    public ChatInputMenuListener menuListener;
    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseChatExtendMenu extendMenu;
    private boolean emojiconShown;

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        extendMenu = new EaseChatExtendMenu(context);
        extendMenu.setVisibility(GONE);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        primaryMenu.setEaseChatPrimaryMenuListener(this);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.menuListener = listener;
    }

    public IChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public IChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }

    public void showExtendMenu(boolean show) {
        extendMenu.setVisibility(show ? VISIBLE : GONE);
    }

    /** There is no emoji panel; only the state is kept. */
    public void showEmojiconMenu(boolean show) {
        emojiconShown = show;
    }

    public boolean isEmojiconMenuShown() {
        return emojiconShown;
    }

    @Override
    public void onSendBtnClicked(String content) {
        if (menuListener != null) menuListener.onSendMessage(content);
    }

    @Override
    public void onToggleVoiceBtnClicked() {
        showExtendMenu(false);
    }

    @Override
    public void onToggleTextBtnClicked() {
        showExtendMenu(false);
    }

    @Override
    public void onToggleExtendClicked(boolean show) {
        showExtendMenu(show);
    }

    @Override
    public void onToggleEmojiconClicked(boolean show) {
        showEmojiconMenu(show);
    }

    @Override
    public void onEditTextClicked() {
    }

    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {
        if (menuListener != null) menuListener.onTyping(s, start, before, count);
    }

    @Override
    public void onEditTextHasFocus(boolean hasFocus) {
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        return menuListener != null && menuListener.onPressToSpeakBtnTouch(v, event);
    }
}
