/*
 * Holds a paged response: an error code and message wrap a page object whose result list holds one
 * record per item. Lombok's @Data generates accessors, equals, hashCode and toString for each
 * class.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CampaignActiveModel implements Serializable {

    private String errorCode;
    /**
     * Typed as Object, so any value type can be stored here.
     */
    private Object errorMsg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {

        /**
         * Nothing here computes or checks how offset, limit, pageNo and pageSize relate.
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
            private int userId;
            private String isRead;
            private String title;
            private String summary;
            private String content;
            private String addTime;


            private String type;
            private int activityId;
            private String activityName;
            private String activityIntroduction;
            private int activityStatus;//活动状态
            private String bannerUrl;//banner图路径
            private String activityUrl;//跳转链接地址



        }
    }
}
