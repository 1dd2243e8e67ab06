package com.teldevia.renrendaipai.buttonstyle.requestbutton;

/**
 * Shared active-state contract. What "active" means is left to implementers.
 */
public interface ButtonStateController {

    /**
     * 是活动的
     * @return
     */
    public boolean isActive();

    /**
     * 设置是否活动
     * @param active
     */
    public void setActive(boolean active);

    /**
     * Reset the view to the non animated state.
     */
    public void reset();
}
