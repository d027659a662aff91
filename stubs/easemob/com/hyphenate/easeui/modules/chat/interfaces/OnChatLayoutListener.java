// Stand-in for Easemob EaseIMKit 3.9.x: what the chat layout reports to its fragment.
package com.hyphenate.easeui.modules.chat.interfaces;

import com.hyphenate.chat.EMMessage;

public interface OnChatLayoutListener {
    boolean onBubbleClick(EMMessage message);

    void onUserAvatarClick(String username);

    void onChatError(int code, String errorMsg);

    void onOtherTyping(String action);
}
