package com.teldevia.renrendaipai.model;

@lombok.Data
public class PayaliPayModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String orderInfo;
        private String userBankId;
    }
}
