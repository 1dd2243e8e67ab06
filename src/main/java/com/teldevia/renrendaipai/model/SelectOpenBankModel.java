package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class SelectOpenBankModel {
    private String errorCode;
    private String errorMsg;
    private List<data> data;

    @lombok.Data
    public static class data {
        private String bankCode;
        private String bankName;
        private String onceLimit;
    }
}
