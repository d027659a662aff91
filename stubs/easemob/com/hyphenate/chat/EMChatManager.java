// Stand-in for Easemob IM SDK (hyphenate-chat 3.9.x): keeps conversations in memory. A sent message is stored at once
// (there is no IM server); a partner's message arrives only when handed to importMessages.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /**
     * Unlike Easemob, which sends asynchronously and reports through the message's status
     * callback, this marks the message SUCCESS at once and tells listeners through
     * onMessageChanged.
     */
    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(EMClient.getInstance().getCurrentUser());
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        conversation(message.conversationId()).add(message);
        for (EMMessageListener l : listeners) {
            l.onMessageChanged(message, EMMessage.Status.SUCCESS);
        }
    }

    /** Stores the messages in their conversations; received ones are passed on to the message listeners. */
    public void importMessages(List<EMMessage> messages) {
        List<EMMessage> received = new ArrayList<>();
        for (EMMessage m : messages) {
            conversation(m.conversationId()).add(m);
            if (m.direct() == EMMessage.Direct.RECEIVE) received.add(m);
        }
        if (!received.isEmpty()) {
            for (EMMessageListener l : listeners) {
                l.onMessageReceived(received);
            }
        }
    }

    /**
     * Only flags the local copy; Easemob sends the receipt to the partner and fires onMessageRead
     * for receipts that partners send back.
     */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        EMConversation c = getConversation(to);
        EMMessage m = c == null ? null : c.find(messageId);
        if (m == null) throw new HyphenateException(500, "message not found: " + messageId);
        m.setAcked(true);
        m.setUnread(false);
        for (EMMessageListener l : listeners) {
            l.onMessageRead(Collections.singletonList(m));
        }
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    public synchronized int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : conversations.values()) {
            n += c.getUnreadMsgCount();
        }
        return n;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    synchronized EMConversation conversation(String id) {
        EMConversation c = conversations.get(id);
        if (c == null) {
            c = new EMConversation(id);
            conversations.put(id, c);
        }
        return c;
    }

    synchronized void clear() {
        conversations.clear();
    }
}
