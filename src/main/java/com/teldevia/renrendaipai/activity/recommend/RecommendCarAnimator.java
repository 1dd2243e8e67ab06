/*
 * Static helpers that start one-shot entrance animations on a view. Each call builds a new
 * ObjectAnimator whose PropertyValuesHolders animate together, and starts it at once. A call does
 * not cancel an earlier animator on the same view.
 */
package com.teldevia.renrendaipai.activity.recommend;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class RecommendCarAnimator {

    /**
     * Grows the view from 30% to full size while sliding it from 800 pixels to the right back to
     * its laid-out position, over 2.5 seconds.
     */
    public static void animateScaleSlideIn(View imageView){

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                imageView,
                PropertyValuesHolder.ofFloat("scaleX", 0.3f, 1),
                PropertyValuesHolder.ofFloat("scaleY", 0.3f, 1),
                PropertyValuesHolder.ofFloat("TranslationX", 800, 0) );

        objectAnimator.setDuration(2500);
        objectAnimator.start();
    }

    public static void animateSlideFadeIn500(View view){

        // Slides in from 800 pixels to the right while fading from 0.1 to full opacity over 500
        // ms. The capitalised property names still resolve to setTranslationX and setAlpha.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("TranslationX", 800, 0),
                PropertyValuesHolder.ofFloat("Alpha", 0.1f, 1f));

        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * Same slide and fade as animateSlideFadeIn500, but it runs over 1000 ms.
     */
    public static void animateSlideFadeIn1000(View view){

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("TranslationX", 800, 0),
                PropertyValuesHolder.ofFloat("Alpha", 0.1f, 1f));

        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    /**
     * Same slide and fade, but it runs over 1500 ms.
     */
    public static void animateSlideFadeIn1500(View view){

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("TranslationX", 800, 0),
                PropertyValuesHolder.ofFloat("Alpha", 0.1f, 1f));

        objectAnimator.setDuration(1500);
        objectAnimator.start();
    }

    /**
     * Same slide and fade, but it runs over 2000 ms, the longest of the fade variants.
     */
    public static void animateSlideFadeIn2000(View view){

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("TranslationX", 800, 0),
                PropertyValuesHolder.ofFloat("Alpha", 0.1f, 1f));

        objectAnimator.setDuration(2000);
        objectAnimator.start();
    }
}
