/*
 * Mutable holder of one primitive boolean finished flag, set in the constructor and changeable
 * through setFinished.
 */
package com.teldevia.renrendaipai.event;

public class FinishFlag {
    private  boolean finished;
    public  FinishFlag(boolean finish){
        this.finished = finish;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finish) {
        this.finished = finish;
    }

}
