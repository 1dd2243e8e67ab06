package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class OrderDetailListModel {
    private String errorCode;
    private String errorMsg;
    private List<DataEntity> data;

    @lombok.Data
    public static class DataEntity {
        private String month;
        private String currentMonth;
        private String compensateAmount;
        private compensateRecord compensateRecord;
        private String couponAmount;
        private int status;

        @lombok.Data
        public static class compensateRecord {
            private String compensateStatus;
            private String updateTime;
            private payAccount payAccount;

            @lombok.Data
            public static class payAccount {
                private String type;
                private String account;
                private String name;
            }
        }
    }
}
