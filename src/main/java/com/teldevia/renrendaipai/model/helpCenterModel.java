/*
 * Models a response whose `data` holds two int flags and a list of entries, each with ids, type,
 * content, remark and time strings. Lombok `@Data` generates accessors, `equals`, `hashCode` and
 * `toString` on every level, and every level implements `Serializable`.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class helpCenterModel implements Serializable {

    private String errorCode;
    /**
     * Typed as `Object`, so serializing this model succeeds only if whatever value is stored here
     * is itself serializable.
     */
    private Object errorMsg;
    private DataBean data;



    @Data
    public static class DataBean implements Serializable {

        private int selectFlag;
        private int guidanceType;
        /**
         * Stays null until set, so readers must check it before iterating.
         */
        private List<ListBean> list;

        @Data
        public static class ListBean implements Serializable {

            private int id;
            private int number;
            private int type;
            private String content;
            private String deleted;
            private String remark;
            private String createTime;
            private String updateTime;

        }
    }
}
