package com.teldevia.renrendaipai.model;

import java.io.Serializable;

@lombok.Data
public class OcrResult implements Serializable {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data implements Serializable {
        private String bidNumber;
        private String bidStatus;
        private String name;
        private String password;
        private String usedTimes;
        private String validTime;
    }
}
