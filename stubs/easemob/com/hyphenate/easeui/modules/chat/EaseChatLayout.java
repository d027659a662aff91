// Stand-in for Easemob EaseIMKit 3.9.x: the chat screen body: the message list over the input menu. Sent text goes
// to the in-memory chat manager and shows in the list; a long press opens the message menu.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnMenuChangeListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;

public class EaseChatLayout extends LinearLayout implements ChatInputMenuListener, MessageListItemClickListener, EMMessageListener {
    /** Chat types as the kit's constants number them. */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private final EasePopupWindowHelper menuHelper = new EasePopupWindowHelper();
    private OnChatLayoutListener listener;
    private OnMenuChangeListener menuChangeListener;
    private String conversationId;
    private int chatType = CHATTYPE_SINGLE;

    public EaseChatLayout(Context context) {
        this(context, null);
    }

    public EaseChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context);
        inputMenu = new EaseChatInputMenu(context);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputMenu.setChatInputMenuListener(this);
        messageListLayout.setItemClickListener(this);
    }

    public void init(String conversationId, int chatType) {
        this.conversationId = conversationId;
        this.chatType = chatType;
        messageListLayout.init(conversationId);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDetachedFromWindow();
    }

    /** A partner's message of this conversation shows at once. */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage m : messages) {
            if (m.conversationId() != null && m.conversationId().equals(conversationId)) {
                post(messageListLayout::refreshToLatest);
                return;
            }
        }
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }

    public void loadDefaultData() {
        messageListLayout.refreshToLatest();
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public void addItemMenu(MenuItemBean item) {
        menuHelper.addItemMenu(item);
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    public void setOnPopupWindowItemClickListener(OnMenuChangeListener listener) {
        this.menuChangeListener = listener;
    }

    public void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(conversationId)) return;
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        message.setChatType(chatType == CHATTYPE_GROUP ? EMMessage.ChatType.GroupChat
                : chatType == CHATTYPE_CHATROOM ? EMMessage.ChatType.ChatRoom : EMMessage.ChatType.Chat);
        // This stub sets no status callback, so onChatError is never called. EaseIMKit's layout
        // reports send failures through that callback.
        EMClient.getInstance().chatManager().sendMessage(message);
        messageListLayout.refreshToLatest();
    }

    @Override
    public void onSendMessage(String content) {
        sendTextMessage(content);
    }

    /** Typing notices go to the partner through the IM server: none here. */
    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {
    }

    /** Voice messages need the microphone: not here. */
    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return listener != null && listener.onBubbleClick(message);
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        if (menuHelper.isEmpty()) return false;
        menuHelper.setAllVisible();
        if (menuChangeListener != null) menuChangeListener.onPreMenu(menuHelper, message);
        return menuHelper.show(getContext(), item -> {
            if (menuChangeListener != null) menuChangeListener.onMenuItemClick(item, message);
        });
    }

    @Override
    public void onUserAvatarClick(String username) {
        if (listener != null) listener.onUserAvatarClick(username);
    }
}
