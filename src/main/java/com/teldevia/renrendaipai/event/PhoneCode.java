/*
 * Mutable pair of a phone number and a code, both replaceable after construction.
 */
package com.teldevia.renrendaipai.event;

public class PhoneCode {
    private  String phone;
    private  String code;

    /**
     * The phone number is the first argument and the code the second; both are strings, so
     * swapping them still compiles.
     */
    public PhoneCode(String cellphone,String auth_code){
        this.phone = cellphone;
        this.code = auth_code;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
