package com.teldevia.renrendaipai.model;

@lombok.Data
public class ShareDialogModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String isShared;
        private String showHongbao;
    }
}
