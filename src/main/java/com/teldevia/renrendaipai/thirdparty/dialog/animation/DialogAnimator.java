package com.teldevia.renrendaipai.thirdparty.dialog.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The show animation of a BaseDialog2: the content fades in while growing to its full size.
 */
public class DialogAnimator {
    public void play(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f));
        set.setDuration(300);
        set.start();
    }
}
