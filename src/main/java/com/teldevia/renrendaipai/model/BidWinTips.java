/*
 * Carries an error code, an error message and one DataEntity record, using hand-written getters
 * and setters instead of generated ones. Fields are private, so code outside the class reads and
 * writes them only through these accessor pairs, and DataEntity follows the same pattern for its
 * record fields.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;

/**
 * No equals, hashCode or toString is defined, so two instances compare by identity even when every
 * field matches.
 */
public class BidWinTips implements Serializable {

    private String errorCode;
    private String errorMsg;
    /**
     * data stays null until setData is called, and getData returns that null as is.
     */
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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Like the outer class, DataEntity declares Serializable.
     */
    public static class DataEntity implements Serializable {

        /**
         * Unset int fields default to 0 and unset String or Object fields to null, so a 0 here
         * cannot be told apart from a value that was never set.
         */
        private int id;
        private int userId;
        private String addTime;
        private String bidNumber;
        /**
         * times, updateTime and second are typed Object, so any value can be stored and a reader
         * must check its type before casting.
         */
        private Object times;
        private Object updateTime;
        private Object second;
        /**
         * isRead is an int rather than a boolean, so values other than 0 and 1 are accepted.
         */
        private int isRead;
        private int typeId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getBidNumber() {
            return bidNumber;
        }

        public void setBidNumber(String bidNumber) {
            this.bidNumber = bidNumber;
        }

        public Object getTimes() {
            return times;
        }

        public void setTimes(Object times) {
            this.times = times;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getSecond() {
            return second;
        }

        public void setSecond(Object second) {
            this.second = second;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getTypeId() {
            return typeId;
        }

        /**
         * No range check is made, so any int, including negatives, is stored as given.
         */
        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
