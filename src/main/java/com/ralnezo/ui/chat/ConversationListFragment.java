/*
 * Extends the EaseUI conversation list. It registers with EventBus once, sets an empty-state
 * layout, and opens a chat through ImManager.toChat when a conversation row is tapped. Each
 * MessageReceivedEvent triggers a reload on the main thread. The static isLoadFinish flag is set
 * after each load, and the fragment unregisters from EventBus in onDestroy.
 */
package com.ralnezo.ui.chat;

import android.os.Bundle;
import android.view.View;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.ralnezo.chongdu.R;
import com.ralnezo.ui.chat.imconfig.ImManager;
import com.ralnezo.ui.chat.imconfig.MessageReceivedEvent;
import com.ralnezo.utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListFragment extends EaseConversationListFragment {
    /**
     * Static, so the flag is shared by all instances. Nothing here resets it, so once one load
     * finishes it stays true.
     */
    public static boolean isLoadFinish;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The isRegistered guard stops EventBus from rejecting a second registration if initView
        // runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        conversationListLayout.getListAdapter().setEmptyLayoutId(R.layout.ease_empty_view);
    }


    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Only rows backed by an EMConversation open a chat, and any other item type is ignored
        // after super handles the tap.
        Object o = conversationListLayout.getItem(position).getInfo();
        if (o instanceof EMConversation) {
            EMConversation conversation = (EMConversation) o;
            ImManager.toChat(mContext, conversation.conversationId(),
                    "", "", null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageReceivedEvent(MessageReceivedEvent event) {
        LogUtils.d("yang","messageReceivedEvent");
        // Posted, for example, by ChatFragment.onStop when the chat screen closes, so the list
        // reflects messages sent there.
        onRefresh();
    }



    @Override
    public void loadDataFinish(List<EaseConversationInfo> data) {
        super.loadDataFinish(data);
        isLoadFinish=true;
        LogUtils.d("yang","loadDataFinish");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep the destroyed fragment registered and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
