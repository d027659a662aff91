// Stand-in for Easemob EaseIMKit 3.9.x: taps on a message row.
package com.hyphenate.easeui.interfaces;

import android.view.View;

import com.hyphenate.chat.EMMessage;

public interface MessageListItemClickListener {
    /** True when handled; otherwise the row's view holder handles the tap. */
    boolean onBubbleClick(EMMessage message);

    boolean onBubbleLongClick(View v, EMMessage message);

    void onUserAvatarClick(String username);
}
