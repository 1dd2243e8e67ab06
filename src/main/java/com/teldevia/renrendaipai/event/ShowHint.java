/*
 * Read-only holder of one hint string set in the constructor.
 */
package com.teldevia.renrendaipai.event;

public class ShowHint {
    private  String hint;

    public ShowHint(String hint){
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

}
