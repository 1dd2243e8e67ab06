package com.teldevia.renrendaipai.model;

@lombok.Data
public class Voice_Model {
    private String errorCode;
    private String errorMsg;
    private String data;
}
