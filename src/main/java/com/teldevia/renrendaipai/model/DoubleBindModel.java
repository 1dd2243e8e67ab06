/*
 * Holds a result made of a data payload, an error code and an error message typed as Object.
 * DoubleBindModel.DataEntity carries amounts, counts, status text and timestamps tied to an agent
 * id, plus an empty MapEntity. Values move only through setters and getters that store and return
 * them unchanged, so no figure is derived or checked here.
 */
package com.teldevia.renrendaipai.model;

public class DoubleBindModel {

    private DataEntity data;
    private String errorCode;
    /**
     * Unlike errorCode, this is typed Object, so a caller must test its runtime type before
     * treating it as text; calling toString on a null value throws NullPointerException.
     */
    private Object errorMsg;

    public DataEntity getData() {
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the stored object itself; casting it to String throws ClassCastException if anything
     * else was stored.
     */
    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Unset ints read as 0 and doubles as 0.0, so a residueActivityTimes of 0 looks the same
     * whether it was stored or never set.
     */
    public static class DataEntity {

        private int activityTimes;
        private String addTime;
        private int agentId;
        private int avgHit;
        /**
         * checkStatus, packageType and deleted are free text with no fixed set of values here, so
         * comparisons need String.equals and a null check.
         */
        private String checkStatus;
        /**
         * compensateAmount, fee and packageAmount are binary doubles, so a sum such as 0.1 + 0.2
         * gives 0.30000000000000004 rather than 0.3.
         */
        private double compensateAmount;
        private String deleted;
        private double fee;
        private MapEntity map;
        private double packageAmount;
        private String packageId;
        private String packageIntro;
        private String packageName;
        private int packageTimes;
        private String packageType;
        /**
         * Held as an int, so no fractional part survives, and the setter stores the value as given
         * with no range check.
         */
        private int rate;
        /**
         * Stored independently of activityTimes and packageTimes; no relation between these counts
         * is enforced here.
         */
        private int residueActivityTimes;
        private String updateTime;

        public int getActivityTimes() {
            return activityTimes;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getAgentId() {
            return agentId;
        }

        public int getAvgHit() {
            return avgHit;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public double getCompensateAmount() {
            return compensateAmount;
        }

        public String getDeleted() {
            return deleted;
        }

        public double getFee() {
            return fee;
        }

        public MapEntity getMap() {
            return map;
        }

        public double getPackageAmount() {
            return packageAmount;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getPackageIntro() {
            return packageIntro;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getPackageTimes() {
            return packageTimes;
        }

        public String getPackageType() {
            return packageType;
        }

        public int getRate() {
            return rate;
        }

        public int getResidueActivityTimes() {
            return residueActivityTimes;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setActivityTimes(int activityTimes) {
            this.activityTimes = activityTimes;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setAvgHit(int avgHit) {
            this.avgHit = avgHit;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setCompensateAmount(double compensateAmount) {
            this.compensateAmount = compensateAmount;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setMap(MapEntity map) {
            this.map = map;
        }

        public void setPackageAmount(double packageAmount) {
            this.packageAmount = packageAmount;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setPackageIntro(String packageIntro) {
            this.packageIntro = packageIntro;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPackageTimes(int packageTimes) {
            this.packageTimes = packageTimes;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setResidueActivityTimes(int residueActivityTimes) {
            this.residueActivityTimes = residueActivityTimes;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Declares no members, so an instance holds no state.
         */
        public static class MapEntity {
        }
    }
}
