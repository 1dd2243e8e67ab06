package com.teldevia.renrendaipai.model;

import java.io.Serializable;

import lombok.Data;

/**
 * The startup advert page: its picture, title and the page a tap opens.
 */
@Data
public class GetOpenScreenMOdel implements Serializable {

    private String errorCode;
    private String errorMsg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private String title;
        private String picUrl;
        private String redirectUrl;
    }
}
