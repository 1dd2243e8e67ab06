/*
 * Holds a response envelope with an error code, an error message and one nested data object, whose
 * fields describe a package along with lists of month-keyed rows. Lombok's @Data generates
 * accessors, equals, hashCode and toString for each class. The outer class writes its three
 * accessors by hand, and Lombok skips any method that already exists, so those hand-written ones
 * are the ones used.
 */
package com.teldevia.renrendaipai.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Function:套餐详情
 **/
@Data
public class HomePackageDetailModel {

    /**
     * Kept as a String, so checks against a code must compare text rather than numbers.
     */
    private String errorCode;
    private String errorMsg;
    private DataEntity data;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Returns null until setData is called, so callers reading package fields must handle an
     * absent data object.
     */
    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Data
    public static class DataEntity {

        private String packageId;
        private String packageName;
        private String packageIntro;
        private int agentId;
        /**
         * Amounts mix double, String and BigDecimal types, so arithmetic across packageAmount,
         * packageOldAmount and compensateAmountTotal needs explicit conversion.
         */
        private double packageAmount;
        private String packageOldAmount;
        private double compensateAmount;
        private BigDecimal compensateAmountTotal;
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
        private String hitChance1;
        private String hitChance2;
        private String hitChance3;
        private String hitChance4;
        private String hitChance5;
        private String hitChance6;
        private String plat;
        private String tag;
        private String label;
        private String service;
        private String subtitle;
        private String subtitleUrl;
        private String imageUrl;
        private String headUrl;
        private String headUrl2;
        private String headUrl3;
        /**
         * MapEntity declares no fields, so it carries no values of its own.
         */
        private MapEntity map;
        private double fee;
        private String strategy;
        private String aiAnalyse;
        private List<Float> trueHitList;
        private List<String> hitChanceList;
        private List<packageSuccessRates> packageSuccessRates;
        /**
         * The element type is nested inside ApplyServerModel1, so renaming or moving those nested
         * classes changes this field's type.
         */
        private List<ApplyServerModel1.DataBean.ExtraListABean.ApplyExtraMaterialsBean> applyExtraMaterials;
        private List<String> appraiseLabels;
        private List<trend> trends;


        @Data
        public static class MapEntity {
        }

        /**
         * The type name starts lowercase and matches the list field's name, so references must use
         * it exactly as written.
         */
        @Data
        public static  class packageSuccessRates {

            private String createTime;
            private String deleted;
            private String id;
            private String month;
            private String packageId;
            private String remark;
            private String successRate;
            private String updateTime;


        }

        @Data
        public static  class trend {

            /**
             * Boxed Integer fields here may be null, whereas the int fields of DataEntity default
             * to zero when unset.
             */
            private Integer id;
            private String month;
            private Integer peopleNum;
            private Integer quota;
            private String rete;


        }
    }
}
