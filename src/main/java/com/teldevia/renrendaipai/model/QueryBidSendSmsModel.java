package com.teldevia.renrendaipai.model;

@lombok.Data
public class QueryBidSendSmsModel {
    private String errorCode;
    private String errorMsg;
    private Object data;
}
