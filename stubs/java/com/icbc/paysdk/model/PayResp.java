// Stand-in for the ICBC pay SDK's pay answer.
package com.icbc.paysdk.model;

public class PayResp {
    private String tranCode;

    public String getTranCode() {
        return tranCode;
    }
}
