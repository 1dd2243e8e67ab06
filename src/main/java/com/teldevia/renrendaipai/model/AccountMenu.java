package com.teldevia.renrendaipai.model;

@lombok.Data
public class AccountMenu {
    private String name;
    private String pic;
}
