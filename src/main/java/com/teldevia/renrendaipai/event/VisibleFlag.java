/*
 * Read-only holder of a boxed Boolean that may be null.
 */
package com.teldevia.renrendaipai.event;

public class VisibleFlag {
    private  Boolean visible;

    public VisibleFlag(Boolean visible){
        this.visible = visible;
    }

    public Boolean getVisible() {
        return visible;
    }

}
