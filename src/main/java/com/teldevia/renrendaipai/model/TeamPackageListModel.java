package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class TeamPackageListModel {
    private String errorCode;
    private String errorMsg;
    private List<data> data;

    @lombok.Data
    public static class data {
        private String agentId;
        private String packageId;
        private String packageName;
        private String packageIntro;
        private String packageType;
        private String packageAmount;
        private String compensateAmount;
        private String fee;
        private String residueActivityTimes;
        private List<tieredCompensates> tieredCompensates;

        @lombok.Data
        public static class tieredCompensates {
            private String id;
            private String compensateAmount;
            private String packageTimes;
        }
    }
}
