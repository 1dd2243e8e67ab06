/*
 * Read-only holder of one tip string set in the constructor.
 */
package com.teldevia.renrendaipai.event;

public class ShowTip {
    private  String tip;
    public ShowTip(String tip){
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }

}
