/*
 * Mutable holder of one int type value.
 */
package com.teldevia.renrendaipai.event;

public class TypeHolder {
    private int type;

    public TypeHolder(int  type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Named values 1 and 2 for the type field; the constructor itself accepts any int.
     */
    public interface TypeConstants {
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
    }

}
