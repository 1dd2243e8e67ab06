package com.teldevia.renrendaipai.model;

@lombok.Data
public class DeleteUrlModel {
    private String errorCode;
    private String errorMsg;
    private String data;
}
