package com.teldevia.renrendaipai.model;

@lombok.Data
public class ShowModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String addTime;
        private String bidTimes;
        private String compensateAmount;
        private String compensateTimes;
        private String orderTime;
        private String probability;
        private String realName;
    }
}
