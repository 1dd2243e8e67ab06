/*
 * Maps each login method to a fixed integer code and a string name, with linear lookups in both
 * directions that return null when nothing matches.
 */
package com.teldevia.renrendaipai.types;

public enum LoginType {

    KEYLOGIN(0, "keyLogin"),
    WX(1, "wx"),
    SMS(2, "sms"),
    PASSWORD(3, "password"),
    CARSERVICE(4, "carService"),
    TOKEN(5, "token");

    private Integer code;
    private String name;

    LoginType(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Compares with Integer.equals, so a null or unknown code returns null; for example,
     * fromCode(3) gives PASSWORD.
     */
    public static LoginType fromCode(Integer code) {
        for (LoginType type : LoginType.values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Matching is exact and case-sensitive: "wx" gives WX, while "WX" returns null.
     */
    public static LoginType fromName(String name) {
        for (LoginType type : LoginType.values()) {
            if (type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
