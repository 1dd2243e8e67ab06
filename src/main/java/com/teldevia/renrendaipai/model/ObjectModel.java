/*
 * Holds an error code, message and untyped data; Lombok's @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.teldevia.renrendaipai.model;

import lombok.Data;

@Data
public class ObjectModel {
    private String errorCode;
    private String errorMsg;
    private Object data;
}
