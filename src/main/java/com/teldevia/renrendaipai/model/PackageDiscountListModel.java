/*
 * Holds a response envelope made of an error code, an error message and a list of package entries,
 * each of which nests an optional rate record and a list of server records. Lombok's @Data on
 * every class generates getters, equals, hashCode and toString. Lombok skips any setter whose name
 * already exists, so the hand-written setters in the two innermost classes take its place and only
 * assign. No logic runs here: values are stored and read back unchanged.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PackageDiscountListModel implements Serializable {

    private String errorCode;
    /**
     * Typed as Object, so any value type can be stored here and a caller must check or cast it
     * before use.
     */
    private Object errorMsg;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {

        private String packageId;
        private String agentId;
        private String packageName;
        private String packageAmount;
        private String successRates;
        private String selectance;
        private String originalPackageAmount;
        private String reducePackageAmount;
        /**
         * A String rather than a boolean, so its meaning depends on how callers compare the text.
         */
        private String hasNext;
        private String nextPackageAddAmount;
        private String nextPackageName;
        private List<NextAgentPackageServersBean> nextAgentPackageServers;
        private PackageAiRate packageAiRate;


        @Data
        public static class PackageAiRate implements Serializable {

            /**
             * Primitive fields read as 0 when never set, so an absent value cannot be told apart
             * from a real zero.
             */
            private int id;
            private String packageId;
            private String month;
            private String successRate;
            private String deleted;
            private String remark;
            private long createTime;
            private long updateTime;

            /**
             * Because this setter exists, Lombok generates no setter of its own for this field;
             * the same holds for each explicit setter below.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setPackageId(String packageId) {
                this.packageId = packageId;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setSuccessRate(String successRate) {
                this.successRate = successRate;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

        }

        @Data
        public static class NextAgentPackageServersBean implements Serializable {

            private int id;
            private String packageId;
            private String serverName;
            private String serverIcon;
            /**
             * Object-typed like remark, unlike the String fields beside it, so callers must check
             * its runtime type.
             */
            private Object serverUrl;
            private String deleted;
            private Object remark;
            private long createTime;
            private long updateTime;

            public void setId(int id) {
                this.id = id;
            }

            public void setPackageId(String packageId) {
                this.packageId = packageId;
            }

            public void setServerName(String serverName) {
                this.serverName = serverName;
            }

            public void setServerIcon(String serverIcon) {
                this.serverIcon = serverIcon;
            }

            public void setServerUrl(Object serverUrl) {
                this.serverUrl = serverUrl;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

        }
    }
}
