package com.teldevia.renrendaipai.model;

@lombok.Data
public class AliCaptchaReqVo {
    private String aliToken;
    private String scene;
    private String sessionId;
    private String sig;
}
