/*
 * Plain data holder for a response that carries an error code, an error message and one package
 * record. Lombok's @Data generates getters, setters, equals, hashCode and toString for the outer
 * class and each nested class, so none of the three has hand-written behavior.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

import lombok.Data;

@Data
public class DiscountPackageModel {

    private String errorCode;
    /**
     * Typed as Object, so it can hold any value, not only text, and callers must check or cast it
     * before use.
     */
    private Object errorMsg;
    private DataEntity data;

    @Data
    public static class DataEntity {

        private String packageId;
        private String packageName;
        private String packageIntro;
        /**
         * The int and double fields are primitives, so a value that is never set reads as 0 rather
         * than null.
         */
        private int agentId;
        private String label;
        private Object agentName;
        private double packageAmount;
        private double packageOldAmount;
        private double compensateAmount;
        private int packageTimes;
        private Object imageUrl;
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
        private String discountDate;
        /**
         * The boxed Long can be null, unlike the primitive numeric fields.
         */
        private Long discountTime;
        private Object peopleNum;
        private String attention;
        private String packageIntroduct;
        private Object trueHit1;
        private Object trueHit2;
        private Object trueHit3;
        private Object trueHit4;
        private Object trueHit5;
        private Object trueHit6;
        private String hitChance1;
        private String hitChance2;
        private String hitChance3;
        private String hitChance4;
        private String hitChance5;
        private String hitChance6;
        private String plat;
        private Object residueReceivingQuantity;
        private Object compensateLevelId;
        private Object compensateLevel;
        private Object agent;
        private String tag;
        private MapEntity map;
        private double fee;
        /**
         * The wildcard element type means items come back as Object, while hitChanceList holds
         * Strings.
         */
        private List<?> trueHitList;
        private List<String> hitChanceList;

        /**
         * With no fields, the generated equals treats any two MapEntity instances as equal, and
         * toString prints only the class name.
         */
        @Data
        public static class MapEntity {
        }
    }
}
