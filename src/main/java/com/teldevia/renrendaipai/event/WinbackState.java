/*
 * Mutable holder of one primitive boolean winBack flag, set in the constructor and changeable
 * later.
 */
package com.teldevia.renrendaipai.event;

public class WinbackState {
    private  boolean winBack;

    public WinbackState(boolean winback){
        this.winBack = winback;
    }

    public boolean isWinBack() {
        return winBack;
    }

    public void setWinBack(boolean winBack) {
        this.winBack = winBack;
    }
}
