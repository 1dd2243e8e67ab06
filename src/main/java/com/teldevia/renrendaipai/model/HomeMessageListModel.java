package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class HomeMessageListModel {
    private String errorCode;
    private String errorMsg;
    private List<data> data;

    @lombok.Data
    public static class data {
        private String id;
        private String title;
        private String summary;
        private String pic;
    }
}
