package com.teldevia.renrendaipai.model;

@lombok.Data
public class uploadpicModel {
    private String errorCode;
    private String errorMsg;
    private String data;
}
