package com.teldevia.renrendaipai.model;

@lombok.Data
public class PayWXModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
    }
}
