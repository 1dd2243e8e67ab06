/*
 * Mutable holder for an error code, an error message and one data object. That data object carries
 * an agent id, an order amount, order ids and a residue quantity, plus a list of order entries,
 * and each entry in turn holds one map object. All three nested types are static, so new
 * MyOrderModel.data(), new MyOrderModel.data.list() and new MyOrderModel.data.list.map() each work
 * without an enclosing instance. Getters and setters only store and return references; nothing is
 * parsed, checked or copied by this code, and every field reads null until set.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

public class MyOrderModel {
    private String errorCode;
    private String errorMsg;

    /**
     * Stores the given reference as is; passing null clears the data object, after which getData
     * returns null.
     */
    public void setData(MyOrderModel.data data) {
        this.data = data;
    }

    public MyOrderModel.data getData() {
        return data;
    }

    /**
     * Declared after the accessors that use it, which Java allows because field order inside a
     * class does not affect method bodies; in this declaration the first data names the nested
     * type and the second the variable.
     */
    private data data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }


    /**
     * Static nested class, so it keeps no reference to a MyOrderModel and can be built and filled
     * independently of any outer object.
     */
    public static class data {
        private String agentId;

        public String getAgentId() {
            return agentId;
        }

        /**
         * Holds the order entries. In type position the name list resolves to this class's own
         * nested static class, not to the field of the same name.
         */
        private List<list> list;

        /**
         * The caller's list is kept by reference, so later edits to that list are visible through
         * getList.
         */
        public void setList(List<MyOrderModel.data.list> list) {
            this.list = list;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderIds() {
            return orderIds;
        }

        public String getResidueQuantity() {
            return residueQuantity;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderIds(String orderIds) {
            this.orderIds = orderIds;
        }

        public void setResidueQuantity(String residueQuantity) {
            this.residueQuantity = residueQuantity;
        }

        public List<data.list> getList() {
            return list;
        }

        private String orderAmount;
        /**
         * orderIds is a single string, not a collection; this class never splits it, so callers
         * that need separate ids must parse it themselves.
         */
        private String orderIds;
        /**
         * Like the other figures here, the quantity is stored as text and is null until
         * setResidueQuantity is called.
         */
        private String residueQuantity;

        /**
         * One order entry; being static, it can be created with new MyOrderModel.data.list() and
         * holds only its own string fields and an optional map.
         */
        public static class list {
            private String realName;

            public String getAddTime() {
                return addTime;
            }

            public String getAgentId() {
                return agentId;
            }

            public String getBidNumber() {
                return bidNumber;
            }

            public String getBidPassword() {
                return bidPassword;
            }

            public String getCardNoEnd() {
                return cardNoEnd;
            }

            public String getCompensateAmount() {
                return compensateAmount;
            }

            public String getCompetitiveEndTime() {
                return competitiveEndTime;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getFee() {
                return fee;
            }

            public String getManagementAmount() {
                return managementAmount;
            }

            public MyOrderModel.data.list.map getMap() {
                return map;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderTimes() {
                return orderTimes;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getPackageId() {
                return packageId;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public String getRealName() {
                return realName;
            }

            public String getTradeId() {
                return tradeId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public void setAgentId(String agentId) {
                this.agentId = agentId;
            }

            public void setBidNumber(String bidNumber) {
                this.bidNumber = bidNumber;
            }

            public void setBidPassword(String bidPassword) {
                this.bidPassword = bidPassword;
            }

            public void setCardNoEnd(String cardNoEnd) {
                this.cardNoEnd = cardNoEnd;
            }

            public void setCompensateAmount(String compensateAmount) {
                this.compensateAmount = compensateAmount;
            }

            public void setCompetitiveEndTime(String competitiveEndTime) {
                this.competitiveEndTime = competitiveEndTime;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setManagementAmount(String managementAmount) {
                this.managementAmount = managementAmount;
            }

            public void setMap(MyOrderModel.data.list.map map) {
                this.map = map;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderTimes(String orderTimes) {
                this.orderTimes = orderTimes;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setPackageId(String packageId) {
                this.packageId = packageId;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * All of these are strings, including times, amounts, fees and status values. Status
             * checks are therefore string comparisons, and numeric work needs parsing that handles
             * null.
             */
            private String addTime;
            private String agentId;
            private String bidNumber;
            private String bidPassword;
            private String cardNoEnd;
            private String compensateAmount;
            private String competitiveEndTime;
            private String deleted;
            private String fee;
            private String managementAmount;
            /**
             * Null unless setMap is called; reading getMap().getUndetermined() on an entry whose
             * map was never set throws NullPointerException.
             */
            private MyOrderModel.data.list.map map;
            private String orderAmount;
            private String orderNo;
            private String orderStatus;
            private String orderTimes;
            private String orderType;
            private String packageId;
            private String payStatus;
            private String tradeId;
            private String updateTime;
            private String userId;

            /**
             * Static nested holder for the single undetermined string; it can be created without
             * any order entry.
             */
            public static class map {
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
}
