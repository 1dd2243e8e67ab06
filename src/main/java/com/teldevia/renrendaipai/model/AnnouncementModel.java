package com.teldevia.renrendaipai.model;

@lombok.Data
public class AnnouncementModel {
    private String errorCode;
    private String errorMsg;
    private Object data;
}
