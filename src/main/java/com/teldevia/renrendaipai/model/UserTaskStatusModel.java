/*
 * Holds a response made of an error code, an error message and a list of entries, each with code,
 * name, pic and an integer status.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Description： 用户任务状态
 */
@Data
public class UserTaskStatusModel implements Serializable {

    private String errorCode;
    private String errorMsg;
    private List<DataBean> data;

    @Data
    public static class DataBean implements Serializable {
        private String code;
        private String name;
        private String pic;
        private int status;
    }
}
