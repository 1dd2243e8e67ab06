package com.teldevia.renrendaipai.model;

@lombok.Data
public class MyCarSubmitModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String token;
        private String userId;
        private String userName;
        private String userType;
        private String nickName;
        private String realName;
        private String headUrl;
        private String attribution;
        private String unionid;
        private String isFirstLogin;
    }
}
