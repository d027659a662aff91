/*
 * Entry point the WeChat SDK launches with the results of share, login and payment requests, and
 * with messages WeChat passes into the app. onCreate and onNewIntent give the intent to the SDK,
 * which calls onReq or onResp. A successful login yields a code that getAccessToken swaps for an
 * access token and openid; getUserInfo then fetches the profile. The values from both steps are
 * kept in instance fields and sent together in one ACTION_GETWX local broadcast. Share results go
 * out on ACTION_SHAREWX, while payment results here are only logged. onReq turns a "type/id"
 * string from WeChat into an intent for a detail screen.
 */
package com.ralnezo.chongdu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralnezo.chongdu.R;
import com.ralnezo.mvp.iface.IOtherLoginView;
import com.ralnezo.mvp.presenter.UserPresenter;
import com.ralnezo.ui.circle.DynamicDetailActivity;
import com.ralnezo.ui.goods.GoodsDetailActivity;
import com.ralnezo.ui.pet.PetDetailActivity;
import com.ralnezo.ui.service.ServiceDetailActivity;
import com.ralnezo.utils.GsonUtils;
import com.ralnezo.utils.LogUtils;
import com.ralnezo.utils.OkHttpUtils;
import com.ralnezo.utils.push.ServiceHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, IOtherLoginView {

    private IWXAPI api;
    /**
     * Local broadcast actions: ACTION_SHAREWX carries a share errCode, ACTION_GETWX the login
     * profile under the static key names below.
     */
    public static final String ACTION_SHAREWX = "com.ralnezo.chongdu.share_wx";
    public static final String ACTION_GETWX = "com.ralnezo.chongdu.get_wx_msg";
    public static String headimg_url = "headurl";
    public static String nickName_name = "nickname";
    public static String openid_name = "openid";
    public static String unionid_name = "unionid";
    public static String access_token_name = "access_token";
    private IWXAPI iwxapi;
    private String unionid;
    private UserPresenter presenter = null;

    private String tag = "WXEntryActivity";
    /**
     * Shared between the two HTTP steps: getAccessToken fills access_str and openId_str, and
     * getUserInfo reads access_str when it builds the broadcast, so the token step must finish
     * first.
     */
    private String access_str = null;
    private String openId_str = null;
    private String nickName_str = null;
    private String unionid_str = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument asks the SDK to check the app signature; the same app id must be
        // registered before handleIntent is used.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        try {
            // A false result means the intent was not meant for the SDK, so the activity closes.
            // An exception is only printed, and the activity then stays open.
            boolean result = api.handleIntent(getIntent(), this);
            if (!result) {
                Log.d(tag, "参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the newest intent before it is handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Type 4 carries a ShowMessageFromWX request whose media object is cast to
        // WXAppExtendObject to read extInfo.
        if (baseReq.getType() == 4) { //微信给我们传值
            WXAppExtendObject wxAppExtendObject = (WXAppExtendObject) ((ShowMessageFromWX.Req) baseReq).message.mediaObject;
            String wxString = wxAppExtendObject.extInfo;
            // extInfo is expected as "type/id", e.g. "2/123" routes to GoodsDetailActivity with
            // goodsId "123". A non-numeric type throws NumberFormatException, which is not caught
            // here. A string without "/" is not routed at all.
            if (wxString.contains("/")) {
                String[] strs = wxString.split("/");
                int type = Integer.parseInt(strs[0]);
                String id = strs[1];
                Intent intent = new Intent();
                if (1 == type) {
                    // The target screen class goes in the "activityName" extra. Types 1, 2 and 4
                    // put the id in a Bundle, while type 3 puts serviceId directly, and both end
                    // up as intent extras. Any other type leaves activityName unset.
                    intent.putExtra("activityName", PetDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("petId", id);
                    intent.putExtras(bundle);
                } else if (2 == type) {
                    intent.putExtra("activityName", GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", id);
                    intent.putExtras(bundle);
                } else if (3 == type) {
                    intent.putExtra("activityName", ServiceDetailActivity.class);
                    intent.putExtra("serviceId", id);
                } else if (4 == type) {
                    intent.putExtra("activityName", DynamicDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id + "");
                    intent.putExtras(bundle);
                }
                // Marks the intent as coming from an outside notice before ServiceHelper starts
                // it.
                intent.putExtra("isNotice", true);
                ServiceHelper.startActivityWithAppIsRuning(this, intent);
                finish();
            }

        }
        GsonUtils.toJson(baseReq);
        Log.d(tag, "baseReq:" + GsonUtils.toJson(baseReq));
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Per its comment, type 2 is a share result; only errCode is forwarded, and interpreting
        // it is left to the receiver.
        if (baseResp.getType() == 2) { //分享结果
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                    new Intent(ACTION_SHAREWX)
                            .putExtra("errCode", baseResp.errCode)
            );
            finish();
        }
        else if (baseResp.getType() == 1) { //登录授权结果
            // Only ERR_OK continues the login; denial, cancel, unsupported and unknown codes are
            // just logged before the finish below.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    LogUtils.i(getString(R.string.errcode_deny));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    LogUtils.i(getString(R.string.errcode_cancel));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    //增加已同意提示
                    LogUtils.i(getString(R.string.errcode_success));
                    // The login response must be cast to SendAuth.Resp to reach the authorization
                    // code.
                    String code = ((SendAuth.Resp) baseResp).code;    // 即为所需的code
                    LogUtils.i("code == " + code);
                    getAccessToken(code);
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    LogUtils.i(getString(R.string.errcode_unsupported));
                    break;
                default:
                    LogUtils.i(getString(R.string.errcode_unknown));
                    break;
            }
        }
        else if (baseResp.getType() == 5) { //支付结果
            // Payment results are only logged here; WXPayEntryActivity is the one that broadcasts
            // them.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_COMM:
                    LogUtils.i(getString(R.string.errcode_deny));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    LogUtils.i(getString(R.string.errcode_cancel));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    //增加已同意提示
                    LogUtils.i(getString(R.string.errcode_success));
                    break;
                default:
                    LogUtils.i(getString(R.string.errcode_unknown));
                    break;
            }

        }
        // Every response closes the activity, including a successful login whose HTTP requests
        // then complete in their callbacks.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result data from a launched activity is also passed to the SDK for dispatch.
        api.handleIntent(data, this);
    }

    // 获取第一步的code后，请求以下链接获取access_token
    //https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code
    private void getAccessToken(final String code) {
        // The code is appended unencoded, e.g. code abc gives
        // ...&code=abc&grant_type=authorization_code.
        StringBuffer buffer = new StringBuffer();
        buffer.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        buffer.append("?appid=");
        buffer.append("YOUR_WX_APP_ID");
        buffer.append("&secret=");
        buffer.append("YOUR_WX_APP_SECRET");
        buffer.append("&code=");
        buffer.append(code);
        buffer.append("&grant_type=authorization_code");
        String weixinUserInfoUrl = buffer.toString();

        OkHttpUtils.ResultCallback resultCallback = new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // 成功则解析json
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The token response is flat, so the fields are read from the top level;
                    // optString gives "" for a missing field.
                    access_str = jsonObject.optString("access_token");
                    openId_str = jsonObject.optString("openid");
                    if (openId_str != "") {
                        getUserInfo(access_str, openId_str);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                // Network failure of either request shows a toast and closes the activity, without
                // a broadcast.
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        OkHttpUtils.get(weixinUserInfoUrl, resultCallback);
    }

    private void getUserInfo(String access, final String openId) {
        String userInfo_url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access + "&openid=" + openId;
        OkHttpUtils.get(userInfo_url, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // 成功则解析json
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The openid from the profile replaces the one from the token step. sex, city,
                    // province and country are read but not included in the broadcast.
                    openId_str = jsonObject.optString("openid");
                    nickName_str = jsonObject.optString("nickname");
                    String sex = jsonObject.optString("sex");
                    String city = jsonObject.optString("city");
                    String province = jsonObject.optString("province");
                    String country = jsonObject.optString("country");
                    String headimgurl = jsonObject.optString("headimgurl");
                    unionid_str = jsonObject.optString("unionid");

                    // The broadcast combines the token from the first request with the profile
                    // from this one.
                    LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(
                            new Intent(ACTION_GETWX)
                                    .putExtra(access_token_name, access_str)
                                    .putExtra(openid_name, openId_str)
                                    .putExtra(nickName_name, nickName_str)
                                    .putExtra(unionid_name, unionid_str)
                                    .putExtra(headimg_url, headimgurl)
                    );
                    finish();
                } catch (JSONException e) {
                    // A malformed profile response is only printed, so no broadcast is sent and
                    // the activity is not finished here.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(WXEntryActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }


    @Override
    protected void onPause() {
        // Clearing the transition before super.onPause suppresses the animation when this
        // invisible activity closes.
        overridePendingTransition(0, 0);
        super.onPause();
        // Umeng session tracking needs onPause paired with onResume on every screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showResult(String user) {
        // The result is only printed to standard output; the other view callbacks do nothing.
        System.out.print("==============================");
        System.out.print(user);
        System.out.print("==============================");
    }
}
