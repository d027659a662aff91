// Stand-in for Tencent Captcha TCaptchaDialog (not served; a web captcha service): the captcha cannot load here, so show() answers {"ret":-1001} (load failure) without verifying.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class TCaptchaDialog extends Dialog {
    private final TCaptchaVerifyListener listener;

    /**
     * appId and params are ignored here; the Tencent SDK loads the captcha for that app id.
     */
    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void show() {
        if (listener == null) {
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("ret", -1001);
            result.put("info", "captcha service not available");
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onVerifyCallback(result));
    }
}
