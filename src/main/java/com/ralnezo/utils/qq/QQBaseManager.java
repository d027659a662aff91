/*
 * Wraps QQ login and share calls around the IQQBase screen it is given, reading the Tencent
 * instance from that screen on every call. Login happens in two steps. login() starts
 * authorization with the screen as the listener. initOpenidAndToken then takes the login JSON,
 * stores the token and openid, and fetches the profile before calling onSuccess. Each method
 * returns early when no Tencent instance is available.
 */
package com.ralnezo.utils.qq;

import android.os.Bundle;

import com.ralnezo.chongdu.R;
import com.tencent.connect.UserInfo;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * QQ 登录与分享：结果回到页面自己（IQQBase 即 IUiListener），登录成功后再取用户资料交给 onSuccess
 */
public class QQBaseManager {

    /** QQ 登录在 LoginActivity 里对应的登录类型 */
    public static final int LOGIN_TYPE_QQ = 4;

    private final IQQBase base;

    public QQBaseManager(IQQBase base) {
        this.base = base;
    }

    /**
     * Read on every call, so a Tencent instance the screen creates after this manager is built is
     * still used.
     */
    private Tencent tencent() {
        return base.getTencent();
    }

    /**
     * 授权登录，结果经 onActivityResult → Tencent.onActivityResultData 回到页面的 onComplete
     */
    public void login() {
        Tencent tencent = tencent();
        if (tencent == null) {
            // Reported through the screen's own onError, so a missing instance is handled like any
            // SDK failure.
            base.onError(new UiError(-1, "QQ未初始化", null));
            return;
        }
        // "all" is the permission scope requested, and the screen itself receives the result.
        tencent.login(base.getMyActivity(), "all", base);
    }

    /**
     * 登录返回的 openid、access_token 存进 Tencent，再取用户资料（昵称、头像）
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        Tencent tencent = tencent();
        // A missing Tencent instance or null JSON returns silently, with no callback to the
        // screen.
        if (tencent == null || jsonObject == null) {
            return;
        }
        final String openId = jsonObject.optString("openid");
        String token = jsonObject.optString("access_token");
        String expires = jsonObject.optString("expires_in");
        // optString gives an empty string for an absent key, so an empty value here means the
        // login JSON lacked that field.
        if (openId.isEmpty() || token.isEmpty()) {
            base.onError(new UiError(-1, "QQ登录信息不完整", jsonObject.toString()));
            return;
        }
        // Token and openid are stored first because the UserInfo below is built from
        // tencent.getQQToken().
        tencent.setAccessToken(token, expires);
        tencent.setOpenId(openId);
        new UserInfo(base.getMyActivity(), tencent.getQQToken()).getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // A non-JSON response becomes an empty object, so onSuccess still fires, with an
                // empty nickname and avatar.
                JSONObject info = response instanceof JSONObject ? (JSONObject) response : new JSONObject();
                // openId comes from the login JSON, not from the profile response.
                base.onSuccess(openId, info.optString("nickname"), info.optString("figureurl_qq_2"), LOGIN_TYPE_QQ);
            }

            @Override
            public void onError(UiError uiError) {
                base.onError(uiError);
            }

            @Override
            public void onCancel() {
                base.onCancel();
            }
        });
    }

    /**
     * 分享网页到 QQ 好友
     */
    public void shareToQQ(String title, String summary, String targetUrl, String imageUrl) {
        Tencent tencent = tencent();
        if (tencent == null) {
            return;
        }
        Bundle params = new Bundle();
        // The default share type sends a web page made of title, summary, link and image.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, base.getMyActivity().getString(R.string.app_name));
        tencent.shareToQQ(base.getMyActivity(), params, base);
    }

    /**
     * 分享网页到 QQ 空间
     */
    public void shareToQzone(String title, String summary, String targetUrl, String imageUrl) {
        Tencent tencent = tencent();
        if (tencent == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        ArrayList<String> images = new ArrayList<>();
        // A null or empty image URL leaves the list empty instead of adding a blank entry.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            images.add(imageUrl);
        }
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        tencent.shareToQzone(base.getMyActivity(), params, base);
    }
}
