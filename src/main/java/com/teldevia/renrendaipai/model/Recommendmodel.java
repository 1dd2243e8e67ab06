package com.teldevia.renrendaipai.model;

import java.io.Serializable;

@lombok.Data
public class Recommendmodel implements Serializable {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data implements Serializable {
        private int demandLevel;
        private String packageId1;
        private String packageId2;
        private String packageId3;
    }
}
