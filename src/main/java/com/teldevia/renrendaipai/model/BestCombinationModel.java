/*
 * Describes a reply envelope of error code, error message and one nested DataBean payload; Lombok
 * @Data generates accessors, equals, hashCode and toString for both classes.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BestCombinationModel implements Serializable{

    private String errorCode;
    private String errorMsg;
    private DataBean data;

    @SuppressWarnings("unused")
    @Data
    public static class DataBean implements Serializable {

        private int showFlag;
        private String month;
        private String packageId;
        private String packageName;
        private String packageTag;
        /**
         * BigDecimal keeps the amount's exact decimal digits and scale, unlike a double.
         */
        private BigDecimal packageAmount;
        private int agentId;
        private String agentName;
        private String agentTag;
        private boolean agentFlag;
        private String strategyName;
        private String strategyTag;


    }
}
