// Stand-in for Easemob EaseIMKit 3.9.x: kit settings; read receipts go by message, not by channel.
package com.hyphenate.easeui.manager;

public class EaseConfigsManager {
    /**
     * Always false in this stub, unlike EaseIMKit, which returns the flag set in its options.
     */
    public boolean enableSendChannelAck() {
        return false;
    }
}
