/*
 * Carries a response made of an error code, an error message and one nested DataBean record.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for both classes.
 * Both classes implement Serializable, so the whole object can go through Java serialization.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 查看是否分享过竞拍记录
 */
@Data
public class CheckShareOrderModel implements Serializable {

    private String errorCode;
    private String errorMsg;
    /**
     * This single nested record travels with the outer object when it is serialized; a null here
     * is allowed and serializes as null.
     */
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {

        private String orderId;
        private int userId;
        /**
         * The fields typed Object accept any value, but Java serialization throws
         * NotSerializableException at runtime if one of them holds a non-serializable object.
         */
        private Object hbAmount;
        private String realName;
        private String orderTime;
        private int bidTimes;
        private int orderAmount;
        private int compensateTimes;
        private Object compensateAmount;
        private String probability;
        private Object recollections;
        private String addTime;
        private String updateTime;
        private String isShared;
        private String deleted;
        private Object couponAmount;
        private String bidNumber;
        private String successMonth;
        private int sharedTimes;
        private Object agentId;
        private Object showHongbao;
        private String agentName;
        private String successDate;
        private Object packageType;
        private int hbStatus;
        private Object cmsRemark;
        private Object user;
        private Object order;
        private Object shop;
        private Object userNameKey;
    }
}
