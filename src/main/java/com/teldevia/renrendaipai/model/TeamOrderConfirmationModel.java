/*
 * Holds a team order confirmation result: an error code and message plus one nested data object
 * describing a package, its amounts, status flags, image URLs and tiered compensations. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString for each class.
 */
package com.teldevia.renrendaipai.model;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class TeamOrderConfirmationModel {

    private String errorCode;
    private String errorMsg;
    private data data;

    @Data
    public static class data {

        private String packageId;
        private String packageName;
        private String packageIntro;
        private String agentId;
        private String packageAmount;
        private String packageOldAmount;
        private String compensateAmount;
        /**
         * Unlike the other amounts, which stay strings, the total is a BigDecimal and keeps an
         * exact decimal value.
         */
        private BigDecimal compensateAmountTotal;
        private String packageTimes;
        private String checkStatus;
        private String deleted;
        private String userType;
        private String headUrl;
        private String imageUrl;
        private map map;
        /**
         * Elements use the tieredCompensates type nested in TeamPackageListModel.data, not the
         * class declared below.
         */
        private List<TeamPackageListModel.data.tieredCompensates> tieredCompensates;
        @Data
        public static class map {
            private String undetermined;


        }

        @Data
        public static class tieredCompensates {

            private String agentId;
            private String compensateAmount;
            private String createTime;
            private String deleted;
            private String id;
            private String packageId;
            private String packageTimes;
            private String remark;
            private String roleCode;
            private String roleName;
            private String updateTime;


        }
    }
}
