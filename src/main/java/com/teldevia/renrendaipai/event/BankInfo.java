/*
 * Holds a bank code and bank name, set once in the constructor and only readable afterwards.
 */
package com.teldevia.renrendaipai.event;

public class BankInfo {
    private  String code;
    private String  bankName;
    public BankInfo(String bankcode, String bankname){
        this.code = bankcode;
        this.bankName = bankname;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCode() {
        return code;
    }

}
