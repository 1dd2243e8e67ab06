/*
 * Mutable holder pairing an error code and error message with a list of data records. Each record
 * carries names, amounts, counts, ids and times as strings, plus one nested map object holding a
 * single undetermined string. Nothing here validates or converts values: each getter returns the
 * reference its setter stored, and each field is null until set. The nested types are inner
 * classes, so construction goes outer object first, then data, then map.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

public class MyOrderJJZModel {
    private String errorCode;
    private String errorMsg;
    /**
     * The list is kept and returned as the same reference, so entries a caller adds or removes
     * through getData change this object; it is null until setData is called.
     */
    private List<data> data;

    public List<MyOrderJJZModel.data> getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(List<MyOrderJJZModel.data> data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Non-static inner class: every instance keeps a hidden reference to the MyOrderJJZModel that
     * created it, so code outside must build one with outer.new data(). The outer field and this
     * type share the name data, and Java tells them apart by context.
     */
    public class data {
        private String realName;
        /**
         * Amounts, counts and times in this record are raw strings, so any arithmetic or date
         * handling must parse them first and cope with null or non-numeric text.
         */
        private String compensateAmount;
        private String managementAmount;
        private String demandId;
        private String addTime;
        private String orderTimes;
        private String orderAmount;
        private String competitiveStatus;
        /**
         * Null unless setMap has been called, so a call chain such as getMap().getUndetermined()
         * throws NullPointerException on a record whose map was never set.
         */
        private MyOrderJJZModel.data.map map;
        private String competitiveId;
        private String agentId;
        private String competitiveEndTime;

        public String getAddTime() {
            return addTime;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getCompensateAmount() {
            return compensateAmount;
        }

        public String getCompetitiveEndTime() {
            return competitiveEndTime;
        }

        public String getCompetitiveId() {
            return competitiveId;
        }

        public String getCompetitiveStatus() {
            return competitiveStatus;
        }

        public String getDemandId() {
            return demandId;
        }

        public String getManagementAmount() {
            return managementAmount;
        }

        public MyOrderJJZModel.data.map getMap() {
            return map;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderTimes() {
            return orderTimes;
        }

        public String getRealName() {
            return realName;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setCompensateAmount(String compensateAmount) {
            this.compensateAmount = compensateAmount;
        }

        public void setCompetitiveEndTime(String competitiveEndTime) {
            this.competitiveEndTime = competitiveEndTime;
        }

        public void setCompetitiveId(String competitiveId) {
            this.competitiveId = competitiveId;
        }

        public void setCompetitiveStatus(String competitiveStatus) {
            this.competitiveStatus = competitiveStatus;
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public void setManagementAmount(String managementAmount) {
            this.managementAmount = managementAmount;
        }

        public void setMap(MyOrderJJZModel.data.map map) {
            this.map = map;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderTimes(String orderTimes) {
            this.orderTimes = orderTimes;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }


        /**
         * Inner class of data, so creating one needs a record instance, as in record.new map().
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
    }
}
