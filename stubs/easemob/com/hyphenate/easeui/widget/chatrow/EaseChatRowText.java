// Stand-in for Easemob EaseIMKit 3.9.x: the default row, an avatar and the message text (other types as "[TYPE]").
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseChatRowText extends EaseChatRow {
    private ImageView avatarView;
    private TextView contentView;

    public EaseChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    /**
     * The row is built in code here, whereas EaseIMKit's text row inflates its sent or received
     * message layout.
     */
    @Override
    protected void onInflateView() {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(HORIZONTAL);
        line.setGravity((showSenderType ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        line.setPadding(pad, pad, pad, pad);
        avatarView = new ImageView(getContext());
        avatarView.setBackgroundColor(Color.LTGRAY);
        LayoutParams avatarParams = new LayoutParams(dp(40), dp(40));
        contentView = new TextView(getContext());
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.BLACK);
        contentView.setPadding(pad, pad, pad, pad);
        contentView.setBackgroundColor(showSenderType ? 0xFFFFE0CC : 0xFFEEEEEE);
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(pad, 0, pad, 0);
        if (showSenderType) {
            line.addView(contentView, contentParams);
            line.addView(avatarView, avatarParams);
        } else {
            line.addView(avatarView, avatarParams);
            line.addView(contentView, contentParams);
        }
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFindViewById() {
        avatarView.setOnClickListener(v -> {
            if (itemClickListener != null && message != null) itemClickListener.onUserAvatarClick(message.getFrom());
        });
    }

    @Override
    protected void onSetUpView() {
        if (message.getBody() instanceof EMTextMessageBody) {
            contentView.setText(((EMTextMessageBody) message.getBody()).getMessage());
        } else {
            contentView.setText("[" + message.getType() + "]");
        }
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }
}
