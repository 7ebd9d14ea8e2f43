/*
 * Receives WeChat payment results and passes them to Pay as a string before closing itself;
 * onStart hands the current intent to the WeChat API, which calls onResp.
 */
package com.zenvivik.audiocut.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.login.pay.Pay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @类描述：微信支付回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	final String resultSuccess = "success";
	final String resultFailure = "failure";
	final String resultNoPay = "nopay";

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps the newest intent so the next onStart hands that one, not the launch intent, to
		// handleIntent.
		setIntent(intent);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {

		// Only pay responses are handled, and any other type leaves the activity open; ERR_OK maps
		// to success, a user cancel to nopay, any other code to failure.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			System.err.println("resp.errCode===" + resp.errCode);
			// 支付成功
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				Pay.getInstance().onPayResult(resultSuccess);
			} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
				Pay.getInstance().onPayResult(resultNoPay);
			} else {
				Pay.getInstance().onPayResult(resultFailure);
			}

			finish();
		}
	}

	@Override
	protected void onStart() {

		super.onStart();

		// 获取支付的appId
		String appId = Pay.getAppId();
		if (!TextUtils.isEmpty(appId)) {
			System.err.println("微信appId为--------------" + appId);
			IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
			api.handleIntent(this.getIntent(), this);
		} else {
			System.err.println("微信appId为空");
			// Without an app id the intent cannot be handled, so an empty result is reported and
			// the screen closes.
			Pay.getInstance().onPayResult("");
			finish();
		}
	}

}
