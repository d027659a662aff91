/*
 * Turns custom IM messages into product-card rows in the EaseUI message list. The delegate claims
 * a message, builds an EaseChatRowProduct to draw it, and wraps that row in an
 * EaseChatProductViewHolder so taps and read receipts on it are handled.
 */
package com.ralnezo.ui.chat.customer;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseAdapterProductDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    public static final String PUSH_PRODUCT = "pushProduct";

    @Override
    public boolean isForViewType(EMMessage message, int position) {
        // The match checks the message type alone, so every custom message, whatever its params,
        // is drawn as a product row.
        return message.getType() == EMMessage.Type.CUSTOM;
    }

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new EaseChatRowProduct(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new EaseChatProductViewHolder(view, itemClickListener);
    }
}
