/*
 * Opens one-to-one chats in the Hyphenate EaseIM kit. toChat always calls init first, so the kit
 * is set up before any chat opens. It then signs in the current app user and caches the partner's
 * name and avatar in Hawk under the chat id. Finally it starts ChatActivity with the conversation
 * id, the nickname and an optional product card.
 */
package com.ralnezo.ui.chat.imconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.orhanobut.hawk.Hawk;
import com.ralnezo.ui.chat.ChatActivity;
import com.ralnezo.ui.chat.customer.ChatExtraEntity;
import com.ralnezo.ui.chat.customer.EaseAdapterProductDelegate;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.UserHelpUtils;

/**
 * Entry to the IM chat. The kit is set up once: the user provider (MyUserProvider), the global
 * message handler (ChatPresenter) and the product-card rows. Chat ids are user ids with "-" as
 * "_"; the screens turn them back before asking the server.
 */
public class ImManager {

    /**
     * Guarded by the synchronized init. Once true, setup never runs again, so the presenter and
     * message type are registered only once per process.
     */
    private static boolean initialized;

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        // The application context is passed so the provider does not hold on to an activity.
        EaseIM.getInstance().setUserProvider(MyUserProvider.getInstance(context.getApplicationContext()));
        EaseIM.getInstance().addChatPresenter(ChatPresenter.getInstance());
        EaseMessageTypeSetManager.getInstance().addMessageType(EaseAdapterProductDelegate.class);
    }

    /**
     * Opens the chat with a user. nickname and icon, when given, are cached for the title and the
     * conversation list; chatExtraEntity is a product card to offer in the chat, or null.
     */
    public static void toChat(Context context, String userId, String nickname, String icon, ChatExtraEntity chatExtraEntity) {
        // A null or empty userId returns at once and opens nothing.
        if (!MyUtil.checkIsNotNull(userId)) {
            return;
        }
        init(context);
        // The chat client signs in as the logged-in user of the app.
        String me = UserHelpUtils.getInstance().getUserId();
        if (MyUtil.checkIsNotNull(me)) {
            // No callback is given, so the activity below starts without waiting for the login
            // result.
            EMClient.getInstance().login(me.replace("-", "_"), "", null);
        }
        // Every "-" becomes "_", so "a-b-c" gives the conversation id "a_b_c".
        String conversationId = userId.replace("-", "_");
        // Both values must be present to cache. Otherwise any entry cached earlier under this id
        // stays as it was.
        if (MyUtil.checkIsNotNull(nickname) && MyUtil.checkIsNotNull(icon)) {
            EaseUser user = new EaseUser(conversationId);
            user.setNickname(nickname);
            user.setAvatar(icon);
            Hawk.put(conversationId, user);
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("nickname", nickname);
        intent.putExtra("chatType", 1);
        if (chatExtraEntity != null) {
            intent.putExtra("chatExtraEntity", chatExtraEntity);
        }
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
