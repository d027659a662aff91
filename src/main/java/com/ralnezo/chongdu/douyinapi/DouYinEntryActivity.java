/*
 * Handles the Douyin open SDK callback after an authorization request and turns a granted auth
 * code into the user's profile. onCreate gives the launching intent to the SDK, which calls back
 * onResp or onErrorIntent. On success, getAccessToken swaps the code for an access token and
 * open_id over HTTP, and getUserInfo then fetches nickname, avatar and union_id. Those values go
 * to in-process receivers as a local broadcast on ACTION_GETBD, under the keys held in the static
 * name fields. Both HTTP steps run in OkHttpUtils callbacks, so their results arrive after onResp
 * has returned.
 */
package com.ralnezo.chongdu.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.ralnezo.utils.OkHttpUtils;
import com.ralnezo.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    private DouYinOpenApi douYinOpenApi;
    /**
     * Action of the local broadcast sent by getUserInfo; since it goes through
     * LocalBroadcastManager, only receivers registered in this process get it.
     */
    public static final String ACTION_GETBD = "com.bs.utown.get_bd_msg";

    /**
     * Extra keys for the ACTION_GETBD broadcast; receivers must read avatar, nickname and union id
     * with these same fields.
     */
    public static String headimg_url = "headurl";
    public static String nickName_name = "nickname";
    public static String unionid_name = "unionid";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // The SDK parses the intent and dispatches to onReq/onResp, or to onErrorIntent when the
        // intent cannot be handled.
        douYinOpenApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only type 2 is handled here, and its response is cast to Authorization.Response to read
        // the auth code or the granted permissions.
        if (baseResp.getType() == 2) {
            Authorization.Response res = (Authorization.Response) baseResp;
            if (baseResp.isSuccess()) {
                getAccessToken(res.authCode);
            } else {
                ToastUtils.showToast(this, "授权失败：" + res.grantedPermissions);
            }
            // The activity is finished while the token request may still be in flight; the rest of
            // the login runs in the HTTP callbacks below.
            finish();
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {
        ToastUtils.showToast(this, "intent出错啦");
        finish();
    }

    //用授权码换取access_token
    private void getAccessToken(final String authCode) {
        // Builds the token-exchange URL with the auth code appended as is, e.g. code abc gives
        // ...&code=abc&grant_type=authorization_code.
        StringBuffer buffer = new StringBuffer();
        buffer.append("https://open.douyin.com/oauth/access_token");
        buffer.append("?client_key=");
        buffer.append("YOUR_DOUYIN_CLIENT_KEY");
        buffer.append("&client_secret=");
        buffer.append("YOUR_DOUYIN_CLIENT_SECRET");
        buffer.append("&code=");
        buffer.append(authCode);
        buffer.append("&grant_type=authorization_code");
        String weixinUserInfoUrl = buffer.toString();


        OkHttpUtils.ResultCallback resultCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // 成功则解析json
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when "message" is absent; that is caught
                    // below and only printed, so no toast appears and getUserInfo is not called.
                    if (jsonObject.getString("message").equals("success")) {
                        // The token fields sit under "data", not at the top level; optString
                        // yields "" for a missing field rather than throwing.
                        JSONObject jsonObject1 = new JSONObject(response).getJSONObject("data");
                        String access = jsonObject1.optString("access_token");
                        String openId_str = jsonObject1.optString("open_id");
                        if (openId_str != "") {
                            getUserInfo(access, openId_str);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                // Network failure of the token request shows a toast and closes the activity.
                ToastUtils.showToast(DouYinEntryActivity.this, "登录失败");
                finish();
            }
        };
        OkHttpUtils.get(weixinUserInfoUrl, resultCallback);
    }

    private void getUserInfo(String access, final String openId_str) {
        // Access token and open id from the token step are passed as query parameters.
        String userInfo_url = "https://open.douyin.com/oauth/userinfo?access_token=" + access + "&open_id=" + openId_str;
        OkHttpUtils.get(userInfo_url, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // 成功则解析json
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A response whose message is not "success" ends silently here with no
                    // broadcast and no toast.
                    if (jsonObject.getString("message").equals("success")) {
                        JSONObject jsonObject1 = new JSONObject(response).getJSONObject("data");
                        String nickname = jsonObject1.optString("nickname");
                        String avatar = jsonObject1.optString("avatar");
                        String unionid = jsonObject1.optString("union_id");

                        // One broadcast carries nickname, union_id and avatar; the access token
                        // and open id are not included.
                        LocalBroadcastManager.getInstance(DouYinEntryActivity.this).sendBroadcast(
                                new Intent(ACTION_GETBD)
                                        .putExtra(nickName_name, nickname)
                                        .putExtra(unionid_name, unionid)
                                        .putExtra(headimg_url, avatar)
                        );

                        // Reached only after the broadcast is sent.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.showToast(DouYinEntryActivity.this, "登录失败");
                finish();
            }
        });

    }
}
