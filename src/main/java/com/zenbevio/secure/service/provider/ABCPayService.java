/*
 * Runs a payment through the app reached by BankABCCaller or, when that app is unavailable, in the
 * WebView. The app path takes the TOKEN value from ajaxUrl's query, launches the app with
 * PayReturnActivity as the return target and marks the payment started. getResult later maps the
 * STT code held in PayReturnActivity.abcResult onto a ret_code. checkEnv reports whether the
 * BankABCCaller class is on the classpath.
 */
package com.zenbevio.secure.service.provider;

import android.content.Context;
import android.util.Log;

import com.example.caller.BankABCCaller;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenbevio.secure.activity.PayReturnActivity;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.util.ParamUtil;

import org.json.JSONObject;

/**
 * ABC pay service.
 */
public class ABCPayService extends BasePayService {


    public ABCPayService(Context context, String PayWayProvider) {
        super(context, PayWayProvider);
    }


    @Override
    public void startPay(JSONObject jsonReqContent, String ajaxUrl, JSONObject jsonRespContent) {
        super.startPay(jsonReqContent, ajaxUrl, jsonRespContent);
        String packageName = this.activity.getPackageName();
        if (!isAvailable()) {
            // The WebView path loads ajaxUrl unchanged and does not set started here; VdsAgent is
            // also told of the load.
            activity.setContentView(this.webView);
            this.webView.loadUrl(ajaxUrl);
            VdsAgent.loadUrl(webView,ajaxUrl);
        } else {
            String token = getRealUrlAbc(ajaxUrl, jsonRespContent);

            BankABCCaller.startBankABC(this.activity, packageName, "com.zenbevio.secure.activity.PayReturnActivity",
                    "pay", token);
            this.started = true;
        }
    }

    /**
     * 从url的查询参数中取出TOKEN的值.
     */
    private String getRealUrlAbc(String ajaxUrl, JSONObject json) {
        String token = "";
        // With no "?", indexOf gives -1, so the whole URL is split. Example: "h/p?A=1&TOKEN=xyz"
        // yields the pairs A=1 and TOKEN=xyz and returns xyz. The last matching pair wins, and ""
        // is returned when no pair matches.
        String[] pairs = ajaxUrl.substring(ajaxUrl.indexOf("?") + 1).split("&");

        for (String s : pairs) {
            if (s.contains("TOKEN")) {
                token = s.split("=")[1];
            }
        }
        return token;
    }

    @Override
    public boolean isAvailable() {
        return BankABCCaller.isBankABCAvaiable(activity);
    }

    @Override
    public PayResult getResult() {
        if (!started) {
            return null;
        }

        // A null abcResult means no return data and is reported as LE0001. Otherwise an STT of
        // 0000 gives LE0000, 9999 gives LE0001, any other non-empty code gives LE1001, and an
        // empty or absent STT gives null.
        String str = PayReturnActivity.abcResult;
        if (str != null) {
            PayResult result;
            JSONObject json = ParamUtil.parse(str);
            String STT = json.optString("STT", "");
            if (STT.equals(""))
                result = null;
            else if (STT.equals("0000")) {
                result = new PayResult(
                        "{'ret_code':'LE0000','ret_msg':'\u4ea4\u6613\u6210\u529f!'}");
            } else if (STT.equals("9999")) {
                result = new PayResult("{'ret_code':'LE0001','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}");
            } else {
                result = new PayResult(
                        "{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
            }

            return result;
        } else {
            return new PayResult("{'ret_code':'LE0001','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}");
        }
    }

    @Override
    public boolean checkEnv() {
        boolean bRet = false;
        try {
            Class.forName("com.example.caller.BankABCCaller");
            bRet = true;
        } catch (ClassNotFoundException e) {
            Log.d("MobileABC", "checkEnv: AbcJar Not Found");
        }

        return bRet;
    }
}
