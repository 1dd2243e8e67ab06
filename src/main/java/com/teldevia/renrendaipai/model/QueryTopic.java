/*
 * Models a topic result as an error code, an error message and a payload that pairs one topic
 * record with a list of article records. Every class carries Lombok's @Data, so getters, setters,
 * equals, hashCode and toString are generated for each field.
 */
package com.teldevia.renrendaipai.model;

import java.util.List;

import lombok.Data;

@Data
public class QueryTopic {

    private String errorCode;
    /**
     * Typed as Object rather than String, so callers must check or cast before treating it as
     * text.
     */
    private Object errorMsg;
    private DataBean data;

    @Data
    public static class DataBean {

        private TopicBean topic;
        private List<ArticleListBean> articleList;

        @Data
        public static class TopicBean {

            private int id;
            private String name;
            private String intro;
            private String headUrl;
            private String code;
            private int status;
            private int auth;
            private int sort;
            private String groupingIds;
            private String startDate;
            private String endDate;
            private String addTime;
            private String updateTime;
        }

        @Data
        public static class ArticleListBean {

            private int id;
            private String name;
            private String intro;
            private String pic;
            private String code;
            private String topicCode;
            private String content;
            private int type;
            private int status;
            private int auth;
            /**
             * sort and groupingIds are Object here, while TopicBean declares them as int and
             * String.
             */
            private Object sort;
            private Object groupingIds;
            private String addTime;
            private String updateTime;
            private String startTime;
        }
    }
}
