package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class ResourceModel {
    private String errorCode;
    private String errorMsg;
    private List<DataEntity> data;

    @lombok.Data
    public static class DataEntity {
        private String photoUrl;
        private String directUrl;
    }
}
