/*
 * Registers the app with the WeChat API each time this receiver gets a broadcast, after first
 * passing the event to VdsAgent. The client is created without an app id and registered with
 * AppState.wechatAppId afterwards.
 */
package com.teldevia.renrendaipai.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teldevia.renrendaipai.utils.AppState;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		VdsAgent.onBroadcastReceiver(this, context, intent);

		// 将该app注册到微信
		final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp(AppState.wechatAppId);
	}
	
}
