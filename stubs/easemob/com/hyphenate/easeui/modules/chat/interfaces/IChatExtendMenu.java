// Stand-in for Easemob EaseIMKit 3.9.x: the "+" panel of attachments under the input bar.
package com.hyphenate.easeui.modules.chat.interfaces;

public interface IChatExtendMenu {
    void clear();

    void registerMenuItem(int nameRes, int drawableRes, int itemId);
}
