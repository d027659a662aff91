// Stand-in for Easemob EaseIMKit 3.9.x: @-mentions exist only in group chats, which the app does not use.
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    /**
     * Does nothing; EaseIMKit records the group messages that mention the current user.
     */
    public void parseMessages(List<EMMessage> messages) {
    }
}
