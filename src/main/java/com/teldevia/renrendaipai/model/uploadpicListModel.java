package com.teldevia.renrendaipai.model;

import java.util.List;

@lombok.Data
public class uploadpicListModel {
    private String errorCode;
    private String errorMsg;
    private List<String> data;
}
