package com.teldevia.renrendaipai.model;

import java.util.Map;

/**
 * The result map that the Alipay SDK's payV2 returns: "resultStatus" ("9000" paid, "8000" still
 * being confirmed, anything else failed) and "result".
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
