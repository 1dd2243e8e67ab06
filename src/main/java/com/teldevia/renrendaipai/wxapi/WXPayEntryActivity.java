/*
 * Receives WeChat callbacks and passes payment results to the rest of the app. On creation and on
 * every new intent, the intent goes to the WeChat API, which calls back onReq or onResp. A payment
 * response is posted to the default EventBus as a CodeNumber, and the activity then closes.
 */
package com.teldevia.renrendaipai.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teldevia.renrendaipai.event.CodeNumber;
import com.teldevia.renrendaipai.utils.AppState;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	private IWXAPI api;
    private int errCode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	api = WXAPIFactory.createWXAPI(this, AppState.wechatAppId);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	@Override
	@Instrumented
	protected void onNewIntent(Intent intent) {
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);
		setIntent(intent);
		// setIntent runs first so that getIntent matches the intent being handled when a new one
		// arrives while the activity is already running.
		api.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
	}

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
			// 5：微信支付的响应类型
			if (resp.getType() == 5) {
                // Only payment responses record errCode, post it and close the activity; any other
                // response type leaves it open.
                errCode = resp.errCode;
                EventBus.getDefault().post(new CodeNumber(errCode));
                finish();
			}
	}
}
