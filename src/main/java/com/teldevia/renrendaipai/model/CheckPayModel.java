package com.teldevia.renrendaipai.model;

@lombok.Data
public class CheckPayModel {
    private String errorCode;
    private String errorMsg;
    private String data;
}
