package com.teldevia.renrendaipai.model;

@lombok.Data
public class InstallModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String idCardNo;
        private String isCan;
        private String realName;
    }
}
