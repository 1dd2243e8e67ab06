package com.teldevia.renrendaipai.buttonstyle.requestbutton;

/**
 * Picks which tick phase follows the spinner. XML refers to these by ordinal, so their order is
 * fixed.
 */
public enum IconStyle {

    /**
     * Starting icon with two springing sticks around the circle
     */
    TICK_START_CIRCLE,

    /**
     * Half of the sticks and half of the circle showing
     */
    TICK_HALF_CIRCLE,

    /**
     * Finished icon
     */

    TICK_END_CIRCLE
}
