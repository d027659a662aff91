// Stand-in for Easemob IM SDK (hyphenate-chat 3.9.x): what the chat manager tells its listeners.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
