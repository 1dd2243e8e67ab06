/*
 * Nests four beans, outer to inner: an error code and message wrap a DataBean, whose couponList
 * holds CouponListBean entries, each wrapping a CouponBean with the coupon's own details. Lombok
 * @Data generates the getters, setters, equals, hashCode and toString at every level. Every level
 * implements Serializable, and the inner levels are static nested classes, so each can be created
 * on its own.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
* 功能:领取有赠送的优惠券返回结果bean
*/

@Data
public class ReturnGiftModel implements Serializable{

    private String errorCode;
    /**
     * Typed Object, so it can hold any kind of value, not only text; check its type before
     * treating it as a String.
     */
    private Object errorMsg;
    private DataBean data;
    
    @NoArgsConstructor
    @Data
    public static class DataBean implements Serializable{
        
        private int showFlag;
        private String startDate;
        private String endDate;
        /**
         * Can be null or empty; each entry pairs a coupon code and flag with the coupon's details.
         */
        private List<CouponListBean> couponList;
        
        @NoArgsConstructor
        @Data
        public static class CouponListBean implements Serializable{
            
            private String couponCode;
            private int couponFlag;
            private CouponBean coupon;
            
            @NoArgsConstructor
            @Data
            public static class CouponBean implements Serializable{
                
                private int id;
                private String name;
                private String type;
                private String onlySpecialUser;
                private String suitType;
                /**
                 * BigDecimal keeps money values exact. Compare with compareTo, because equals, and
                 * so the generated equals, also weighs scale: 1.0 and 1.00 are unequal.
                 */
                private BigDecimal amount;
                private BigDecimal threshold;
                /**
                 * Dates and times are kept as unparsed strings; any ordering or range check must
                 * parse them first.
                 */
                private String endDate;
                private String startDate;
                private String addTime;
                private String deleted;
                private String discount;
                private String suitUser;
                private String status;
                private String dateOne;
                private String dateTwo;
                private String limitNumber;
                private String instructions;
                private Object userCoupons;
                private Object agents;
                private Object packages;
                private Object carServerTypeList;
                private Object carServerTypeSList;
            }
        }
    }
}
