package com.teldevia.renrendaipai.model;

@lombok.Data
public class UserDoingOrderCountModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String agentId;
        private int count;
    }
}
