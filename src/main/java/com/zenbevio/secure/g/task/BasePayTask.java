/*
 * Builds a payment request JSON in the background and turns the server's response into a PayResult
 * for subclasses. buildRequest starts from the base parameters and lets addExtraParams add fields,
 * first from request.mPayOrder and then from the execute arguments. It then sends the request with
 * the transaction type chosen through setTransType. onResponse picks the notify object and hands
 * it to the abstract onResult.
 */
package com.zenbevio.secure.g.task;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.net.BaseTask;
import com.zenbevio.secure.net.TransType;
import com.zenbevio.secure.request.RequestHelper;

import org.json.JSONObject;

/**
 * 接口task
 */
public abstract class BasePayTask extends BaseTask {

    private String tag = BasePayTask.class.toString();

    protected PayRequest request;
    private TransType transType;

    public BasePayTask(Context context, PayRequest request) {
        super(context);
        this.request = request;
    }

    public BasePayTask(Context context, PayRequest request, String progressMessage) {
        super(context, progressMessage);
        this.request = request;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast needs the runtime array to be a String[]; an Object[] that merely holds strings
        // would throw ClassCastException here.
        return buildRequest((String[]) params);
    }

    protected JSONObject buildRequest(String... params) {
        JSONObject mReqContent = null;
        mReqContent = RequestHelper.createBaseParams(context, request);
        // Order matters: if a subclass puts the same key in both calls, the value from the second
        // call is kept, because JSONObject.put replaces it.
        addExtraParams(mReqContent, request.mPayOrder);
        addExtraParams(mReqContent, params);
        // If setTransType was never called, transType is still null when it is passed here.
        return RequestHelper.execute(context, mReqContent, request, transType);
    }

    protected void addExtraParams(JSONObject param, String... extraParams) {
    }

    public void setTransType(TransType transType) {
        this.transType = transType;
    }

    public abstract void onResult(PayResult payResult);

    @Override
    public void onResponse(JSONObject response) {
        // sign_notify wins over pay_notify; with neither present, the whole response text becomes
        // the PayResult, e.g. {"ret_code":"X"} is passed on as is.
        JSONObject pay_notify = response.optJSONObject("sign_notify");
        if (pay_notify == null) {
            pay_notify = response.optJSONObject("pay_notify");
        }
        PayResult result = new PayResult((pay_notify != null) ? pay_notify.toString() : response.toString());
        onResult(result);
    }


}
