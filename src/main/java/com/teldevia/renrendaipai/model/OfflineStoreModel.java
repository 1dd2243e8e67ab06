package com.teldevia.renrendaipai.model;

import java.io.Serializable;
import java.util.List;

@lombok.Data
public class OfflineStoreModel implements Serializable {
    private String errorCode;
    private String errorMsg;
    private DataEntity data;

    @lombok.Data
    public static class DataEntity implements Serializable {
        private List<ResultEntity> result;

        @lombok.Data
        public static class ResultEntity implements Serializable {
            private String shopName;
            private String addressAbbr;
            private String bannerImg;
            private String headImg;
            private String distance;
            private String latitude;
            private String longitude;
            private String shopHours;
            private int status;
        }
    }
}
