package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class OrderDetalModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String amount;
        private List<bankList> bankList;

        @lombok.Data
        public static class bankList {
            private String id;
            private String bankCode;
            private String bankName;
            private String cardNo;
            private String onceLimit;
            private String payChannels;
        }
    }
}
