/*
 * Carries a response made of an error code, an error message and a nested `data` record, which in
 * turn holds a nested `map` with one string. All getters and setters are hand-written and only
 * assign or return the field, with no checks, so null goes in and comes back out unchanged. There
 * is no equals, hashCode or toString override, so two instances compare by identity. Unlike
 * CheckShareOrderModel, neither this class nor its nested classes implement Serializable.
 */
package com.teldevia.renrendaipai.model;

/**
 * 点击有惊喜返回的数据
 */
public class ClapYourHandsModel {

    private String errorCode;
    private String errorMsg;
    /**
     * The field and its type are both named `data`; Java allows this because type names and
     * variable names live in separate namespaces.
     */
    private data data;


    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setData(data data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public data getData() {
        return data;
    }

    /**
     * Because this class is static, it can be created without an outer instance, as new
     * ClapYourHandsModel.data().
     */
    public static class data {

        private String demandId;
        private String userId;
        /**
         * Amounts, counts and times are all kept as Strings, so a caller that needs a number must
         * parse them itself; for example, Integer.parseInt("100") gives 100, while a null or
         * non-numeric value throws NumberFormatException.
         */
        private String demandAmount;
        private String demandTimes;
        private String managementAmount;
        private String addTime;
        private String updateTime;
        private String demandStatus;
        private String bidNumber;
        private String competitiveEndTime;
        private String isFirst;
        private String realName;
        /**
         * This field's type is the nested class `map` declared below, not java.util.Map, so it
         * holds exactly one string rather than key-value pairs.
         */
        private map map;
        private String compensateAmount;


        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setDemandAmount(String demandAmount) {
            this.demandAmount = demandAmount;
        }

        public void setDemandTimes(String demandTimes) {
            this.demandTimes = demandTimes;
        }

        public void setManagementAmount(String managementAmount) {
            this.managementAmount = managementAmount;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setDemandStatus(String demandStatus) {
            this.demandStatus = demandStatus;
        }

        public void setBidNumber(String bidNumber) {
            this.bidNumber = bidNumber;
        }

        public void setCompetitiveEndTime(String competitiveEndTime) {
            this.competitiveEndTime = competitiveEndTime;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setMap(map map) {
            this.map = map;
        }

        public void setCompensateAmount(String compensateAmount) {
            this.compensateAmount = compensateAmount;
        }

        public String getDemandId() {
            return demandId;
        }

        public String getUserId() {
            return userId;
        }

        public String getDemandAmount() {
            return demandAmount;
        }

        public String getDemandTimes() {
            return demandTimes;
        }

        public String getManagementAmount() {
            return managementAmount;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getDemandStatus() {
            return demandStatus;
        }

        public String getBidNumber() {
            return bidNumber;
        }

        public String getCompetitiveEndTime() {
            return competitiveEndTime;
        }

        public String getIsFirst() {
            return isFirst;
        }

        public String getRealName() {
            return realName;
        }

        public map getMap() {
            return map;
        }

        public String getCompensateAmount() {
            return compensateAmount;
        }

        /**
         * This static nested class holds only the single `undetermined` string, and it can be
         * created as new ClapYourHandsModel.data.map().
         */
        public static class map {

            private String undetermined;


            public void setUndetermined(String undetermined) {
                this.undetermined = undetermined;
            }

            public String getUndetermined() {
                return undetermined;
            }
        }


    }
}
