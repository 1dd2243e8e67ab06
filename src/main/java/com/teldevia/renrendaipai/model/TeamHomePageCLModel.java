package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class TeamHomePageCLModel {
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
            private String summary;
            private String pic;
            private String hits;
            private String praise;
            private String praiseNumber;
            private String addTime;
        }
    }
}
