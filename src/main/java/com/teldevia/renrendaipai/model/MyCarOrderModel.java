/*
 * Holds one order-list response: an error code, an error message and a list of order summaries.
 * Each summary keeps the top-level order fields and a reduced owner with only phone and name. It
 * has none of the car, image and trade-record objects found in MyCarOrderDetailModel. Every
 * accessor reads or writes its field directly, so unset objects are null and unset ints are 0.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

/**
 * 汽车订单
 */
public class MyCarOrderModel {
    /**
     * setData stores this list by reference and getData returns that same reference, so edits made
     * through either one change this model. The field is null when never set.
     */
    private List<DataEntity> data;
    private String errorCode;
    private String errorMsg;

    public List<DataEntity> getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Separate from MyCarOrderDetailModel.DataEntity despite the same simple name and many
     * matching fields. Neither extends the other, so no cast works between them.
     */
    public static class DataEntity {
        private String addTime;
        private String addTimeS;
        private int deleted;
        private String info;
        private String orderAmount;
        private String orderAmountS;
        private String orderNo;
        private OwnerEntity owner;
        private int ownerId;
        /**
         * status and statusS are independent, as are type and typeS below. A status of 0 is also
         * the value an unset status reads as, so the two cases look the same.
         */
        private int status;
        private String statusS;
        private int type;
        private String typeS;
        private String updateTime;

        public String getAddTime() {
            return addTime;
        }

        public String getAddTimeS() {
            return addTimeS;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getInfo() {
            return info;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderAmountS() {
            return orderAmountS;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public OwnerEntity getOwner() {
            return owner;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusS() {
            return statusS;
        }

        public int getType() {
            return type;
        }

        public String getTypeS() {
            return typeS;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAddTimeS(String addTimeS) {
            this.addTimeS = addTimeS;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderAmountS(String orderAmountS) {
            this.orderAmountS = orderAmountS;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOwner(OwnerEntity owner) {
            this.owner = owner;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusS(String statusS) {
            this.statusS = statusS;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeS(String typeS) {
            this.typeS = typeS;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Carries only phone and realName, whereas the detail model's owner type adds an address.
         */
        public static class OwnerEntity {
            private String phone;
            private String realName;

            public String getPhone() {
                return phone;
            }

            public String getRealName() {
                return realName;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }
        }
    }
}
