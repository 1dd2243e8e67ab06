package com.teldevia.renrendaipai.model;

@lombok.Data
public class MessageDetailModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String addTime;
        private String content;
        private String identifier;
    }
}
