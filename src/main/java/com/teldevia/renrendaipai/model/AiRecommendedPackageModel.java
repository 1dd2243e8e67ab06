/*
 * Holds an error code, an Object-typed error message and one entry with two int values, with
 * accessors generated by Lombok.
 */
package com.teldevia.renrendaipai.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class AiRecommendedPackageModel implements Serializable {

    private String errorCode;
    private Object errorMsg;
    private DataBean data;


    @Data
    public static class DataBean implements Serializable{
        private int showFlag;
        private int increasedTime;
    }
}
