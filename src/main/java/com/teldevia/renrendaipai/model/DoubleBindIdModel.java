/*
 * Holds a result made of a data payload plus an error code and an error message.
 * DoubleBindIdModel.DataEntity carries counts, prices, text and timestamps for one agent, plus an
 * empty MapEntity. Code fills an instance through the setters and reads it back through the
 * getters. No method here computes, validates or converts anything, so each value comes back
 * exactly as it was stored. The nested classes are static, so a DataEntity or MapEntity can be
 * built without an enclosing model and attached later with setData or setMap.
 */
package com.teldevia.renrendaipai.model;

public class DoubleBindIdModel {

    /**
     * Stays null until setData is called, so chained reads such as getData().getAgentId() need a
     * null check first.
     */
    private DataEntity data;
    private String errorCode;
    private String errorMsg;

    /**
     * Returns the stored DataEntity object itself, not a copy, so changes made through the
     * returned reference show up in this model too.
     */
    public DataEntity getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Unset int fields read as 0, double fields as 0.0 and String fields as null, so a
     * getAgentId() result of 0 cannot tell an unset id from a stored 0.
     */
    public static class DataEntity {

        private String userType;
        private String agentHead;
        private int agentAge;
        /**
         * Prices are binary doubles, so a value such as 0.1 is not held exactly, and comparing
         * prices for equality can be thrown off by rounding.
         */
        private double maxPrice;
        /**
         * Set independently of maxPrice; any ordering between the two is left to the code that
         * fills them.
         */
        private double minPrice;
        private String agentPresentation;
        private int residueReceivingQuantity;
        /**
         * Times are kept as plain text with no parsing here, so ordering them depends on the text
         * format that was stored.
         */
        private String addTime;
        private int succeedQuantity;
        private int agentLv;
        private int agentId;
        private int receivedQuantity;
        private String agentIntro;
        private String addIp;
        /**
         * MapEntity declares no fields, so this reference carries nothing beyond being null or
         * non-null.
         */
        private MapEntity map;
        private int browseNumber;
        private String agentName;
        private int likeNumber;
        private String updateTime;
        /**
         * isFirst and deleted are strings rather than booleans, so tests on them need
         * String.equals against the expected text and must allow for null.
         */
        private String isFirst;
        private String deleted;

        public String getUserType() {
            return userType;
        }

        public String getAgentHead() {
            return agentHead;
        }

        public int getAgentAge() {
            return agentAge;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public String getAgentPresentation() {
            return agentPresentation;
        }

        public int getResidueReceivingQuantity() {
            return residueReceivingQuantity;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getSucceedQuantity() {
            return succeedQuantity;
        }

        public int getAgentLv() {
            return agentLv;
        }

        public int getAgentId() {
            return agentId;
        }

        public int getReceivedQuantity() {
            return receivedQuantity;
        }

        public String getAgentIntro() {
            return agentIntro;
        }

        public String getAddIp() {
            return addIp;
        }

        public MapEntity getMap() {
            return map;
        }

        public int getBrowseNumber() {
            return browseNumber;
        }

        public String getAgentName() {
            return agentName;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getIsFirst() {
            return isFirst;
        }

        public String getDeleted() {
            return deleted;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public void setAgentHead(String agentHead) {
            this.agentHead = agentHead;
        }

        public void setAgentAge(int agentAge) {
            this.agentAge = agentAge;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public void setAgentPresentation(String agentPresentation) {
            this.agentPresentation = agentPresentation;
        }

        public void setResidueReceivingQuantity(int residueReceivingQuantity) {
            this.residueReceivingQuantity = residueReceivingQuantity;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setSucceedQuantity(int succeedQuantity) {
            this.succeedQuantity = succeedQuantity;
        }

        public void setAgentLv(int agentLv) {
            this.agentLv = agentLv;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setReceivedQuantity(int receivedQuantity) {
            this.receivedQuantity = receivedQuantity;
        }

        public void setAgentIntro(String agentIntro) {
            this.agentIntro = agentIntro;
        }

        public void setAddIp(String addIp) {
            this.addIp = addIp;
        }

        public void setMap(MapEntity map) {
            this.map = map;
        }

        public void setBrowseNumber(int browseNumber) {
            this.browseNumber = browseNumber;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setIsFirst(String isFirst) {
            this.isFirst = isFirst;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        /**
         * Declares no fields or methods, so an instance holds no state.
         */
        public static class MapEntity {
        }
    }
}
