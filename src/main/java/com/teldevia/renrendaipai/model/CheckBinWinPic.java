package com.teldevia.renrendaipai.model;

@lombok.Data
public class CheckBinWinPic {
    private String errorCode;
    private String errorMsg;
    private String data;
}
