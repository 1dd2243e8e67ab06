/*
 * Holds an error code, an error message and one nested score record, with Lombok's @Data
 * generating accessors, equals, hashCode and toString for both classes.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class ComprehensiveScore implements Serializable {

    private String errorCode;
    private String errorMsg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable{
        private int id;
        private String packageId;
        /**
         * Kept as text while the sub-ratings below are ints, so callers must parse it themselves.
         */
        private String comprehensiveScore;
        private String futureThreeRate;
        private int millisecondControl;
        private int networkEnvironment;
        private int captchaSpeed;
        private int captchaAccuracy;
        private int auctionExperience;
        private int strategySelection;
        private String deleted;
        private String remark;
        private String createTime;
        private String updateTime;
    }
}
