package com.teldevia.renrendaipai.model;

@lombok.Data
public class BannerListModel {
    private String errorCode;
    private String errorMsg;
    private Object data;
}
