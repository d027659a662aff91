/*
 * Draws a product-card chat bubble from a custom message's "title", "imgUrl", "price" and "type"
 * params, and shows send progress and read counts. The EaseChatRow lifecycle drives it.
 * onInflateView picks the sent or received layout, onFindViewById binds the three views, and
 * onSetUpView fills them. The onMessage* callbacks then toggle the progress bar and the
 * failed-status view. After a successful send, the row registers its listener with
 * EaseDingMessageHelper. Updates from that listener reach onAckUserUpdate, which repaints the read
 * count.
 */
package com.ralnezo.ui.chat.customer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.manager.EaseDingMessageHelper.IAckUserUpdateListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ralnezo.chongdu.R;
import com.ralnezo.utils.MyUtil;

import java.util.List;

public class EaseChatRowProduct extends EaseChatRow {

    /**
     * These stay null until onFindViewById runs, so onSetUpView depends on that call coming first.
     */
    private ImageView img;
    private TextView tvProductTitle;
    private TextView tvPrice;

    public EaseChatRowProduct(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected void onInflateView() {
        // A false showSenderType selects the received layout. Both layouts must contain the ids
        // img, tv_price and tv_product_title, or the later finds return null.
        inflater.inflate(!showSenderType ? R.layout.item_chat_received_product : R.layout.item_chat_sent_product, this);
    }

    @Override
    protected void onFindViewById() {
        img = (ImageView) findViewById(R.id.img);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvProductTitle = (TextView) findViewById(R.id.tv_product_title);
    }

    @Override
    public void onSetUpView() {
        EMCustomMessageBody customMessageBody = (EMCustomMessageBody) message.getBody();
        String productName = customMessageBody.getParams().get("title");
        String productImgUrl = customMessageBody.getParams().get("imgUrl");
        String productPrice = customMessageBody.getParams().get("price");
        String productType = customMessageBody.getParams().get("type");
        tvProductTitle.setText(productName);
        // Only type "4" hides the price. Any other or missing type shows it with a yen prefix:
        // price "29.9" shows "¥29.9", and a missing price shows "¥null".
        if (MyUtil.checkIsNotNull(productType) && productType.equals("4")) {
            tvPrice.setVisibility(GONE);
        } else {
            tvPrice.setText("¥" + productPrice);
            tvPrice.setVisibility(VISIBLE);
        }
        // The same grey image is shown while the picture loads and when loading fails. centerCrop
        // fills the view and trims the overflow.
        Glide.with(this).load(productImgUrl).error(R.mipmap.img_default_grey2).placeholder(R.mipmap.img_default_grey2).centerCrop().into(img);
    }

    /**
     * ackCount is the number of users who have acknowledged the message, and it is shown only on
     * the sender's own rows. post queues the update on the view, so it runs on the UI thread
     * whichever thread the helper calls from.
     */
    public void onAckUserUpdate(int ackCount) {
        if (this.ackedView != null && this.isSender()) {
            this.ackedView.post(new Runnable() {
                public void run() {
                    EaseChatRowProduct.this.ackedView.setVisibility(View.VISIBLE);
                    EaseChatRowProduct.this.ackedView.setText(String.format(EaseChatRowProduct.this.getContext().getString(R.string.group_ack_read_count), new Object[]{Integer.valueOf(ackCount)}));
                }
            });
        }
    }

    /**
     * While the message is being created, the spinner shows and the failed-status view is hidden,
     * so a row reused from a failed message doesn't keep its error icon.
     */
    @Override
    protected void onMessageCreate() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }

        if (this.statusView != null) {
            this.statusView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onMessageSuccess() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }

        if (this.statusView != null) {
            this.statusView.setVisibility(View.GONE);
        }

        // The initial count is shown only for the sender's ding messages and is taken from the
        // message's groupAckCount. Later changes arrive through the listener registered below.
        if(this.isSender() && EaseDingMessageHelper.get().isDingMessage(this.message) && this.ackedView != null) {
            this.ackedView.setVisibility(View.VISIBLE);
            int ackCount = this.message.groupAckCount();
            this.ackedView.setText(String.format(this.getContext().getString(R.string.group_ack_read_count), new Object[]{Integer.valueOf(ackCount)}));
        }
        // The listener is registered for every successful message, not only ding ones.
        // onAckUserUpdate still ignores rows that are not the sender's.
        EaseDingMessageHelper.get().setUserUpdateListener(this.message, this.userUpdateListener);
    }

    @Override
    protected void onMessageError() {
        // On failure, the spinner is hidden and the status view is shown.
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }

        if (this.statusView != null) {
            this.statusView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onMessageInProgress() {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }

        if (this.statusView != null) {
            this.statusView.setVisibility(View.GONE);
        }

    }

    /**
     * Converts the helper's list of acknowledging users into a count. For example, a list of three
     * users shows a read count of 3.
     */
    private IAckUserUpdateListener userUpdateListener = new IAckUserUpdateListener() {
        public void onUpdate(List<String> ackUsers) {
            EaseChatRowProduct.this.onAckUserUpdate(ackUsers.size());
        }
    };
}
