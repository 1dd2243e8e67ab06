/*
 * Maps each service mode to an integer code and a lowercase name; both lookups scan values() and
 * return null when nothing matches.
 */
package com.teldevia.renrendaipai.types;

public enum ServiceMode {

    HIGH(0, "high"),
    DOUBLE(1, "double"),
    AGENT(2, "agent");

    private Integer code;
    private String name;

    ServiceMode(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * For example, fromCode(2) gives AGENT; a null or unknown code returns null.
     */
    public static ServiceMode fromCode(Integer code) {
        for (ServiceMode type : ServiceMode.values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Case-sensitive, so "HIGH" returns null while "high" gives HIGH.
     */
    public static ServiceMode fromName(String name) {
        for (ServiceMode type : ServiceMode.values()) {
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
