// Stand-in for Easemob EaseIMKit 3.9.x: the view holder of a message row; binds it and acks a received message.
package com.hyphenate.easeui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.exceptions.HyphenateException;

public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {
    private final MessageListItemClickListener itemClickListener;
    private EMMessage message;

    public EaseChatRowViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
        itemView.setOnClickListener(v -> {
            if (message != null && (itemClickListener == null || !itemClickListener.onBubbleClick(message))) {
                onBubbleClick(message);
            }
        });
        itemView.setOnLongClickListener(v -> message != null && itemClickListener != null
                && itemClickListener.onBubbleLongClick(v, message));
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void setData(EMMessage item, int position) {
        this.message = item;
        if (itemView instanceof EaseChatRow) {
            ((EaseChatRow) itemView).setUpView(item, position, itemClickListener);
        }
        if (item.direct() == EMMessage.Direct.RECEIVE) {
            handleReceiveMessage(item);
        }
    }

    public void onBubbleClick(EMMessage message) {
    }

    /** Sends the read ack of a received one-to-one message once. */
    protected void handleReceiveMessage(EMMessage message) {
        if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }
}
