/*
 * Receives an app-authorization result from the login SDK and turns it into profile data for the
 * rest of the app. onCreate hands the launching intent to the SDK, which reports back through
 * onResp. getAccessToken exchanges a successful auth code for an access token and open id.
 * getUserInfo then fetches the nickname, avatar and union id, sends them as a local broadcast
 * under ACTION_GETBD, and finishes the activity. A rejected authorization, a failed request, a
 * non-success reply or an empty open id shows a toast and closes the activity.
 */
package com.ralnezo.chongdu.bdopen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.sdk.account.common.api.BDApiEventHandler;
import com.bytedance.sdk.account.common.model.BaseReq;
import com.bytedance.sdk.account.common.model.BaseResp;
import com.bytedance.sdk.account.common.model.SendAuth;
import com.bytedance.sdk.account.open.aweme.api.TTOpenApi;
import com.bytedance.sdk.account.open.aweme.impl.TTOpenApiFactory;
import com.ralnezo.chongdu.wxapi.WXEntryActivity;
import com.ralnezo.utils.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BdEntryActivity extends Activity implements BDApiEventHandler {
    TTOpenApi ttOpenApi;
    /**
     * Receivers register for this action with LocalBroadcastManager to get the profile. The three
     * names below are the extra keys that carry it.
     */
    public static final String ACTION_GETBD = "com.bs.utown.get_bd_msg";
    public static String nickName_name="nickname";//昵称
    public static String unionid_name="unionid";//unionid
    public static String headimg_url="headurl";//头像地址
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent this activity was started with goes to the SDK, with this activity as the
        // event handler, so the reply arrives in onResp.
        ttOpenApi = TTOpenApiFactory.create(this);
        ttOpenApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 2: authorization response
        if (baseResp.getType() == 2) {
            SendAuth.Response response = (SendAuth.Response) baseResp;
            Log.d("AuthResultTest", "authCode " + response.authCode);
            // A non-empty wap URL is only logged and does not change the flow below.
            String wapUrl = ttOpenApi.getWapUrlIfAuthByWap(response);
            if (TextUtils.isEmpty(wapUrl)) {
            } else {
                Log.d("AuthResultTest", "this is from wap, url : " + wapUrl);
            }

            // On success the activity stays open while the token request runs. getAccessToken's
            // callbacks close it later.
            if (baseResp.isSuccess()) {
                getAccessToken(response.authCode);
            } else {
                Toast.makeText(BdEntryActivity.this, "授权失败", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    public void onErrorIntent(Intent intent) {

    }

    /**
     * First network step. It sends the auth code with the client key and grant type as GET query
     * parameters and reads the token and open id from the reply's data object.
     */
    private void getAccessToken(String authCode) {
        StringBuffer sb = new StringBuffer();
        sb.append("https://open.douyin.com/oauth/access_token");
        sb.append("?client_key=");
        sb.append("YOUR_CLIENT_KEY");
        sb.append("&client_secret=");
        sb.append("YOUR_CLIENT_SECRET");
        sb.append("&code=");
        sb.append(authCode);
        sb.append("&grant_type=authorization_code");
        Log.d(WXEntryActivity.class.getSimpleName(), "https://open.douyin.com/oauth/access_token");
        OkHttpUtils.ResultCallback<String> strCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String  response) {
                try {
                    JSONObject jsonObect = new JSONObject(response);
                    // getString throws JSONException if message is missing. The catch below only
                    // prints that exception.
                    String message = jsonObect.getString("message");
                    if (message.equals("success")){
                        JSONObject data = new JSONObject(response).getJSONObject("data");
                        // optString returns an empty string for a missing field instead of
                        // throwing, so a missing open_id shows up as the empty value checked next.
                        String accessToken = data.optString("access_token");
                        String openId = data.optString("open_id");
                        // An empty open_id ends the flow here with a toast and finish.
                        if (!openId.isEmpty()){

                            getUserInfo(accessToken,openId);
                            return;
                        }
                    }
                    // Reached when message is not "success" or open_id is empty. On the normal
                    // path the return above skips it.
                    Toast.makeText(BdEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(BdEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        OkHttpUtils.get(sb.toString(), strCallback);
    }

    /**
     * Second network step. It uses the token and open id from getAccessToken to fetch the profile,
     * then hands it on as a broadcast.
     */
    private void getUserInfo(String access_token,String openId) {
        StringBuffer sb = new StringBuffer();
        sb.append("https://open.douyin.com/oauth/userinfo");
        sb.append("?access_token=");
        sb.append(access_token);
        sb.append("&open_id=");
        sb.append(openId);
        OkHttpUtils.ResultCallback<String> strCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObect = new JSONObject(response);
                    String message = jsonObect.getString("message");
                    if (message.equals("success")){
                        JSONObject data = new JSONObject(response).getJSONObject("data");
                        String nickname = data.optString("nickname");
                        String headerurl = data.optString("avatar");
                        String unionid = data.optString("union_id");
                        // Missing nickname, avatar or union_id go out as empty strings, because
                        // they are read with optString. Receivers read the extras with the three
                        // public key names.
                        Intent intent = new Intent(BdEntryActivity.ACTION_GETBD).putExtra(BdEntryActivity.nickName_name,nickname).putExtra(BdEntryActivity.unionid_name,unionid)
                                .putExtra(BdEntryActivity.headimg_url,headerurl);
                        LocalBroadcastManager.getInstance(BdEntryActivity.this).sendBroadcast(intent);
                        BdEntryActivity.this.finish();
                    } else {
                        Toast.makeText(BdEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(BdEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        OkHttpUtils.get(sb.toString(), strCallback);
    }
}
