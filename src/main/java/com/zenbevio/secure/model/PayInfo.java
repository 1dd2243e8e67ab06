package com.zenbevio.secure.model;

import com.zenbevio.secure.util.JsonMapper;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/** One payment in progress: the order, the merchant's settings and, at the end, the result. */
public class PayInfo {
    private final PayRequest payRequest = new PayRequest();
    private final BasicInfo basicInfo = new BasicInfo();
    private final SignCardMode signCardMode = new SignCardMode();
    /** The pay service waits on this for the result JSON. */
    public final BlockingQueue<String> result = new ArrayBlockingQueue<String>(1);

    public PayInfo(String order) throws JSONException {
        JSONObject json = new JSONObject(order);
        JsonMapper.fill(json, payRequest);
        JsonMapper.fill(json, basicInfo);
        JsonMapper.fill(json, signCardMode);
        payRequest.mPayOrder = order;
    }

    public PayRequest getPayRequest() {
        return payRequest;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public SignCardMode getmSignCardMode() {
        return signCardMode;
    }

    /** Product 1 is the authenticated payment. */
    public boolean isAuthPayType() {
        return "1".equals(payRequest.pay_product);
    }
}
