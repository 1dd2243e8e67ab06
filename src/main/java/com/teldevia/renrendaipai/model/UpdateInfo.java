package com.teldevia.renrendaipai.model;

@lombok.Data
public class UpdateInfo {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String version;
        private String description;
        private String url;
        private String force;
    }
}
