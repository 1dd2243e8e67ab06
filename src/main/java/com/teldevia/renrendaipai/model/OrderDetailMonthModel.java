package com.teldevia.renrendaipai.model;

@lombok.Data
public class OrderDetailMonthModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String month;
        private String compensateAmount;
        private String couponAmount;
        private int status;
        private compensateRecord compensateRecord;

        @lombok.Data
        public static class compensateRecord {
            private String compensateStatus;
        }
    }
}
