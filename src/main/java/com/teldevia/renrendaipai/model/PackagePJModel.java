package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class PackagePJModel {
    private String errorCode;
    private String errorMsg;
    private DataEntity data;

    @lombok.Data
    public static class DataEntity {
        private List<AgentAppraisesEntity> agentAppraises;

        @lombok.Data
        public static class AgentAppraisesEntity {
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
            private String packageName;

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
