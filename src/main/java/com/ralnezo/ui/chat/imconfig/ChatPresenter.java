/*
 * Reacts to incoming IM events for the whole app. A received batch is parsed for @-mentions,
 * announced once on EventBus as a MessageReceivedEvent, and then each message raises a
 * notification with vibration and a tone. Read and change events keep the base behavior and are
 * only logged. getInstance lazily creates one shared presenter.
 */
package com.ralnezo.ui.chat.imconfig;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.manager.EaseAtMessageHelper;
import com.hyphenate.easeui.manager.EaseChatPresenter;
import com.ralnezo.utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatPresenter extends EaseChatPresenter {

    private static ChatPresenter instance;

    public static ChatPresenter getInstance(){
        // The outer check skips locking once the presenter exists. The inner check stops two
        // threads that both saw null from each creating one.
        if(instance ==null){
            synchronized (ChatPresenter.class) {
                if(instance==null){
                    instance=new ChatPresenter();
                }
            }
        }
        return instance;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        //收到消息
        EaseAtMessageHelper.get().parseMessages(messages);
        // One event is posted per batch, before any notification, even when the batch holds
        // several messages.
        EventBus.getDefault().post(new MessageReceivedEvent());
        for(EMMessage message:messages){
            LogUtils.d("yang", "onMessageReceived");
            // notify and vibrateAndPlayTone run once per message, so a batch of three messages
            // triggers each of them three times.
            EaseIM.getInstance().getNotifier().notify(message);
            EaseIM.getInstance().getNotifier().vibrateAndPlayTone(message);
        }
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        super.onMessageRead(messages);
        LogUtils.d("yang","onMessageRead");
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        super.onMessageChanged(message, change);
        LogUtils.d("yang","onMessageChanged");
    }
}
