/*
 * Holds an error code, an error message and a list of staff records, with Lombok's @Data
 * generating accessors, equals, hashCode and toString for both the outer class and the nested
 * record.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CustomerServiceStaffListModel implements Serializable {

    private String errorCode;
    private String errorMsg;
    /**
     * Stays null until set.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable{
        private int id;
        private String staffName;
        private String staffTag;
        private String staffHeadUrl;
        private String staffProfile;
        private String qrCodeUrl;
        private String wechatNumber;
        private String deleted;
        private String remark;
        private String createTime;
        private String updateTime;
    }
}
