/*
 * Holds a response envelope made of an error code, an error message and a list of advert entries,
 * where each entry nests one advert record. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString for all three classes.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AdvertModel implements Serializable {

    private String errorCode;
    private String errorMsg;
    /**
     * Null until set. Lombok's setter stores the given list reference, so later changes to that
     * list show through getData.
     */
    private List<DataBean> data;

    /**
     * Serializable, so an AdvertModel with a non-null data list can be serialized.
     */
    @Data
    public static class DataBean implements Serializable {
        private int id;
        private String code;
        private String name;
        private String photoUrl;
        private String directUrl;
        private String backgroundPic;
        private String startTime;
        private String endTime;
        private int showRule;
        private int showTimes;
        private int showUserType;
        private String groupingIds;
        private int sort;
        private String status;
        private String colors;
        private String addTime;
        /**
         * Also Serializable, because serializing a DataBean needs this nested object to be
         * serializable when it is non-null.
         */
        private AdvertBean advert;

        @Data
        public static class AdvertBean implements Serializable {
            private int id;
            private String name;
            private String intro;
            private String headUrl;
            private String code;
            private String address;
            private String status;
            private String type;
            private String showType;
            private String addTime;
            private String updateTime;
        }
    }
}
