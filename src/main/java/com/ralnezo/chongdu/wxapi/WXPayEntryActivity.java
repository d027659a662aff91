/*
 * Receives WeChat payment results and reports them inside the app. onCreate and onNewIntent pass
 * the intent to the SDK, which calls onResp. A payment result, marked type 5 by its own comment,
 * is sent as an ACTION_WXPAY local broadcast with a boolean "result" and a text "msg", and the
 * activity then closes.
 */
package com.ralnezo.chongdu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralnezo.chongdu.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	public static final String ACTION_WXPAY = "com.ralnezo.chongdu.wx_pay";

    private IWXAPI api;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

        // Keeps getIntent() current before the new intent is dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		if (baseResp.getType() == 5) { //支付结果
			// result is true only for ERR_OK. Cancel and ERR_COMM get fixed messages, and any
			// other code uses the errcode_unknown string.
			boolean result = false;
			String resultStr= "";
			switch (baseResp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					result = true;
					resultStr = "支付成功";
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					resultStr = "支付取消";
					break;
				case BaseResp.ErrCode.ERR_COMM:
					resultStr = "支付失败";
					break;
				default:
					resultStr = getString(R.string.errcode_unknown);
					break;
			}
			// Receivers read "result" for the outcome and "msg" for display text.
			LocalBroadcastManager.getInstance(this).sendBroadcast(
					new Intent(ACTION_WXPAY)
							.putExtra("result", result)
							.putExtra("msg", resultStr)
			);
			finish();
		}
	}
}
