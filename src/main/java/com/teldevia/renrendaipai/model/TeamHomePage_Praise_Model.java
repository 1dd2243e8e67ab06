package com.teldevia.renrendaipai.model;

@lombok.Data
public class TeamHomePage_Praise_Model {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String praise;
    }
}
