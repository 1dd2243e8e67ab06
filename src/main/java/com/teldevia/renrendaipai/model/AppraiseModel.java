package com.teldevia.renrendaipai.model;

@lombok.Data
public class AppraiseModel {
    private String errorCode;
    private String errorMsg;
    private int data;
}
