/*
 * Customizes the EaseUI chat screen by replacing the extend menu with three attachment entries and
 * adding a report item to the message popup menu. It also installs a primary-menu listener in
 * which most input actions first notify an optional CallBackListener, then forward to the input
 * menu's own listener or toggle its menus. Avatar taps look up a merchant through
 * MerchantInfoIdPresenter, whose showMerchantInfo callback opens StoreDetailActivity. Chat errors
 * and typing notices are relayed to an OnFragmentInfoListener set by the host. When the host
 * activity is finishing, onStop posts a MessageReceivedEvent so that ConversationListFragment
 * reloads.
 */
package com.ralnezo.ui.chat;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;
import com.hyphenate.easeui.modules.chat.interfaces.EaseChatPrimaryMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatPrimaryMenu;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.modules.menu.MenuItemBean;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MerchantInfoIdEntity;
import com.ralnezo.mvp.iface.IMerchantInfo;
import com.ralnezo.mvp.presenter.MerchantInfoIdPresenter;
import com.ralnezo.ui.chat.imconfig.MessageReceivedEvent;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PxUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class ChatFragment extends EaseChatFragment implements IMerchantInfo {

    /**
     * Host-side receiver for chat errors and the other party's typing notices; the onChatError and
     * onOtherTyping overrides below pass calls through to it.
     */
    public interface OnFragmentInfoListener{
        void onChatError(int code, String errorMsg);
        void onOtherTyping(String action);
    }

    /**
     * Null until setOnFragmentInfoListener is called, and events that arrive while it is null are
     * dropped.
     */
    private OnFragmentInfoListener infoListener;

    /**
     * Called before the handling of send, voice and text toggles, extend and emoji toggles, typing
     * and press-to-speak, but not on edit-text click or focus.
     */
    public interface CallBackListener {
        void onnCallBackListener();
    }

    /**
     * Null until setOnCallBackListener is called, so every call site checks for null first.
     */
    private CallBackListener callBackListener;

    /**
     * Created in initView, and onUserAvatarClick relies on it being set.
     */
    private MerchantInfoIdPresenter merchantInfoIdPresenter;

    public void setOnFragmentInfoListener(OnFragmentInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public void initView() {
        super.initView();
        // The host activity is cast to LifecycleProvider, so hosting this fragment in an activity
        // that does not implement it throws ClassCastException here.
        merchantInfoIdPresenter = new MerchantInfoIdPresenter(this, (LifecycleProvider) getActivity());
        resetChatExtendMenu();
        EaseChatInputMenu chatInputMenu = chatLayout.getChatInputMenu();
        IChatPrimaryMenu primaryMenu = chatInputMenu.getPrimaryMenu();
        // Each override below rebuilds the menu behaviour: it notifies callBackListener, then
        // either forwards to chatInputMenu.menuListener or shows and hides the extend and emoji
        // panels itself.
        primaryMenu.setEaseChatPrimaryMenuListener(new EaseChatPrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                if(callBackListener !=null){
                    callBackListener.onnCallBackListener();
                }
                // If no menuListener is set, a send only notifies callBackListener and no message
                // goes out from here.
                if (chatInputMenu.menuListener != null) {
                    chatInputMenu.menuListener.onSendMessage(content);
                }
            }

            @Override
            public void onToggleVoiceBtnClicked() {
                LogUtils.d("yang","onToggleVoiceBtnClicked");
                if(callBackListener !=null){
                    callBackListener.onnCallBackListener();
                }
                // Switching to voice input closes the extend panel and hides the keyboard, so
                // neither covers the press-to-speak button.
                chatInputMenu.showExtendMenu(false);
                PxUtils.hideSoftKeyBoard(getActivity(),primaryMenu.getEditText());
            }

            @Override
            public void onToggleTextBtnClicked() {
                if(callBackListener !=null){
                    callBackListener.onnCallBackListener();
                }
                chatInputMenu.showExtendMenu(false);
            }

            @Override
            public void onToggleExtendClicked(boolean show) {
                //当扩充按钮发生了点击后会出发此事件
                //参数show是一个boolean类型，为true说明打开了扩充菜单，为false说明关闭了扩充菜单
                LogUtils.d("yang","onToggleExtendClicked="+show);
                if(callBackListener !=null){
                    callBackListener.onnCallBackListener();
                }
                // show true opens the panel and then hides the keyboard so the two don't stack,
                // while false only closes the panel and leaves the keyboard alone.
                chatInputMenu.showExtendMenu(show);
                if (show){
                        PxUtils.hideSoftKeyBoard(getActivity(),primaryMenu.getEditText());
                }
            }

            @Override
            public void onToggleEmojiconClicked(boolean show) {
                //当表情按钮发生了点击后会出发此事件
                //参数show是一个boolean类型，为true说明打开了表情菜单，为false说明关闭了表情菜单
                LogUtils.d("yang","onToggleEmojiconClicked="+show);
                if(callBackListener !=null){
                    callBackListener.onnCallBackListener();
                }
                // The emoji panel follows the same rule as the extend panel: opening it hides the
                // keyboard.
                chatInputMenu.showEmojiconMenu(show);
                if (show){
                    PxUtils.hideSoftKeyBoard(getActivity(),primaryMenu.getEditText());
                }
            }

            // Left empty, so a tap on the text field does not notify callBackListener.
            @Override
            public void onEditTextClicked() {
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                if(callBackListener !=null){
                    callBackListener.onnCallBackListener();
                }
                if (chatInputMenu.menuListener != null) {
                    chatInputMenu.menuListener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void onEditTextHasFocus(boolean hasFocus) {
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                if(callBackListener !=null){
                    callBackListener.onnCallBackListener();
                }
                if (chatInputMenu.menuListener != null) {
                    // Returns the forwarded listener's result, or false when no menuListener is
                    // set.
                    return chatInputMenu.menuListener.onPressToSpeakBtnTouch(v, event);
                }
                return false;
            }
        });
        // Adds the report entry to the message popup menu, and onPreMenu decides for each message
        // whether it shows.
        MenuItemBean itemBean = new MenuItemBean(0,R.id.action_chat_report,30,"举报");
        itemBean.setResourceId(R.mipmap.jubao);
        chatLayout.addItemMenu(itemBean);
    }

    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message) {
        int action = R.id.action_chat_report;
        // Only messages from the other party can be reported, so the item is hidden on messages
        // this user sent.
        if(message.direct() == EMMessage.Direct.RECEIVE){
            helper.findItemVisible(action,true);
        }else{
            helper.findItemVisible(action,false);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItemBean item, EMMessage message) {
       int action = item.getItemId();
       if(action == R.id.action_chat_report){
            // Opens the report screen without passing the message or the conversation.
            startActivity(new Intent(getActivity(),ChatReportActivity.class));
        }
        return false;
    }


    @Override
    public void onStop() {
        super.onStop();
        // The isFinishing check limits the event to the chat being closed for good, not merely
        // sent to the background. ConversationListFragment receives it and calls onRefresh.
        if (mContext != null && mContext.isFinishing() && chatLayout.getChatInputMenu() != null) {
            EventBus.getDefault().post(new MessageReceivedEvent());
        }
    }

    @Override
    public void onChatError(int code, String errorMsg) {
        if (infoListener != null){
            infoListener.onChatError(code, errorMsg);
        }
    }

    @Override
    public void onOtherTyping(String action) {
        if (infoListener != null){
            infoListener.onOtherTyping(action);
        }
    }

    /**
     * Left empty, so merchant lookups started by avatar taps show no progress indicator here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void onUserAvatarClick(String username) {
        super.onUserAvatarClick(username);
        LogUtils.d("yang","onUserAvatarClick=="+username);
        TreeMap<String,Object > map = new TreeMap<String, Object>();
        // Underscores in the chat username become hyphens before the lookup, for example "ab_12"
        // is sent as "ab-12".
        map.put("userId",username.replace("_","-"));
        merchantInfoIdPresenter.getMerchantInfo(getActivity(),map);
    }

    @Override
    public void showMerchantInfo(MerchantInfoIdEntity merchantInfoIdEntity) {
        // A store page opens only when the entity is non-null and its id passes
        // MyUtil.checkIsNotNull. Otherwise the tap has no visible effect.
        if(merchantInfoIdEntity !=null&& MyUtil.checkIsNotNull(merchantInfoIdEntity.getId())){
            Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
            intent.putExtra("merchantId",merchantInfoIdEntity.getId());
            startActivity(intent);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(),msg);
    }

    /**
     * Clears the default extend items and then registers picture, take picture and video, in that
     * display order.
     */
    private void resetChatExtendMenu(){
        IChatExtendMenu menu = chatLayout.getChatInputMenu().getChatExtendMenu();
        menu.clear();
        menu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture);
        menu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture);
        menu.registerMenuItem(R.string.attach_video, R.drawable.em_chat_video_selector, R.id.extend_item_video);
    }

    public void setOnCallBackListener(CallBackListener callBackListener){
        this.callBackListener = callBackListener;
    }

}
