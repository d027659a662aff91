// Stand-in for Easemob EaseIMKit 3.9.x: "ding" (group read-receipt) messages exist only in group chats: none here.
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public interface IAckUserUpdateListener {
        void onUpdate(List<String> ackUsers);
    }

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /**
     * Always false in this stub; EaseIMKit checks the message for its ding marker.
     */
    public boolean isDingMessage(EMMessage message) {
        return false;
    }

    public void sendAckMessage(EMMessage message) {
    }

    public void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
    }
}
