package com.teldevia.renrendaipai.buttonstyle.requestbutton;

/**
 * Callbacks from RequestIcon's onDraw, so they run on the UI thread during drawing.
 */
public abstract interface IconChangeListener {

    /**
     * Called when icon animation ends
     *
     * @param icon RequestIcon Instance of RequestIcon both in fragment or activity
     */
    void onAnimationEnd(RequestIcon icon);

    /**
     * Called when progress animation finishes. This is a good point to display
     * success or error state if it's calculated depending on processes that
     * ocurred in current Activity or Fragment
     *
     * @param icon RequestIcon Instance of RequestIcon both in fragment or activity
     * @return True if it's going to be displayed or False if it's intended to
     * continue loading or download a bit more
     */
    boolean onProgressFinished(RequestIcon icon);
}
