// Stand-in for Easemob EaseIMKit 3.9.x: a global message listener that EaseIM registers with the chat manager.
package com.hyphenate.easeui.manager;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public class EaseChatPresenter implements EMMessageListener {
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}
