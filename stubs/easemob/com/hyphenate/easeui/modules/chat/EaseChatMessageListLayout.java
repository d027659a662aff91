// Stand-in for Easemob EaseIMKit 3.9.x: the messages of one conversation in a list, each drawn by the first row kind
// (EaseMessageTypeSetManager) that takes it.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.ui.base.EaseBaseFragment;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageListLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final MessageAdapter adapter = new MessageAdapter();
    private String conversationId;
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageListLayout(Context context) {
        this(context, null);
    }

    public EaseChatMessageListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setId(EaseBaseFragment.idNamed(context, "message_list"));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Reloads the conversation's messages and marks them read. */
    public void refreshMessages() {
        EMConversation c = conversationId == null ? null : EMClient.getInstance().chatManager().getConversation(conversationId);
        // This stub loads every message of the conversation at once. EaseIMKit loads them from the
        // local database in pages and fetches older ones on pull-down.
        adapter.messages = c == null ? new ArrayList<EMMessage>() : c.getAllMessages();
        if (c != null) c.markAllMessagesAsRead();
        adapter.notifyDataSetChanged();
    }

    /** Reloads and scrolls to the newest message. */
    public void refreshToLatest() {
        refreshMessages();
        if (adapter.getItemCount() > 0) recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public List<EMMessage> getMessages() {
        return adapter.messages;
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<EMMessage> messages = new ArrayList<>();
        final List<EaseMessageAdapterDelegate<EMMessage, ?>> delegates = EaseMessageTypeSetManager.getInstance().getAllDelegates();

        @Override
        public int getItemViewType(int position) {
            EMMessage m = messages.get(position);
            int sender = m.direct() == EMMessage.Direct.SEND ? 1 : 0;
            for (int i = 0; i < delegates.size(); i++) {
                if (delegates.get(i).isForViewType(m, position)) return i * 2 + sender;
            }
            return (delegates.size() - 1) * 2 + sender;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegates.get(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1, itemClickListener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof EaseChatRowViewHolder) {
                ((EaseChatRowViewHolder) holder).setData(messages.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
