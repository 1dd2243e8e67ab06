package com.teldevia.renrendaipai.model;

@lombok.Data
public class StringModel {
    private String errorCode;
    private String errorMsg;
    private Object data;
}
