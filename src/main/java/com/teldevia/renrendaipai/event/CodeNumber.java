/*
 * Mutable holder of one int code that can be read and replaced after construction.
 */
package com.teldevia.renrendaipai.event;

public class CodeNumber {
    private  int code;

    public CodeNumber(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
