package com.teldevia.renrendaipai.buttonstyle.requestbutton;

/**
 * Drawing phases of RequestIcon. The tick states are entered only from PROGRESS, and the one
 * chosen matches the IconStyle.
 */
public enum  AnimationState
{
    /**
     * Default state. When the act of requesting something has been finished before showing visual feedback
     * to the end user就是完成了请求需要改变颜色什么的
     */
    IDLE,
    //风火轮
    /**
     * Displaying progress. Loading or checking something
     */
    PROGRESS,
    //开始转
    /**
     * start Icon with half circle with two stick springs
     */
    TICK_START_CIRCLE,

    //在转
    /**
     * Half icon and half circle with two finished sticks that still are moving
     */
    TICK_HALF_CIRCLE,
    //转完
    /**
     * Finished fully displayed icon
     */
    TICK_END_CIRCLE

}
