/*
 * Runs a payment either by opening a URL in the app installed as package cmb.pb or by POSTing the
 * request data to ajaxUrl in an embedded WebView. The constructor builds a hidden vertical
 * container holding a TitleView and the WebView and installs it as the activity's content, so
 * startPay only has to show it for the WebView path. getBankInfo reads the CMBINFO meta-data of
 * PayReturnCMBActivity. getResult reports a fixed LE0003 once the app path has started.
 */
package com.zenbevio.secure.service.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenbevio.secure.activity.PayReturnCMBActivity;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;
import com.zenbevio.secure.util.ParamUtil;
import com.zenbevio.secure.util.StringUtils;
import com.zenbevio.secure.widget.TitleView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * cmbpay.
 */
public class CMBPayService extends BasePayService {
    static String TAG = "MobileCMBPayService";
    private LinearLayout container;

    public CMBPayService(Context context, String PayWayProvider) {
        super(context, PayWayProvider);
        // initView must run here, before startPay, because the WebView branch shows
        // this.container, which would otherwise still be null.
        initView();

    }

    private void openUri(String url) {
        try {
            Intent localIntent = new Intent();
            localIntent.setData(Uri.parse(url));
            localIntent.setAction(Intent.ACTION_VIEW);
            activity.startActivity(localIntent);
        } catch (Exception localException) {
            Log.d(TAG, "Exception", localException);
        }
    }

    private void initView() {
        this.container = new LinearLayout(this.activity);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.container.setLayoutParams(containerParams);
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.container.setBackgroundColor(StringUtils.getColor(activity,"ll_bg_activity"));

        TitleView titleView = new TitleView(activity, "\u62db\u5546\u94f6\u884c");
        this.container.addView(titleView);

        // The WebView reuses the container's MATCH_PARENT params, so it takes the space under the
        // title in the vertical layout.
        this.webView.setLayoutParams(containerParams);
        this.container.addView(this.webView);
        activity.setContentView(this.container);

        LinearLayout localLinearLayout = this.container;
        // The container stays GONE until startPay takes the WebView path, so it is not visible on
        // the app path.
        localLinearLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(localLinearLayout, View.GONE);
    }

    /**
     * 读取manifest中PayReturnCMBActivity配置的CMBINFO字段.
     *
     * @return 配置的字段内容
     */
    @Override
    public String getBankInfo() {
        String cmbInfo = null;
        try {
            String packageName = activity.getPackageName();
            ComponentName componetName = new ComponentName(packageName,
                    "com.zenbevio.secure.activity.PayReturnCMBActivity");

            PackageManager pm = activity.getPackageManager();

            ActivityInfo info = pm.getActivityInfo(componetName,
                    PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            cmbInfo = bundle == null ? null : bundle.getString("CMBINFO");
            // 判断字段是否合法
            if (cmbInfo != null && !cmbInfo.contains("://"))
                cmbInfo += "://";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return cmbInfo;
    }

    @Override
    public void startPay(JSONObject jsonReqContent, String ajaxUrl, JSONObject jsonRespContent) {
        super.startPay(jsonReqContent, ajaxUrl, jsonRespContent);
        if (isAvailable()) {
            String realUrl = ParamUtil.buildUrl(ajaxUrl, jsonRespContent, null);
            openUri(realUrl);
            this.started = true;
        } else {
            LinearLayout localLinearLayout = this.container;
            localLinearLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(localLinearLayout, View.VISIBLE);

            try {
                // optString yields "" when jsonRequestData is missing, so an empty form field is
                // still posted. The value is URL-encoded so that it fits the form body.
                String postData = "jsonRequestData="
                        + URLEncoder.encode(jsonRespContent.optString("jsonRequestData"), "UTF-8");
                // This path does not set started, so getResult returns null afterwards unless
                // started was already true.
                this.webView.postUrl(ajaxUrl, postData.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public boolean isAvailable() {
        PackageInfo info = null;
        try {
            info = this.activity.getPackageManager().getPackageInfo("cmb.pb", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return (info != null);
    }

    /**
     * @return 招行APP处理后直接返回LE0003结果.
     */
    @Override
    public PayResult getResult() {
        // Once started, the result does not depend on the contents of cmbResult.
        if (!this.started) {
            return null;
        }

        Uri data = Uri.parse(PayReturnCMBActivity.cmbResult);
        return new PayResult(
                "{'ret_code':'LE0003','ret_msg':'\u4ea4\u6613\u5728APP\u4e2d\u5904\u7406\u5b8c\u6210'}");
    }
}
