/*
 * Holds an error code, an error message and a data bean carrying a flag and one user coupon, which
 * embeds a coupon description. Every nested level implements Serializable, so the whole graph
 * serializes together. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString at each level.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class CouponPopModel implements Serializable {
    private String errorCode;
    /**
     * Declared as Object, so any value stored here must itself be serializable at runtime, or
     * serializing the model throws NotSerializableException; the same holds for every Object field
     * below.
     */
    private Object errorMsg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        /**
         * Being a primitive int, this reads 0 when never set, never null.
         */
        private int popupFlag;
        private UserCouponBean userCoupon;

        @Data
        public static class UserCouponBean implements Serializable {
            private String couponNo;
            private int couponId;
            private int userId;
            private String receiveTime;
            private Object useTime;
            private Object orderNo;
            private CouponBean coupon;
            private String startDate;
            private String endDate;
            private Object isRead;
            private Object agentId;
            private Object packageId;
            private Object carServerType;
            private Object suitable;
            private Object userName;
            private Object realName;
            private Object bidNumber;
            private Object userNameKey;
            private Object packageIntro;
            private Object counts;

            @Data
            public static class CouponBean implements Serializable {
                private int id;
                private String name;
                private String type;
                private String onlySpecialUser;
                private String suitType;
                private String amount;
                /**
                 * Unlike amount and discount, which are strings, this is a primitive int that
                 * defaults to 0 when unset.
                 */
                private int threshold;
                private Object endDate;
                private Object startDate;
                private Object addTime;
                private Object deleted;
                private String discount;
                private Object suitUser;
                private Object status;
                private Object dateOne;
                private Object dateTwo;
                private Object limitNumber;
                private Object instructions;
                private Object userCoupons;
                private Object agents;
                private Object packages;
                private Object carServerTypeList;
                private Object carServerTypeSList;

            }
        }
    }
}
