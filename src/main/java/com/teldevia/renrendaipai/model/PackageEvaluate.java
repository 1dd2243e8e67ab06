package com.teldevia.renrendaipai.model;

@lombok.Data
public class PackageEvaluate {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String agentHead;
        private String bidUrl;
        private String imgUrl;
        private String packageAmount;
        private String packageName;
    }
}
