/*
 * Holds one list response: an error code, an error message and a list of data records, each record
 * made of string fields plus an optional nested map object with one string. Every member is a
 * plain field whose getter returns it as stored and whose setter overwrites it, with no
 * validation, parsing or defaults, so any field never set reads as null. The class enforces no
 * link between errorCode and data, so an instance can hold an error code and a non-null list at
 * the same time.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

public class MyBindListModel {
    private String errorCode;
    private String errorMsg;
    /**
     * The element type is the nested class data declared below. The list may be null or empty, or
     * may contain null elements, and nothing here filters them.
     */
    private List<data> data;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData. Passing null clears the payload.
     */
    public void setData(List<data> data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Returns the stored reference, not a copy, so adding or removing elements through it changes
     * this model's contents.
     */
    public List<data> getData() {
        return data;
    }

    /**
     * Every field is a String, including ones that read like flags, counts or times, such as
     * activated, deleted, usedTimes and addTime. The class never parses them, so they must be
     * converted before any numeric comparison; compared as text, "9" sorts after "10".
     */
    public static class data {
        private String activated;
        private String addTime;
        private String appliTime;
        private String bidNumber;
        private String bidPassword;
        private String bidTimes;
        private String bidUrl;
        private String canDeleted;
        private String checkStatus;
        private String deleted;
        private String idcardNo;
        /**
         * Null until setMap is called. The setter does not check which record created the map, so
         * a map built from one data record can be assigned to another.
         */
        private map map;
        private String phone;
        private String realName;
        private String timesUrl;
        private String updateTime;
        private String usedTimes;
        private String userId;
        private String userRemark;
        private String validTime;

        /**
         * Unlike the other nested classes, this one is not static. A map instance can only be
         * created through an existing data instance, as in record.new map(), and it keeps a hidden
         * reference to that record.
         */
        public class map {
            private String undetermined;

            public String getUndetermined() {
                return undetermined;
            }

            public void setUndetermined(String undetermined) {
                this.undetermined = undetermined;
            }
        }

        public String getActivated() {
            return activated;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getAppliTime() {
            return appliTime;
        }

        public String getBidNumber() {
            return bidNumber;
        }

        public String getBidPassword() {
            return bidPassword;
        }

        public String getBidTimes() {
            return bidTimes;
        }

        public String getBidUrl() {
            return bidUrl;
        }

        public String getCanDeleted() {
            return canDeleted;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public com.teldevia.renrendaipai.model.MyBindListModel.data.map getMap() {
            return map;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealName() {
            return realName;
        }

        public String getTimesUrl() {
            return timesUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUsedTimes() {
            return usedTimes;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setActivated(String activated) {
            this.activated = activated;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAppliTime(String appliTime) {
            this.appliTime = appliTime;
        }

        public void setBidNumber(String bidNumber) {
            this.bidNumber = bidNumber;
        }

        public void setBidPassword(String bidPassword) {
            this.bidPassword = bidPassword;
        }

        public void setBidTimes(String bidTimes) {
            this.bidTimes = bidTimes;
        }

        public void setBidUrl(String bidUrl) {
            this.bidUrl = bidUrl;
        }

        public void setCanDeleted(String canDeleted) {
            this.canDeleted = canDeleted;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public void setMap(com.teldevia.renrendaipai.model.MyBindListModel.data.map map) {
            this.map = map;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setTimesUrl(String timesUrl) {
            this.timesUrl = timesUrl;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUsedTimes(String usedTimes) {
            this.usedTimes = usedTimes;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserRemark(String userRemark) {
            this.userRemark = userRemark;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }
    }
}
