/*
 * Holds a response made of an error code, an error message and a single package entry under data.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for the outer class
 * and for each nested class, so no accessor here is written by hand.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

import lombok.Data;

@Data
public class ApplyExtraPackageModel {

    private String errorCode;
    private String errorMsg;
    /**
     * The single nested entry stays null until it is set, since nothing here initializes it.
     */
    private DataEntity data;

    @Data
    public static class DataEntity {

        private String packageId;
        private String packageName;
        private String packageIntro;
        private int agentId;
        private double packageAmount;
        /**
         * packageAmount is a double but packageOldAmount is a String, so comparing the two needs a
         * conversion first.
         */
        private String packageOldAmount;
        private double compensateAmount;
        private int packageTimes;
        private String checkStatus;
        private String deleted;
        private String addTime;
        private String updateTime;
        private int activityTimes;
        private int residueActivityTimes;
        private String packageType;
        private String userType;
        private int rate;
        private int avgHit;
        private int discountType;
        private int discountDay;
        private double discountAmount;
        private String attention;
        private String packageIntroduct;
        /**
         * These six separate hitChance strings sit beside hitChanceList, and nothing here keeps
         * the two in step.
         */
        private String hitChance1;
        private String hitChance2;
        private String hitChance3;
        private String hitChance4;
        private String hitChance5;
        private String hitChance6;
        private String plat;
        private String tag;
        private String label;
        private String imageUrl;
        private String headUrl;
        private String peopleNum;
        private String extraType;
        /**
         * MapEntity declares no fields, so it holds no values.
         */
        private MapEntity map;
        private double fee;
        private List<Float> trueHitList;
        private List<String> hitChanceList;
        private List<packageSuccessRates> packageSuccessRates;
        /**
         * Reuses the Appraise type nested in HomePackageModel, so any change there reshapes this
         * list's elements.
         */
        private List<HomePackageModel.DataEntity.Appraise> choiceAppraiseList;
        private String agentAppraiseCount;
        private String favorableRate;

        @Data
        public static class MapEntity {
        }

        /**
         * A per-month record in which every field, successRate included, is a String.
         */
        @Data
        public static class packageSuccessRates{
            private String createTime;
            private String deleted;
            private String id;
            private String month;
            private String packageId;
            private String remark;
            private String successRate;
            private String updateTime;
        }

    }
}
