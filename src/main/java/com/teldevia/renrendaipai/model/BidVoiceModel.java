/*
 * Holds an error code, an error message and a paged payload whose result list carries one entry
 * per item. Lombok's @Data generates getters, setters, equals, hashCode and toString at each of
 * the three nesting levels.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class BidVoiceModel implements Serializable {

    private String errorCode;
    private String errorMsg;
    private DataBean data;

    /**
     * DataBean implements Serializable because the outer class holds it in a field, and default
     * serialization of the outer object needs that field's type to be serializable too.
     */
    @Data
    public static class DataBean implements Serializable {

        /**
         * Both offset/limit and pageNo/pageSize are stored, and hasNext/hasPre are plain flags
         * rather than derived from totalPage; nothing here keeps them consistent.
         */
        private int offset;
        private int limit;
        private int pageNo;
        private int pageSize;
        private int totalPage;
        private int totalCount;
        private boolean hasNext;
        private boolean hasPre;
        private List<ResultBean> result;

        @Data
        public static class ResultBean implements Serializable {

            private int id;
            private int seqNum;
            private String name;
            private String intro;
            private String pic;
            private String url;
            private int liked;
            private int initialLiked;
            private int userId;
            private String packageId;
            private String addTime;
            private String headUrl;
            private String nickName;
            private String packageName;
            private boolean likeFlag;//是否点过赞
            private String packageType;
            private int agentId;
            private BigDecimal packageAmount;
        }
    }
}
