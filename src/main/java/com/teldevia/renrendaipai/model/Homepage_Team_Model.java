package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class Homepage_Team_Model {
    private String errorCode;
    private String errorMsg;
    private List<data> data;

    @lombok.Data
    public static class data {
        private String agentId;
        private String agentName;
        private String agentHead;
        private String hitChance;
        private String hitChanceMonth;
        private String trueHit;
        private List<labels> labels;
        private String maxPrice;
        private String minPrice;
        private String receivedQuantity;
        private String residueReceivingQuantity;
        private float star;

        @lombok.Data
        public static class labels {
            private String labelName;
        }
    }
}
