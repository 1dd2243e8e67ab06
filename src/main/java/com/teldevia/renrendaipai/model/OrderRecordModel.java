package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class OrderRecordModel {
    private String errorCode;
    private String errorMsg;
    private List<data> data;

    @lombok.Data
    public static class data {
        private String amount;
        private String desn;
        private String status;
        private String tradeTime;
    }
}
