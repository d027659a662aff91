// Stand-in for Tencent Captcha TCaptchaVerifyListener (not served).
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
