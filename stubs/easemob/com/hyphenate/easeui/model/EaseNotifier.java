// Stand-in for Easemob EaseIMKit 3.9.x: new-message notification, sound and vibration are the device's; nothing is shown.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    public void notify(EMMessage message) {
    }

    public void vibrateAndPlayTone(EMMessage message) {
    }
}
