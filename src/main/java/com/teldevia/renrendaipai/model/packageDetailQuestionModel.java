package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class packageDetailQuestionModel {
    private String errorCode;
    private String errorMsg;
    private List<DataEntity> data;

    @lombok.Data
    public static class DataEntity {
        private String question;
        private String answer;
    }
}
