/*
 * Loading dialog whose layout holds a spinner image and a message text, with one static instance
 * shared across calls. show(Context) builds a centred, non-cancelable dialog in the
 * CustomProgressDialog style, stores it and returns it for the caller to display. onStart
 * registers any dialog whose layout has the spinner image, and onStop clears the reference only if
 * it still points to the dialog being stopped.
 */
package com.teldevia.renrendaipai.style;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;

public class LoadingDialog extends Dialog{

    /**
     * Holds the dialog most recently created by show() or shown with its spinner, until it
     * stops. setMessage and onWindowFocusChanged act on this instance, not on `this`, while it is
     * set.
     */
    private static LoadingDialog sInstance = null;
    /**
     * Set only by the one-argument constructor; the themed constructor leaves it null.
     */
    private Context context = null;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, int theme){
        super(context, theme);
    }

    public static LoadingDialog show(Context context)
    {
        sInstance = new LoadingDialog(context, R.style.CustomProgressDialog);
        sInstance.setContentView(R.layout.customprogressdialog);
        sInstance.getWindow().getAttributes().gravity = Gravity.CENTER;
        sInstance.setCancelable(false);
        return sInstance;
    }

    /**
     * [Summary] 设置提示文字
     */
    public LoadingDialog setMessage(String strMessage)
    {
        LoadingDialog target = (sInstance != null) ? sInstance : this;
        TextView tvMsg = (TextView)target.findViewById(R.id.id_tv_loadingmsg);

        // If the layout has no message view, nothing changes, but the target is still returned for
        // chaining.
        if (tvMsg != null)
        {
            tvMsg.setText(strMessage);
        }

        return target;
    }

    public LoadingDialog setTitle(String strTitle)
    {
        return (sInstance != null) ? sInstance : this;
  }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (findViewById(R.id.loadingImageView) != null)
        {
            sInstance = this;
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (sInstance == this)
        {
            sInstance = null;
        }
    }

    /**
     * [Summary] 重写onWindowFocusChanged
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // hasFocus is not checked, so the spinner is started on both gaining and losing focus. The
        // cast requires the image background to be an AnimationDrawable.
        if (sInstance == null)
        {
            return;
        }

        ImageView imageView = (ImageView)sInstance.findViewById(R.id.loadingImageView);

        AnimationDrawable spinner = (AnimationDrawable)imageView.getBackground();

        spinner.start();
    }

}
