/*
 * Sends a payment request through the ICBCAPI library and reports its outcome. startPay resets the
 * flags and the static result slots in PayResultHandler, fills a PayReq from five fields of the
 * server response and sends it. It then sets started if ICBCLaunchAppServices finds a payment
 * package name, or webPayStarted otherwise. getResult reads those slots for the app path, release
 * frees the API, and checkEnv checks that the factory class is on the classpath.
 */
package com.zenbevio.secure.service.provider;

import android.content.Context;
import android.util.Log;

import com.icbc.icbcfactory.ICBCPAPIFactory;
import com.icbc.pay.PayResultHandler;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.constants.Constants;
import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;
import com.icbc.paysdk.services.ICBCLaunchAppServices;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.service.BasePayService;

import org.json.JSONObject;

/**
 * ICBC pay.
 */
public class ICBCPayService extends BasePayService {


    private ICBCAPI api;
    private ICBCPAPIFactory factory;
    private boolean webPayStarted = false;

    public ICBCPayService(Context context, String PayWayProvider) {
        super(context, PayWayProvider);
    }

    private ICBCAPI getApi() {
        // The factory serves as the marker for creation: the API and the Constants host fields are
        // set up only on first use, and again after release clears the factory.
        if (this.factory == null) {
            this.factory = new ICBCPAPIFactory();
            this.api = this.factory.createICBCAPI(this.activity);

            Constants.PAY_LIST_IP = "https://b2c.icbc.com.cn";
            Constants.Start_B2C_IP = "https://mywap2.icbc.com.cn";
        }
        return this.api;
    }

    @Override
    public void startPay(JSONObject jsonReqContent, String ajaxUrl, JSONObject jsonRespContent) {
        super.startPay(jsonReqContent, ajaxUrl, jsonRespContent);
        this.started = false;
        this.webPayStarted = false;
        // Clearing both slots before sending keeps getResult from reading values left over from an
        // earlier payment.
        PayResultHandler.b = null;
        PayResultHandler.a = null;
        PayReq req = new PayReq();
        req.setInterfaceName(jsonRespContent.optString("interfaceName"));
        req.setInterfaceVersion(jsonRespContent
                .optString("interfaceVersion"));
        req.setTranData(jsonRespContent.optString("tranData"));
        req.setMerSignMsg(jsonRespContent.optString("merSignMsg"));
        req.setMerCert(jsonRespContent.optString("merCert"));

        ICBCAPI icbcapi = getApi();
        icbcapi.sendReq(this.activity, req);


        if (isAvailable()) {
            this.started = true;
        } else {
            // Exactly one flag ends up true, so getResult can tell the app path from the other
            // path.
            this.webPayStarted = true;
        }
    }

    @Override
    public boolean isAvailable() {
        String Packagename = null;
        try {
            Packagename = new ICBCLaunchAppServices()
                    .getPayPackageName(this.activity);
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return (Packagename != null);
    }

    @Override
    public PayResult getResult() {
        if ((!this.started) && (!this.webPayStarted)) {
            return null;
        }
        // The non-app path has no result to inspect and always reports LE0002.
        if (webPayStarted) {
            return new PayResult(
                    "{'ret_code':'LE0002','ret_msg':'\u4ea4\u6613\u5728WAP\u4e2d\u5904\u7406\u5b8c\u6210'}");
        }

        ReqErr reqError = PayResultHandler.b;
        PayResp payResult = PayResultHandler.a;
        // If neither slot is set, no answer came back, and the result is LE0001. A ReqErr gives
        // LE1001. A PayResp tranCode of "1" gives LE0000, "4" gives LE0001, and any other code
        // gives LE1001.
        if ((reqError == null) && (payResult == null)) {
            return new PayResult("{'ret_code':'LE0001','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}");
        }
        if (reqError != null) {
            return new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
        } else if (payResult != null) {
            String tranCode = payResult.getTranCode();
            if (tranCode.equals("1"))// 1: 支付成功
            {
                return new PayResult(
                        "{'ret_code':'LE0000','ret_msg':'\u4ea4\u6613\u6210\u529f!'}");
            } else if (tranCode.equals("4")) {

                return new PayResult("{'ret_code':'LE0001','ret_msg':'\u7528\u6237\u4e2d\u9014\u53d6\u6d88\u652f\u4ed8\u64cd\u4f5c'}");
            } else {
                return new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
            }
        } else {
            return new PayResult("{'ret_code':'LE1001','ret_msg':'\u652f\u4ed8\u5904\u7406\u5931\u8d25!'}");
        }
    }

    @Override
    public void release() {
        super.release();
        if (factory != null) {
            this.factory.releaseICBCAPI(this.activity);
            // Nulling the factory makes the next getApi call build a new factory and API.
            this.factory = null;
        }
    }

    @Override
    public boolean checkEnv() {
        boolean bRet = false;
        try {
            Class.forName("com.icbc.icbcfactory.ICBCPAPIFactory");
            bRet = true;
        } catch (ClassNotFoundException e) {
            Log.d("MobileICBC", "checkEnv: ICBCJar Not Found");
        }

        return bRet;
    }
}
