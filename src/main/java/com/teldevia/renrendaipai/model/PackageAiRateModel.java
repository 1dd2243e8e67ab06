package com.teldevia.renrendaipai.model;

@lombok.Data
public class PackageAiRateModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String month;
        private String successRate;
    }
}
