/*
 * Handles clicks and receipt for product-card rows. A bubble click reads the "type" and "id"
 * params of the custom message body and opens the detail screen for that kind of item, passing the
 * id under the extra key that screen uses. When a message arrives, the read acknowledgement goes
 * either directly through the chat manager or through EaseDingMessageHelper.
 */
package com.ralnezo.ui.chat.customer;

import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.exceptions.HyphenateException;
import com.ralnezo.ui.adoptapp.mine.AdoptPetDetailActivity2;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;

public class EaseChatProductViewHolder extends EaseChatRowViewHolder {

    public EaseChatProductViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // The base class handles the click first, so its click listener still fires before a
        // detail screen opens.
        super.onBubbleClick(message);
        // The cast relies on the delegate matching only CUSTOM messages, whose body is an
        // EMCustomMessageBody.
        EMCustomMessageBody customMsgBody = (EMCustomMessageBody) message.getBody();
        String productType = customMsgBody.getParams().get("type");
        String productId = customMsgBody.getParams().get("id");
        // Without a type nothing opens. A missing id is not checked and is passed on as a null
        // extra.
        if (productType == null) {
            return;
        }
        // Example: type "2" with id "17" starts ServiceDetailActivity with serviceId "17". Any
        // type outside "1" to "4" matches no case and the click does nothing.
        switch (productType) {
            case "1"://商品
                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", productId);
                getContext().startActivity(intent);
                break;
            case "2"://服务
                Intent intent2 = new Intent(getContext(), ServiceDetailActivity.class);
                intent2.putExtra("serviceId", productId);
                getContext().startActivity(intent2);
                break;
            case "3"://宠物
                Intent intent3 = new Intent(getContext(), PetDetailActivity.class);
                intent3.putExtra("petId", productId);
                getContext().startActivity(intent3);
                break;
            case "4"://转让
                Intent intent4 = new Intent(getContext(), AdoptPetDetailActivity2.class);
                // This screen reads the id under the plain key "id", not a type-specific key like
                // the other cases.
                intent4.putExtra("id", productId);
                getContext().startActivity(intent4);
                break;
        }
    }

    @Override
    protected void handleReceiveMessage(EMMessage message) {
        // The direct read ack runs only when channel acks are disabled, the message is not yet
        // acked, and it is a one-to-one chat. Every other case, including group messages and
        // already-acked ones, goes to the ding helper instead.
        if(!EaseIM.getInstance().getConfigsManager().enableSendChannelAck()
                && !message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
            try {
                EMClient.getInstance().chatManager().ackMessageRead(message.getFrom(), message.getMsgId());
            } catch (HyphenateException e) {
                // A failed ack is only printed, so the message stays unacked and no error reaches
                // the caller.
                e.printStackTrace();
            }
        } else {
            EaseDingMessageHelper.get().sendAckMessage(message);
        }
    }
}
