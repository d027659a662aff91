/*
 * Hosts a one-to-one chat screen. It reads the conversation id, chat type, nickname and an
 * optional product card from the launch intent, places a ChatFragment for that conversation into
 * fl_fragment, and asks MerchantInfoIdPresenter for the merchant behind the conversation. The
 * presenter answers through showMerchantInfo, and the stored result later lets the store icon open
 * StoreDetailActivity. The fragment reports typing state, errors and a hide request back through
 * its listener interfaces, and the send button turns the product card into a custom chat message.
 * onNewIntent reuses the presenter created in initView, so initView must have run first.
 */
package com.ralnezo.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.provider.EaseUserProfileProvider;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.ralnezo.base.BaseFragmentActivity;
import com.ralnezo.chongdu.R;
import com.ralnezo.entity.MerchantInfoIdEntity;
import com.ralnezo.mvp.iface.IMerchantInfo;
import com.ralnezo.mvp.presenter.MerchantInfoIdPresenter;
import com.ralnezo.ui.chat.customer.ChatExtraEntity;
import com.ralnezo.ui.store.StoreDetailActivity;
import com.ralnezo.utils.MyUtil;
import com.ralnezo.utils.ToastUtils;
import com.ralnezo.widget.PopChatTip;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ChatActivity extends BaseFragmentActivity implements IMerchantInfo,
        EaseTitleBar.OnBackPressListener,
        EaseTitleBar.OnRightClickListener,
        ChatFragment.OnFragmentInfoListener,
        ChatFragment.CallBackListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.fl_fragment)
    FrameLayout flFragment;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_send)
    SuperTextView tvSend;
    @BindView(R.id.rel_send)
    RelativeLayout relSend;

    /**
     * Serves both as the chat partner's id when sending and, with underscores turned into hyphens,
     * as the userId for the merchant lookup.
     */
    private String conversationId;
    private int chatType;
    private PopChatTip popChatTip;
    private String icon;
    private String nickName;
    private ChatFragment chatFragment;
    /**
     * Set only from the launching intent. The send button reads it and is reachable only while
     * relSend is visible, which initBundleData allows only when this is non-null.
     */
    private ChatExtraEntity chatExtraEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initBundleData() {
        nickName = getIntent().getStringExtra("nickname");
        conversationId = getIntent().getStringExtra("conversationId");
        chatType = getIntent().getIntExtra("chatType", 1);

        chatExtraEntity = (ChatExtraEntity) getIntent().getSerializableExtra("chatExtraEntity");

        // With no product card passed, the whole relSend panel is hidden.
        if (null != chatExtraEntity) {
            relSend.setVisibility(View.VISIBLE);

            Glide.with(mContext)
                    .load(chatExtraEntity.getImgUrl())
                    .error(R.mipmap.img_default_grey2)
                    .placeholder(R.mipmap.img_default_grey2)
                    .centerCrop()
                    .into(img);

            tvProductTitle.setText(chatExtraEntity.getTitle());


            // Type "4" hides the price entirely. Any other type shows tvPrice, and its text stays
            // unchanged when the price is empty.
            if (MyUtil.checkIsNotNull(chatExtraEntity.getType()) && chatExtraEntity.getType().equals("4")) {
                tvPrice.setVisibility(View.GONE);
            } else {
                if (MyUtil.checkIsNotNull(chatExtraEntity.getPrice())) {
                    // A price containing a hyphen is treated as a range and shown as given, e.g.
                    // "10-20" becomes ¥10-20. Otherwise the price is parsed and formatted to two
                    // decimals, e.g. "12.5" becomes ¥12.50.
                    if (chatExtraEntity.getPrice().contains("-")) {
                        tvPrice.setText("¥" + chatExtraEntity.getPrice());
                    } else {
                        Double price = Double.parseDouble(chatExtraEntity.getPrice());
                        String resultStr = String.format("%.2f", price);
                        tvPrice.setText("¥" + resultStr);
                    }
                }
                tvPrice.setVisibility(View.VISIBLE);
            }

        } else {
            relSend.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView() {
        initChatFragment();

        chatFragment.setOnFragmentInfoListener(this);
        chatFragment.setOnCallBackListener(this);

        // Neither the back key nor a touch outside the popup dismisses it.
        popChatTip = new PopChatTip(this);
        popChatTip.setBackPressEnable(false);
        popChatTip.setOutSideDismiss(false);
        popChatTip.showPopupWindow();

        merchantInfoIdPresenter = new MerchantInfoIdPresenter(this, this);

        // The lookup id is the conversation id with every underscore replaced by a hyphen, e.g.
        // "shop_12" becomes "shop-12".
        TreeMap<String, Object> paramMap = new TreeMap<>();
        paramMap.put("userId", conversationId.replace("_","-"));

        merchantInfoIdPresenter.getMerchantInfo(this, paramMap);

    }

    /**
     * Uses replace with the tag "chat", so calling this again, as onNewIntent does, swaps out the
     * fragment already in fl_fragment instead of adding a second one. The listeners must be set
     * again on each new instance.
     */
    private void initChatFragment() {
        chatFragment = new ChatFragment();

        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putInt("chatType", chatType);
        chatFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, chatFragment, "chat").commit();
    }

    @Override
    protected void initImageLoad() {

    }

    /**
     * When the activity is reused, the fragment, title and merchant info follow the new
     * conversation. The product card stays as set by the first intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            nickName = intent.getStringExtra("nickname");
            conversationId = intent.getStringExtra("conversationId");
            chatType = intent.getIntExtra("chatType", 1);
            //new chat fragment
            initChatFragment();
            chatFragment.setOnFragmentInfoListener(this);
            chatFragment.setOnCallBackListener(this);
            //refresh title
            setDefaultTitle();
            // Clearing the stored merchant stops the store icon from opening the previous
            // conversation's store until the new lookup answers.
            mMerchantInfoIdEntity = null;
            TreeMap<String, Object> paramMap = new TreeMap<>();
            paramMap.put("userId", conversationId.replace("_","-"));
            merchantInfoIdPresenter.getMerchantInfo(this, paramMap);
        }
    }

    @Override
    protected void initData() {
        setDefaultTitle();
    }

    @Override
    protected void initEvents() {

    }

    /**
     * IMerchantInfo's loading and toast callbacks are left empty; only showMerchantInfo has an
     * effect.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Null until the presenter answers, and reset to null when a new intent arrives; img_right
     * checks it before navigating.
     */
    private MerchantInfoIdEntity mMerchantInfoIdEntity = null;

    @Override
    public void showMerchantInfo(MerchantInfoIdEntity merchantInfoIdEntity) {
        mMerchantInfoIdEntity = merchantInfoIdEntity;
    }


    private MerchantInfoIdPresenter merchantInfoIdPresenter;



    /**
     * set toolbar title from the passed nickname or the user profile
     */
    private void setDefaultTitle() {
        // The title prefers the passed nickname, then the profile nickname for conversationId,
        // then conversationId itself when no profile exists. With no profile provider the title is
        // empty.
        String titleName = "";
        if (MyUtil.checkIsNotNull(nickName)) {
            titleName = nickName;
        } else {
            EaseUserProfileProvider userProvider = EaseIM.getInstance().getUserProvider();
            if (userProvider != null) {
                EaseUser user = userProvider.getUser(conversationId);
                if (user != null) {
                    titleName = user.getNickname();
                } else {
                    titleName = conversationId;
                }
            }
        }
        tvTitle.setText(titleName);
    }


    @Override
    public void onBackPress(View view) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
        ToastUtils.showToast(this,"onRightClick");
    }

    @Override
    public void onChatError(int code, String errorMsg) {
        ToastUtils.showToast(this,errorMsg);
    }

    @Override
    public void onOtherTyping(String action) {
        // Only the two exact action strings matter: a begin shows the typing notice in place of
        // the title, an end restores the title, and any other action leaves it as is.
        if(TextUtils.equals(action, "TypingBegin")) {
            tvTitle.setText(getString(R.string.alert_during_typing));
        }else if(TextUtils.equals(action, "TypingEnd")) {
            setDefaultTitle();
        }
    }

    /**
     * Hides the product card whenever ChatFragment fires this callback.
     */
    @Override
    public void onnCallBackListener() {
        relSend.setVisibility(View.GONE);
    }


    @OnClick({R.id.iv_back, R.id.img_right, R.id.img_right2, R.id.img_close, R.id.tv_send})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {

            // Unlike onBackPress, which goes through onBackPressed, the back icon finishes the
            // activity directly.
            case R.id.iv_back:  // 返回
                finish();
                break;

            case R.id.img_right: { // 跳转店铺


                // Navigates only when the merchant lookup has answered with a non-empty id;
                // otherwise the click does nothing.
                if (null != mMerchantInfoIdEntity) {

                    if (MyUtil.checkIsNotNull(mMerchantInfoIdEntity.getId())) {
                        intent = new Intent(ChatActivity.this, StoreDetailActivity.class);
                        intent.putExtra("merchantId", mMerchantInfoIdEntity.getId());
                        startActivity(intent);

                    }
                }
            }
            break;

            case R.id.img_right2:
                intent = new Intent(this, ChatReportActivity.class);
                startActivity(intent);
                break;

            case R.id.img_close:

                relSend.setVisibility(View.GONE);
                break;
            case R.id.tv_send:
                // The card is hidden first, so one display of the card allows one push of the
                // product.
                relSend.setVisibility(View.GONE);

                // 创建自定义商品消息
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);

                // A custom "pushProduct" message whose params copy the five product fields. It is
                // always sent as a single chat to conversationId, whatever chatType the intent
                // carried.
                EMCustomMessageBody body = new EMCustomMessageBody("pushProduct");
                Map<String, String> params = new HashMap<>();
                params.put("title", chatExtraEntity.getTitle());
                params.put("imgUrl", chatExtraEntity.getImgUrl());
                params.put("id", chatExtraEntity.getId());
                params.put("price", chatExtraEntity.getPrice());
                params.put("type", chatExtraEntity.getType());

                body.setParams(params);
                message.addBody(body);
                message.setTo(conversationId);
                message.setChatType(EMMessage.ChatType.Chat);
                EMClient.getInstance().chatManager().sendMessage(message);

                // Asks the fragment's message list to refresh to the latest message after the
                // send.
                chatFragment.getChatLayout().getChatMessageListLayout().refreshToLatest();


                break;
        }
    }

}
