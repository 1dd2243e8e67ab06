/*
 * Holds a response whose single data object carries a boolean flag, one term record and a list of
 * compensation records. All of them are Lombok beans that implement Serializable, so the whole
 * tree can go through Java serialization.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class UserTieredValidModel  implements Serializable {

    private String errorCode;
    private Object errorMsg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        /**
         * Lombok names the getter for this primitive boolean isTieredStatus(), not
         * getTieredStatus(), and it reads false until set.
         */
        private boolean tieredStatus;
        private PaipaiPackageTieredTermBean paipaiPackageTieredTerm;
        private List<ListPackageTieredCompensatesBean> listPackageTieredCompensates;

        @Data
        public static class PaipaiPackageTieredTermBean implements Serializable {
            private String id;
            private String userId;
            private String agentId;
            private String validPeriod;
            private String deleted;
            private String remark;
            private String createTime;
            private String updateTime;
        }

        @Data
        public static class ListPackageTieredCompensatesBean implements Serializable {
            private String id;
            private String packageId;
            private String agentId;
            /**
             * Counts and amounts here are strings, so callers must parse them before doing
             * arithmetic.
             */
            private String packageTimes;
            private String compensateAmount;
            private String deleted;
            private String remark;
            private String createTime;
            private String updateTime;

        }
    }
}
