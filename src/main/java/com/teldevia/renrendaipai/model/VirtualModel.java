package com.teldevia.renrendaipai.model;

@lombok.Data
public class VirtualModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private double availableAmount;
    }
}
