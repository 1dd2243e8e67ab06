package com.teldevia.renrendaipai.model;

@lombok.Data
public class HomeMessageModel {
    private String errorCode;
    private String errorMsg;
    private Object data;
}
