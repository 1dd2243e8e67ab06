/*
 * Holds the detail of a demand order as a response envelope: an error code and message beside a
 * data payload. Lombok's @Data generates getters, setters, equals, hashCode and toString for the
 * outer class and for each nested class, so none of these classes carries logic of its own. Most
 * payload values, amounts and times included, are kept as strings; only a few counts and types are
 * Integer, and extra items arrive as a list of ApplyExtra.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MyNeedOrderDetail {
    private String errorCode;
    private String errorMsg;
    /**
     * The field type is the static nested class named data below, not a library type.
     */
    private data data;

    @Data
    public static class ApplyExtra implements Serializable {
        private Integer extraId;
        private String name;
        private String type;
        private String serviceCategory;
        private String imgUrl;
        private String introduce;
        private String explain;
        /**
         * Prices are held as strings, so any arithmetic on them needs parsing first.
         */
        private String originalPrice;
        private String currentPrice;
        private String addTime;
        private String deleted;
    }



    @lombok.Data
    public static class data {
        private String couponAmount;    // 服务优惠券金额
        private String discountCouponAmount;
        private String demandId;
        private String bidNumber;
        private String demandAmount;    // 服务订单总价
        private String agentHead;
        private String successMonth;
        private String successDate;     // 成交日期
        private String demandTimes;
        private String compensateAmount;
        private Integer compensateType;
        private String competitiveEndTime;
        private String demandStatus;
        private String addTime;
        private String orderId;
        private String contactsName;
        private String contactsPhone;
        private String agentId;
        private String packageId;
        private String payStatus;
        private String compensateStatus;
        private map map;
        private String orderStatus;
        private String orderType;
        private String orderNo;
        private String month;
        private String invoiceType;
        private String invoiceAmount;
        private String invoiceTitle;
        private String postContact;
        private String postAddr;
        private String packageType;
        private String postMobi;
        private String agentName;
        private String competitiveTimes;
        private String paipaiMonth;
        private String totalAmount;
        private String displayAppraise;
        private String extraIds;
        /**
         * Element type is ApplyExtra, defined above in the outer class.
         */
        private List<ApplyExtra> extraList;
        private String packageName;
        private String packageAmount;
        private Integer packageTimes;
        private String imageUrl;
        private String discount; // 折扣
        @Data
        public class map{
            private String undetermined;
        }
    }
}
