package com.teldevia.renrendaipai.model;

@lombok.Data
public class CareRecordModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String addTimeS;
        private Double couponAmount;
        private String endTimeS;
    }
}
