package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class Fragment_PJ_Model {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private List<result> result;

        @lombok.Data
        public static class result {
            private String addTimeS;
            private String content;
            private String imgUrl;
            private String label;
            private String orderAmount;
            private String picturs;
            private float score;
            private String bidUrl;
            private agent agent;
            private agentPackage agentPackage;
            private user user;

            @lombok.Data
            public static class agent {
                private String agentName;
            }

            @lombok.Data
            public static class agentPackage {
                private String packageName;
            }

            @lombok.Data
            public static class user {
                private String nickName;
                private String realName;
                private String headUrl;
            }
        }
    }
}
