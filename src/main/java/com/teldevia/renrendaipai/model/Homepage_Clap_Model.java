package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class Homepage_Clap_Model {
    private String errorCode;
    private String errorMsg;
    private List<data> data;

    @lombok.Data
    public static class data {
        private String addTime;
        private String compensateAmount;
        private String competitiveEndTime;
        private String demandAmount;
        private String demandId;
        private String demandStatus;
        private String demandTimes;
        private String realName;
        private String tag;
    }
}
