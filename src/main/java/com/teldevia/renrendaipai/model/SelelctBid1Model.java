package com.teldevia.renrendaipai.model;

@lombok.Data
public class SelelctBid1Model {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String sid;
        private String token;
    }
}
