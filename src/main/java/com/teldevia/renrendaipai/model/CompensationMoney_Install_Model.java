package com.teldevia.renrendaipai.model;

@lombok.Data
public class CompensationMoney_Install_Model {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String account;
        private String accountCode;
        private String accountId;
        private String name;
        private String type;
    }
}
