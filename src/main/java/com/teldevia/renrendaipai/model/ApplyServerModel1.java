/*
 * Holds a result made of an error code, an untyped error message and a data payload with two lists
 * of items, each item carrying its own list of materials. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString for every class, and each class implements Serializable
 * so the whole tree can be serialized together.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ApplyServerModel1 implements Serializable {
    private String errorCode;
    /**
     * Typed as Object, so any value fits here; callers must check its runtime type before casting.
     */
    private Object errorMsg;
    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        private List<ExtraListABean> extraListA;
        private List<ExtraListBBean> extraListB;

        @Data
        public static class ExtraListABean implements Serializable {
            private int extraId;
            private String name;
            private String type;
            private String serviceCategory;
            private String imgUrl;
            private String introduce;
            private String explain;
            private double originalPrice;
            private double currentPrice;
            private String addTime;
            private String deleted;
            private List<ApplyExtraMaterialsBean> applyExtraMaterials;

            @Data
            public static class ApplyExtraMaterialsBean implements Serializable {
                private int id;
                private String type;
                private String materialName;
                private String deleted;
                private String remark;
                private double price;
                private long createTime;
                private long updateTime;
                private double agentPrice;
                private String agentMaterialName;
                private String agentMaterialRemark;
            }
        }
        @Data
        public static class ExtraListBBean implements Serializable {
            private int extraId;
            private String name;
            private String type;
            private String serviceCategory;
            private String imgUrl;
            private String introduce;
            private String explain;
            private double originalPrice;
            private double currentPrice;
            private String addTime;
            private String deleted;
            private List<ExtraListABean.ApplyExtraMaterialsBean> applyExtraMaterials;
        }
    }
}
