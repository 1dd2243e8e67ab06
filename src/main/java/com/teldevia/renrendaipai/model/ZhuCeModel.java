/*
 * Models a response as an error code, an error message and a nested `data` object made only of
 * string fields. Lombok's `@Data` generates the accessors, `equals`, `hashCode` and `toString` for
 * the outer class.
 */
package com.teldevia.renrendaipai.model;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class ZhuCeModel {

    private String errorCode;
    private String errorMsg;
    private data data;


    /**
     * Only getters and setters are generated here, not `equals` or `hashCode`. The outer class's
     * `equals` therefore compares two `data` values by identity, not by their fields.
     */
    @Getter
    @Setter
    public static class data {

        private String lv;
        private String attribution;
        private String realName;
        private String headUrl;
        private String userId;
        private String isGet;
        private String newUser;
        private String userName;
        private String nickName;
        private String idCardNo;
        private String status;
        private String unionid;
        private String registFromActivity;
        private String token;
        private String userType;
        private String isFirstLogin;


    }

}
