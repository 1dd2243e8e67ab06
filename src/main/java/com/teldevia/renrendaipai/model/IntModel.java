package com.teldevia.renrendaipai.model;

@lombok.Data
public class IntModel {
    private String errorCode;
    private String errorMsg;
    private int data;
}
