/*
 * Mutable holder of one string code that can be read and replaced after construction.
 */
package com.teldevia.renrendaipai.event;

public class CodeHolder {
    private String code;

    public CodeHolder(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
