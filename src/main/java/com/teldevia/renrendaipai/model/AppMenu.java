package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class AppMenu {
    private String errorCode;
    private String errorMsg;
    private List<DataBean> data;

    @lombok.Data
    public static class DataBean {
        private String menuName;
        private String pictureUrl;
        private String linkUrl;
        private String mark;
    }
}
