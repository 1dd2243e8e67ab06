package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class CompensationMoney_Update_List_Model {
    private String errorCode;
    private String errorMsg;
    private List<data> data;

    @lombok.Data
    public static class data {
        private String account;
        private String accountCode;
        private String accountId;
        private String name;
        private String type;
        private String defalutPayAccount;
    }
}
