/*
 * Describes a reply with an error code, an error message and one nested data record; Lombok @Data
 * generates accessors, equals, hashCode and toString for both.
 */
package com.teldevia.renrendaipai.model;

import lombok.Data;

/**
 * 根据订单查询获取排号
 */
@Data
public class BidNumberModel {

    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {

        private String bidTimes; //排号
        private String orderNo; //订单号
        private String hbAmount; //红包金额
        private String activated; //红包状态
    }
}
