/*
 * Holds a result made of an error code, an error message and one nested record of agent profile,
 * pricing, quantity, counter and label fields. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString for each of the three levels, so the classes carry state only and
 * no logic.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

import lombok.Data;

@Data
public class TeamPackageHeadModel {

    private String errorCode;
    private String errorMsg;
    private data data;

    @Data
    public static class data {

        private String agentId;
        private String userName;
        private String userType;
        private String agentName;
        private String agentLv;
        private String agentHead;
        private String agentDetailHead;
        private String agentDetailHead2;
        private String agentDetailHead3;
        private String minPrice;
        private String maxPrice;
        private String contactsName;
        private String contactsPhone;
        private String isFirst;
        private String agentAge;
        private String receivedQuantity;
        private String succeedQuantity;
        private String maxReceivingQuantity;
        private String residueReceivingQuantity;
        private String agentIntro;
        private String agentPresentation;
        private String browseNumber;
        private String likeNumber;
        private String deleted;
        private String addTime;
        private String updateTime;
        private String addIp;
        /**
         * Unlike the String fields, which stay null until set, star and recommendNum are int and
         * read as 0 when never assigned.
         */
        private int star;
        private int recommendNum;
        private String agentIntroduce;
        private String attention;
        private map map;
        private List<labels> labels;
        private List<String> appraiseLabels;

        @Data
        public static class map {

            private String undetermined;
        }

        @Data
        public static class labels {

            private String labelName;
            /**
             * This agentId is an int while the outer agentId is a String, so matching the two
             * needs a conversion.
             */
            private int agentId;
            private int type;
        }
    }
}
