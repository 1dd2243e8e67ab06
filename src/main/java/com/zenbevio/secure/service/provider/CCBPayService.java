/*
 * Runs a payment through an installed app from either of two launchable packages or, failing that,
 * in the WebView. The WebView path loads a URL built from ajaxUrl and the server response. The app
 * path builds a UTF-8 string from the response alone and hands it to CcbPayRunnable on a new
 * thread. Navigation to mbspay: links in the WebView is diverted to launchMbsPay. getResult reads
 * PayReturnActivity.ccbResult once started is true, and receivedMessage reports a failure straight
 * to the activity.
 */
package com.zenbevio.secure.service.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ccb.ccbnetpay.util.SyncMessageReminder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenbevio.secure.activity.PayReturnActivity;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.service.ServiceRunnables.CcbPayRunnable;
import com.zenbevio.secure.util.ParamUtil;

import org.json.JSONObject;

/**
 * ccbpay.
 */
public class CCBPayService extends BasePayService implements SyncMessageReminder.OnSyncMessageReceivedListener {


    public CCBPayService(Context context, String PayWayProvider) {
        super(context, PayWayProvider);
    }

    private void loadWebPage(String ajaxUrl, JSONObject jsonResponse) {
        String realUrl = ParamUtil.buildUrl(ajaxUrl, jsonResponse, null);

        this.webView.loadUrl(realUrl);
        VdsAgent.loadUrl(webView, realUrl);
    }

    private void launchMbsPay(String ajaxUrl) {
        PackageManager packageManager = this.activity.getPackageManager();

        Intent localIntent = packageManager
                .getLaunchIntentForPackage("com.chinamworld.main");
        Intent localIntent2 = packageManager
                .getLaunchIntentForPackage("com.chinaworld.main");

        // This is the same package check as isAvailable; only when a package is launchable does
        // the mbspay URL go out as an ACTION_VIEW intent and started become true.
        if ((localIntent != null) || (localIntent2 != null)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(ajaxUrl)));
            this.started = true;
        }
    }

    /**
     * 读取manifest中PayReturnActivity配置的CCBINFO字段.
     * @return 配置的内容
     */
    @Override
    public String getBankInfo() {
        String ccbInfo = null;
        try {

            String packageName = activity.getPackageName();
            ComponentName componetName = new ComponentName(
                    packageName,
                    "com.zenbevio.secure.activity.PayReturnActivity");

            PackageManager pm = activity.getPackageManager();
            ActivityInfo info = pm.getActivityInfo(componetName, PackageManager.GET_META_DATA);
            // metaData is null when the activity has no meta-data entries, in which case ccbInfo
            // stays null. Only NameNotFoundException is caught.
            Bundle bundle = info.metaData;
            if (bundle != null) {
                ccbInfo = bundle.getString("CCBINFO");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ccbInfo;
    }

    @Override
    public void startPay(JSONObject jsonReqContent, String ajaxUrl, JSONObject jsonResponse) {
        super.startPay(jsonReqContent, ajaxUrl, jsonResponse);
        if (!isAvailable()) { // 如果MBS未安装，走wap模式
            activity.setContentView(this.webView);
            loadWebPage(ajaxUrl, jsonResponse);
        } else {
            // The empty base and the UTF-8 argument differ from loadWebPage, which passes ajaxUrl
            // and null.
            String realUrl = ParamUtil.buildUrl("", jsonResponse, "UTF-8");
            // startPay returns as soon as the thread starts and does not set started itself.
            Thread appThread = new Thread(new CcbPayRunnable(this, realUrl));
            appThread.start(); // 启动新线程
        }
    }

    @Override
    protected boolean shouldOverrideUrl(@NonNull String url) {
        if (url.startsWith("mbspay:")) {
            launchMbsPay(url);
            // Returning true keeps the WebView from loading the mbspay URL, even when launchMbsPay
            // finds no package and does nothing.
            return true;
        }
        return super.shouldOverrideUrl(url);
    }

    @Override
    public boolean isAvailable() {
        PackageManager packageManager = this.activity
                .getPackageManager();
        Intent localIntent = packageManager
                .getLaunchIntentForPackage("com.chinamworld.main");
        Intent localIntent2 = packageManager
                .getLaunchIntentForPackage("com.chinaworld.main");

        return ((localIntent != null) || (localIntent2 != null));
    }

    @Override
    public PayResult getResult() {
        if (!this.started) {
            return null;
        }

        String str = PayReturnActivity.ccbResult;
        // A null or empty ccbResult means no return data and yields LE0001. Otherwise SUCCESS "Y"
        // gives LE0000, and any other value gives LE1001, including a missing key, which defaults
        // to "N".
        if (!TextUtils.isEmpty(str)) {
            JSONObject json = ParamUtil.parse(str);
            String sucess = json.optString("SUCCESS", "N");
            return sucess.equals("Y") ? new PayResult(
                    "{'ret_code':'LE0000','ret_msg':'\u4ea4\u6613\u6210\u529f!'}")
                    : new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
        } else {
            return new PayResult("{'ret_code':'LE0001','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}");
        }
    }


    // SyncMessageReminder.OnSyncMessageReceivedListener
    public void receivedMessage(int whatMessage, String signId) {
        // The message code and signId are not inspected; every callback ends the payment as LE1001
        // through activity.onPayResult.
        PayResult result = new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
        activity.onPayResult(result);
    }
}
