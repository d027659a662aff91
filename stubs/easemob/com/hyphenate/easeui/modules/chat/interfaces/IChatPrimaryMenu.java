// Stand-in for Easemob EaseIMKit 3.9.x: the input bar.
package com.hyphenate.easeui.modules.chat.interfaces;

import android.widget.EditText;

public interface IChatPrimaryMenu {
    void setEaseChatPrimaryMenuListener(EaseChatPrimaryMenuListener listener);

    EditText getEditText();
}
