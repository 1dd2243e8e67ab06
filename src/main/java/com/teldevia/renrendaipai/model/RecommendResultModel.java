/*
 * Holds a result made of an error code, an error message and a list of package entries, each with
 * fee and package figures, an agent record and a nested map record. Every accessor is written by
 * hand with JavaBean get/set naming. The nested type names data, agent and map are lowercase and
 * match the names of the fields that use them.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

public class RecommendResultModel {

    private String errorCode;
    private String errorMsg;
    /**
     * The element type is the nested class data. The field shares that name, which Java allows
     * because type names and variable names live in separate namespaces.
     */
    private List<data> data;

    public static class data {

        /**
         * Money-like values such as fee, compensateAmount and packageAmount are Strings, so any
         * arithmetic needs parsing first. The int counts packageTimes, activityTimes and
         * residueActivityTimes read as 0 when never set.
         */
        private String fee;
        private String compensateAmount;
        private String packageName;
        private String packageAmount;
        private int packageTimes;
        private String packageIntro;
        private String checkStatus;
        private int activityTimes;
        private String packageId;
        private String packageType;
        /**
         * agentId is an int and reads as 0 if never set. The agent record below is a reference and
         * stays null until setAgent is called.
         */
        private int agentId;
        /**
         * Qualified with the outer and nested class names so the type reads apart from the field
         * of the same name.
         */
        private RecommendResultModel.data.agent agent;
        private RecommendResultModel.data.map map;
        private int residueActivityTimes;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getCompensateAmount() {
            return compensateAmount;
        }

        public void setCompensateAmount(String compensateAmount) {
            this.compensateAmount = compensateAmount;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageAmount() {
            return packageAmount;
        }

        public void setPackageAmount(String packageAmount) {
            this.packageAmount = packageAmount;
        }

        public int getPackageTimes() {
            return packageTimes;
        }

        public void setPackageTimes(int packageTimes) {
            this.packageTimes = packageTimes;
        }

        public String getPackageIntro() {
            return packageIntro;
        }

        public void setPackageIntro(String packageIntro) {
            this.packageIntro = packageIntro;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public int getActivityTimes() {
            return activityTimes;
        }

        public void setActivityTimes(int activityTimes) {
            this.activityTimes = activityTimes;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackageType() {
            return packageType;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public RecommendResultModel.data.agent getAgent() {
            return agent;
        }

        public void setAgent(RecommendResultModel.data.agent agent) {
            this.agent = agent;
        }

        public RecommendResultModel.data.map getMap() {
            return map;
        }

        public void setMap(RecommendResultModel.data.map map) {
            this.map = map;
        }

        public int getResidueActivityTimes() {
            return residueActivityTimes;
        }

        public void setResidueActivityTimes(int residueActivityTimes) {
            this.residueActivityTimes = residueActivityTimes;
        }

        /**
         * Holds an agent's name and received quantity. receivedQuantity is an int, so an unset
         * value reads as 0 rather than null.
         */
        public static class agent {

            private String agentName;
            private int receivedQuantity;

            public String getAgentName() {
                return agentName;
            }

            public void setAgentName(String agentName) {
                this.agentName = agentName;
            }

            public int getReceivedQuantity() {
                return receivedQuantity;
            }

            public void setReceivedQuantity(int receivedQuantity) {
                this.receivedQuantity = receivedQuantity;
            }
        }

        /**
         * A plain class with one String field and its accessor pair. It has no relation to
         * java.util.Map.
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

    /**
     * Returns the stored list reference itself, so changes made through it show in this object. It
     * is null until setData is called.
     */
    public List<RecommendResultModel.data> getData() {
        return data;
    }

    public void setData(List<RecommendResultModel.data> data) {
        this.data = data;
    }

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

}
