package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class CampaignModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private List<result> result;

        @lombok.Data
        public static class result {
            private String id;
            private String title;
            private String pic;
            private String url;
            private String addTime;
            private String identifier;
            private String status;
            private String isRead;
        }
    }
}
