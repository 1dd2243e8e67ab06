/*
 * Holds a response envelope made of an error code, an error message and one package record,
 * written as a plain bean with hand-written setters and getters instead of Lombok. The package
 * record nests two helper types: an empty map type and a three-value compensation level. Unlike
 * the sibling models, none of these classes implements Serializable. None overrides equals,
 * hashCode or toString, so instances compare by identity.
 */
package com.teldevia.renrendaipai.model;

public class AgentPackageInfoModel {

    private String errorCode;
    private String errorMsg;
    /**
     * Null until setData is called. getData hands back the same DataEntity reference, so callers
     * that change it change this model.
     */
    private DataEntity data;

    /**
     * Setters do no checking, so null or empty strings are stored as given.
     */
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
     * Int fields default to 0 and double fields to 0.0 when never set, so through the getters a
     * zero value cannot be told apart from a missing one.
     */
    public static class DataEntity {

        private int rate;
        private String packageType;
        private int activityTimes;
        /**
         * Kept separately from activityTimes. Nothing here ties the two together or keeps this one
         * at or below the other.
         */
        private int residueActivityTimes;
        private int agentId;
        private String packageName;
        /**
         * packageAmount, fee and compensateAmount are independent fields, and no getter here
         * derives one from another.
         */
        private double packageAmount;
        private double fee;
        private String checkStatus;
        private String updateTime;
        /**
         * This is a String, unlike the int agentId, so comparing or joining the two ids needs a
         * conversion.
         */
        private String packageId;
        /**
         * MapEntity declares no fields, so an instance carries no data.
         */
        private MapEntity map;
        private String addTime;
        private String packageIntro;
        private int avgHit;
        /**
         * Held as a String rather than a boolean. This class does not define which values mean
         * deleted.
         */
        private String deleted;
        private int packageTimes;
        private double compensateAmount;
        /**
         * Null until set. Holds the three compensation values nested in CompensateLevelEntity.
         */
        private CompensateLevelEntity compensateLevel;

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public void setActivityTimes(int activityTimes) {
            this.activityTimes = activityTimes;
        }

        public void setResidueActivityTimes(int residueActivityTimes) {
            this.residueActivityTimes = residueActivityTimes;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPackageAmount(double packageAmount) {
            this.packageAmount = packageAmount;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setMap(MapEntity map) {
            this.map = map;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setPackageIntro(String packageIntro) {
            this.packageIntro = packageIntro;
        }

        public void setAvgHit(int avgHit) {
            this.avgHit = avgHit;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setPackageTimes(int packageTimes) {
            this.packageTimes = packageTimes;
        }

        public void setCompensateAmount(double compensateAmount) {
            this.compensateAmount = compensateAmount;
        }

        public void setCompensateLevel(CompensateLevelEntity compensateLevel) {
            this.compensateLevel = compensateLevel;
        }

        public int getRate() {
            return rate;
        }

        public String getPackageType() {
            return packageType;
        }

        public int getActivityTimes() {
            return activityTimes;
        }

        public int getResidueActivityTimes() {
            return residueActivityTimes;
        }

        public int getAgentId() {
            return agentId;
        }

        public String getPackageName() {
            return packageName;
        }

        public double getPackageAmount() {
            return packageAmount;
        }

        public double getFee() {
            return fee;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getPackageId() {
            return packageId;
        }

        public MapEntity getMap() {
            return map;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getPackageIntro() {
            return packageIntro;
        }

        public int getAvgHit() {
            return avgHit;
        }

        public String getDeleted() {
            return deleted;
        }

        public int getPackageTimes() {
            return packageTimes;
        }

        public double getCompensateAmount() {
            return compensateAmount;
        }

        public CompensateLevelEntity getCompensateLevel() {
            return compensateLevel;
        }

        /**
         * Has no fields or methods, so instances differ only by identity.
         */
        public static class MapEntity {
        }

        /**
         * Three independent double values that differ only by their numeric suffix. The class does
         * not relate them to each other.
         */
        public static class CompensateLevelEntity {

            /**
             * Declared in the order 1, 10, 5, which is also the order of the setters and getters
             * below.
             */
            private double compensate1;
            private double compensate10;
            private double compensate5;

            public void setCompensate1(double compensate1) {
                this.compensate1 = compensate1;
            }

            public void setCompensate10(double compensate10) {
                this.compensate10 = compensate10;
            }

            public void setCompensate5(double compensate5) {
                this.compensate5 = compensate5;
            }

            public double getCompensate1() {
                return compensate1;
            }

            public double getCompensate10() {
                return compensate10;
            }

            public double getCompensate5() {
                return compensate5;
            }
        }
    }
}
