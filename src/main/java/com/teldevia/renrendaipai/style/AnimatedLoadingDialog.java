/*
 * Dialog showing the customprogressdialog layout, with its loading image cycling through three
 * drawables at 300 ms each and looping without end.
 */
package com.teldevia.renrendaipai.style;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.teldevia.renrendaipai.R;

public class AnimatedLoadingDialog extends Dialog{

    private View contentView;
    private ImageView loadingImage;
    private AnimationDrawable frameAnimation;

   @SuppressLint("NewApi")
    public AnimatedLoadingDialog(Context context){
        super(context, R.style.Base_Theme_AppCompat_Dialog);

        contentView = LayoutInflater.from(context).inflate(R.layout.customprogressdialog,null);
        loadingImage =(ImageView) contentView.findViewById(R.id.loadingImageView);

        // The animation is built in code and set as the image background. setBackground needs API
        // 16, which the NewApi suppression on the constructor covers.
        frameAnimation = new AnimationDrawable();
        frameAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.yuan1), 300);
        frameAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.yuan2), 300);
        frameAnimation.addFrame(getContext().getResources().getDrawable(R.drawable.yuan3), 300);
        frameAnimation.setOneShot(false);
        loadingImage.setBackground(frameAnimation);

        // The animation starts here, before setContentView and before any show call, and nothing
        // in this class stops it.
        if (frameAnimation != null && !frameAnimation.isRunning()) {
            frameAnimation.start();
        }

        this.setContentView(contentView);
    }
}
