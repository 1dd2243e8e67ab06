package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class PersonalScrollModel {
    private String errorCode;
    private String errorMsg;
    private data data;

    @lombok.Data
    public static class data {
        private List<promoteList> promoteList;

        @lombok.Data
        public static class promoteList {
            private String userName;
            private String reward;
        }
    }
}
