package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class SelectOrderBankModel {
    private String errorCode;
    private String errorMsg;
    private List<data> data;

    @lombok.Data
    public static class data {
        private String id;
        private String bankCode;
        private String bankName;
        private String cardNo;
        private String onceLimit;
        private String payChannels;
    }
}
