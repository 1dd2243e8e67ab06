package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class PersonalPromotionModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private String totalInvited;
        private String promoteNum;
        private String expectReward;
        private String realReward;
        private List<list> list;

        @lombok.Data
        public static class list {
            private String phone;
            private String registerTime;
            private String isAccept;
        }
    }
}
