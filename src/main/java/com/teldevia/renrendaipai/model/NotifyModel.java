/*
 * Mutable holder for an error code, an error message and a DataEntity that pairs a utype string
 * with a list of NotifyEntity items. Each NotifyEntity holds a bid number string with an int order
 * count and a double order amount. All nested classes are static, so each can be created on its
 * own.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

public class NotifyModel {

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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String utype;
        private List<NotifyEntity> notify;

        public String getUtype() {
            return utype;
        }

        public void setUtype(String utype) {
            this.utype = utype;
        }

        public List<NotifyEntity> getNotify() {
            return notify;
        }

        public void setNotify(List<NotifyEntity> notify) {
            this.notify = notify;
        }

        public static class NotifyEntity {

            private String bidNumber;
            /**
             * Primitive fields default to 0 and 0.0 rather than null, so an item whose values were
             * never set reads as zero and cannot be told apart from a real zero.
             */
            private int orderTimes;
            /**
             * A double is binary floating point, so an amount such as 0.1 is stored approximately,
             * and sums of many amounts can drift by small fractions.
             */
            private double orderAmount;


            public String getBidNumber() {
                return bidNumber;
            }

            public void setBidNumber(String bidNumber) {
                this.bidNumber = bidNumber;
            }

            public int getOrderTimes() {
                return orderTimes;
            }

            public void setOrderTimes(int orderTimes) {
                this.orderTimes = orderTimes;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }
        }
    }
}
