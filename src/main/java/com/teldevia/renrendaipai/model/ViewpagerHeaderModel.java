/*
 * Holds a response with an error code, an untyped error message and a list of package entries,
 * using hand-written getters and setters instead of Lombok. Each entry mixes text fields, int
 * counts and double amounts, and nests an empty MapEntity. The class does not implement
 * Serializable and inherits equals, hashCode and toString from Object, so two instances with equal
 * fields compare unequal and print without their contents.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

public class ViewpagerHeaderModel {

    private String errorCode;
    /**
     * Typed as Object, so any value can be stored, and callers must check its type before casting.
     */
    private Object errorMsg;
    /**
     * Null until setData is called; the setter keeps the given list reference, so later changes to
     * that list show through getData.
     */
    private List<DataEntity> data;

    /**
     * The getters and setters only read and write fields and check nothing, so null or empty
     * values pass through unchanged.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One entry of the list. Int and double fields read as 0 and 0.0 when never set and String
     * fields read as null, so a stored zero cannot be told apart from a missing value.
     */
    public static class DataEntity {

        private String addTime;
        private String updateTime;
        private String deleted;
        private String packageId;
        private String packageName;
        private String imageUrl;
        private String tag;
        private int agentId;
        /**
         * Null until setMap is called.
         */
        private MapEntity map;
        private int activityTimes;
        private int residueActivityTimes;
        /**
         * checkStatus, packageType, extraType and deleted are kept as raw strings, and no value is
         * checked here.
         */
        private String checkStatus;
        /**
         * Amounts and fee are doubles, so a decimal such as 0.1 is stored as the nearest binary
         * fraction, and sums can differ slightly from exact decimal results.
         */
        private double packageAmount;
        private double compensateAmount;
        private String packageType;
        private String extraType;
        private int packageTimes;
        private int rate;
        private double fee;
        private String packageIntro;
        private int avgHit;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDeleted() {
            return deleted;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public MapEntity getMap() {
            return map;
        }

        public void setMap(MapEntity map) {
            this.map = map;
        }

        public int getActivityTimes() {
            return activityTimes;
        }

        public void setActivityTimes(int activityTimes) {
            this.activityTimes = activityTimes;
        }

        public int getResidueActivityTimes() {
            return residueActivityTimes;
        }

        public void setResidueActivityTimes(int residueActivityTimes) {
            this.residueActivityTimes = residueActivityTimes;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public double getPackageAmount() {
            return packageAmount;
        }

        public void setPackageAmount(double packageAmount) {
            this.packageAmount = packageAmount;
        }

        public double getCompensateAmount() {
            return compensateAmount;
        }

        public void setCompensateAmount(double compensateAmount) {
            this.compensateAmount = compensateAmount;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public String getExtraType() {
            return extraType;
        }

        public void setExtraType(String extraType) {
            this.extraType = extraType;
        }

        public int getPackageTimes() {
            return packageTimes;
        }

        public void setPackageTimes(int packageTimes) {
            this.packageTimes = packageTimes;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public String getPackageIntro() {
            return packageIntro;
        }

        public void setPackageIntro(String packageIntro) {
            this.packageIntro = packageIntro;
        }

        public int getAvgHit() {
            return avgHit;
        }

        public void setAvgHit(int avgHit) {
            this.avgHit = avgHit;
        }

        /**
         * Declares no fields or methods, so an instance carries no data beyond its presence.
         */
        public static class MapEntity {
        }
    }
}
