/*
 * Read-only holder of one string value set in the constructor.
 */
package com.teldevia.renrendaipai.event;

public class Refresh {
    private  String refresh;
    public Refresh(String refresh){
        this.refresh = refresh;
    }

    public String getRefresh() {
        return refresh;
    }

}
