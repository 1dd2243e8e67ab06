package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class OrderConfirmSelectCouponModel {
    private String errorCode;
    private String errorMsg;
    private List<DataEntity> data;

    @lombok.Data
    public static class DataEntity {
        private String couponNo;
        private String startDate;
        private String endDate;
        private String suitable;
        private coupon coupon;

        @lombok.Data
        public static class coupon {
            private String amount;
            private String discount;
            private String type;
            private String suitType;
            private String threshold;
        }
    }
}
