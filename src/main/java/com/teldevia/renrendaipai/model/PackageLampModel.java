/*
 * Holds a response envelope with an error code, an error message and a list of record entries,
 * using hand-written getters and setters instead of Lombok. Each entry carries identifiers, names,
 * a time string and an order amount, plus two nested holder types that declare no fields. The
 * classes only store and return values, with no validation and no equals, hashCode or toString
 * beyond Object's defaults. Unlike the discount model, nothing here implements Serializable.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

public class PackageLampModel {

    private String errorCode;
    /**
     * Object-typed, so callers must check the runtime type before treating it as text.
     */
    private Object errorMsg;
    private List<DataEntity> data;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes the list also changes
     * what this object holds.
     */
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * The int fields agentId and userId read as 0 when never set, while the String and object
     * fields read as null.
     */
    public static class DataEntity {

        private int agentId;
        private ExtraParamEntity extraParam;
        private String packageName;
        private String agentName;
        private String realName;
        private String addTime;
        private String userName;
        private String cardNoEnd;
        private int userId;
        private MapEntity map;
        private String bidNumber;
        private String orderNo;
        /**
         * Kept as a binary double, so a decimal amount such as 0.1 is stored only approximately,
         * and sums of several amounts can drift in the last digits.
         */
        private double orderAmount;

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setExtraParam(ExtraParamEntity extraParam) {
            this.extraParam = extraParam;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setCardNoEnd(String cardNoEnd) {
            this.cardNoEnd = cardNoEnd;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setMap(MapEntity map) {
            this.map = map;
        }

        public void setBidNumber(String bidNumber) {
            this.bidNumber = bidNumber;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public int getAgentId() {
            return agentId;
        }

        public ExtraParamEntity getExtraParam() {
            return extraParam;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getRealName() {
            return realName;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getCardNoEnd() {
            return cardNoEnd;
        }

        public int getUserId() {
            return userId;
        }

        public MapEntity getMap() {
            return map;
        }

        public String getBidNumber() {
            return bidNumber;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        /**
         * Declares no fields, so an assigned instance carries no data; only null versus non-null
         * can be told apart.
         */
        public static class ExtraParamEntity {
        }

        /**
         * Also field-free, so like the holder above it records only whether a value was present.
         */
        public static class MapEntity {
        }
    }
}
