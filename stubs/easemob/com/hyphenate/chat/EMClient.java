// Stand-in for Easemob IM SDK (hyphenate-chat 3.9.x, native code that no JVM loads): the client with no IM server.
// Logging in just names the current user; messages stay in memory in the chat manager.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private String currentUser;
    private String pushToken;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    /**
     * Any non-empty name logs in at once and the password is ignored; Easemob checks it with its
     * server asynchronously.
     */
    public synchronized void login(String username, String password, EMCallBack callBack) {
        if (username == null || username.isEmpty()) {
            if (callBack != null) callBack.onError(101, "invalid user name");
            return;
        }
        if (!username.equals(currentUser)) chatManager.clear();
        currentUser = username;
        if (callBack != null) callBack.onSuccess();
    }

    public synchronized void logout(boolean unbindToken) {
        currentUser = null;
        chatManager.clear();
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /** Kept only: there is no push server to send it to. */
    public void sendHMSPushTokenToServer(String token) {
        pushToken = token;
    }
}
