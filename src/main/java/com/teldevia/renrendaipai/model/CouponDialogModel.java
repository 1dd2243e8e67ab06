package com.teldevia.renrendaipai.model;

@lombok.Data
public class CouponDialogModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String amount;
        private String type;
    }
}
