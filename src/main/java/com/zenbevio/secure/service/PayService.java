package com.zenbevio.secure.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import com.zenbevio.android.app.IPayService;
import com.zenbevio.android.app.IRemoteServiceCallback;
import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.PayInfoUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pay service the app binds. pay() asks the caller to open the card screen (the sign screen
 * when the order has sign_mode "1", the bank's own way when it names a pay_way_provider), blocks
 * until that screen ends, and returns its result JSON.
 */
public class PayService extends Service {
    private IRemoteServiceCallback callback;

    private final IPayService.Stub binder = new IPayService.Stub() {
        @Override
        public String pay(String orderInfo) throws RemoteException {
            return PayService.this.pay(orderInfo);
        }

        @Override
        public void registerCallback(IRemoteServiceCallback callback) {
            PayService.this.callback = callback;
        }

        @Override
        public void unregisterCallback(IRemoteServiceCallback callback) {
            if (PayService.this.callback == callback) {
                PayService.this.callback = null;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    String pay(String orderInfo) throws RemoteException {
        PayInfo payInfo;
        try {
            payInfo = new PayInfo(orderInfo);
        } catch (JSONException e) {
            Map<String, String> failure = new HashMap<String, String>();
            failure.put("ret_code", "LE1001");
            failure.put("ret_msg", e.getMessage());
            return new JSONObject(failure).toString();
        }
        String key = PayInfoUtils.put(payInfo);
        try {
            Bundle bundle = new Bundle();
            bundle.putString(BaseActivity.EXTRA_PAY_KEY, key);
            PayRequest request = payInfo.getPayRequest();
            bundle.putString(BaseActivity.EXTRA_PROXY, "1".equals(request.sign_mode) ? "BankCard"
                    : request.pay_way_provider != null ? "BankApp" : "BankCardPay");
            callback.startActivity(getPackageName(), BaseActivity.class.getName(), Process.myPid(), bundle);
            String result = payInfo.result.take();
            callback.payEnd("0000".equals(new PayResult(result).toJsonObj().optString("ret_code")), result);
            return result;
        } catch (InterruptedException e) {
            return PayResult.cancelled().toString();
        } finally {
            PayInfoUtils.remove(key);
        }
    }
}
