package com.teldevia.renrendaipai.model;

@lombok.Data
public class SeePicterModel {
    private String title;
    private String url;
    private boolean show;
}
