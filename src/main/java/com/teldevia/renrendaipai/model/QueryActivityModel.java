package com.teldevia.renrendaipai.model;

@lombok.Data
public class QueryActivityModel {
    private String errorCode;
    private String errorMsg;
    private DataEntity data;

    @lombok.Data
    public static class DataEntity {
        private String title;
        private String content;
        private String font;
        private String url;
        private String url2;
    }
}
