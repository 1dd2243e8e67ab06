/*
 * Carries a bid query reply: an error code, an error message and one DataEntity payload, exposed
 * through hand-written setters and getters with no other logic. Both classes implement
 * Serializable, and since the outer class's fields are String or DataEntity, default Java
 * serialization can write the whole object graph.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;

public class BidQueryResult implements Serializable{

    private String errorCode;
    private String errorMsg;
    private DataEntity data;

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Flat record of one bid entry. Primitive fields read back 0, 0.0 or false and String fields
     * read back null until their setters are called, so a zero here cannot be told apart from an
     * unset value.
     */
    public static class DataEntity implements Serializable{

        /**
         * Fields start with capital letters, but bean introspection names each property from its
         * accessor with a lowercased first letter, so getUsed exposes a property named used, not
         * Used.
         */
        private int Used;
        /**
         * Deposit and BidCommision are doubles and so hold binary approximations, while BidPrice
         * and Balance are Strings kept exactly as set.
         */
        private double Deposit;
        private String Name;
        private double BidCommision;
        private boolean IsOpen;
        private String Order;
        private String BidTime;
        private String Password;
        private String ExpiryTime;
        private String BidPrice;
        private int BidCardNo;
        private boolean Deal;
        private String UpdateTime;
        private int Status;
        private String Balance;

        public void setUsed(int Used) {
            this.Used = Used;
        }

        public void setDeposit(double Deposit) {
            this.Deposit = Deposit;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setBidCommision(double BidCommision) {
            this.BidCommision = BidCommision;
        }

        public void setIsOpen(boolean IsOpen) {
            this.IsOpen = IsOpen;
        }

        public void setOrder(String Order) {
            this.Order = Order;
        }

        public void setBidTime(String BidTime) {
            this.BidTime = BidTime;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public void setExpiryTime(String ExpiryTime) {
            this.ExpiryTime = ExpiryTime;
        }

        public void setBidPrice(String BidPrice) {
            this.BidPrice = BidPrice;
        }

        public void setBidCardNo(int BidCardNo) {
            this.BidCardNo = BidCardNo;
        }

        public void setDeal(boolean Deal) {
            this.Deal = Deal;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }

        public int getUsed() {
            return Used;
        }

        public double getDeposit() {
            return Deposit;
        }

        public String getName() {
            return Name;
        }

        public double getBidCommision() {
            return BidCommision;
        }

        /**
         * For a boolean, bean introspection accepts a get prefix too, so this accessor yields a
         * property named isOpen rather than open.
         */
        public boolean getIsOpen() {
            return IsOpen;
        }

        public String getOrder() {
            return Order;
        }

        public String getBidTime() {
            return BidTime;
        }

        public String getPassword() {
            return Password;
        }

        public String getExpiryTime() {
            return ExpiryTime;
        }

        public String getBidPrice() {
            return BidPrice;
        }

        public int getBidCardNo() {
            return BidCardNo;
        }

        /**
         * Same get-prefixed boolean form, giving a property named deal.
         */
        public boolean getDeal() {
            return Deal;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public int getStatus() {
            return Status;
        }

        public String getBalance() {
            return Balance;
        }
    }
}
