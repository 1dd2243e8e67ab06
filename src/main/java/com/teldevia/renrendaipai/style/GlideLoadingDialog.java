/*
 * Dialog showing the progress_c_dialog layout, whose loading image Glide fills with the bidquary
 * drawable.
 */
package com.teldevia.renrendaipai.style;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldevia.renrendaipai.R;

public class GlideLoadingDialog extends Dialog{

    private View contentView;
    private ImageView loadingImage;

   @SuppressLint("NewApi")
    public GlideLoadingDialog(Context context){
        super(context, R.style.Base_Theme_AppCompat_Dialog);

        contentView = LayoutInflater.from(context).inflate(R.layout.progress_c_dialog,null);
        loadingImage =(ImageView) contentView.findViewById(R.id.loadingImageView);

        // The load goes through Glide and is tied to the passed context.
        // DiskCacheStrategy.RESOURCE keeps the decoded result in Glide's disk cache, so later
        // dialogs can reuse it instead of decoding the drawable again.
        Glide.with(context)
                .load(R.drawable.bidquary)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(loadingImage);

        this.setContentView(contentView);
    }
}
