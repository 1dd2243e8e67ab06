package com.teldevia.renrendaipai.model;

@lombok.Data
public class MyBidDetailModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String activated;
        private String addTime;
        private String appliTime;
        private String bidNumber;
        private String bidPassword;
        private String bidTimes;
        private String bidUrl;
        private String checkStatus;
        private String idcardNo;
        private String phone;
        private String realName;
        private String usedTimes;
        private String validTime;
    }
}
