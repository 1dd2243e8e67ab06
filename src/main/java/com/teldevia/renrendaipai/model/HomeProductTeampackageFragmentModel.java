/*
 * Holds a paged response: an error code and message, a paging block, and a list of agent entries.
 * Each entry carries a price range, counts, a map object and labels. The nested types are plain
 * holders with no logic, and each gets its accessors from Lombok.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder
@Data
public class HomeProductTeampackageFragmentModel {

    private String errorCode;
    private String errorMsg;
    private data data;

    @Data
    public static class data {

        /**
         * Every paging value, including the hasNext and hasPre flags, is a String, so callers must
         * parse it before doing arithmetic or boolean tests.
         */
        private String offset;
        private String limit;
        private String pageNo;
        private String pageSize;
        private String totalPage;
        private String totalCount;
        private String hasNext;
        private String nextPage;
        private String prePage;
        private String hasPre;
        private List<result> result;

        @Data
        public static class result {

            private int agentId;
            private String agentName;
            private String agentHead;
            private String minPrice;
            private String maxPrice;
            private String agentAge;
            private String agentIntro;
            private String userType;
            private int star;
            /**
             * fixedFlag is a boxed Integer and may be null, unlike the int fields star and
             * agentId, which default to 0 when unset.
             */
            private Integer fixedFlag;
            private String receivedQuantity;
            private String residueReceivingQuantity;
            private map map;
            private String hitChance;
            private String hitChanceMonth;
            private String trueHit;
            private List<labels> labels;

            @Data
            public static class map {

                private String undetermined;
            }

            @Data
            public static class labels {

                private String labelName;
                private int agentId;
            }
        }
    }
}
