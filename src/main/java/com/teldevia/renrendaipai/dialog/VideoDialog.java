/*
 * Shows a full-width dialog that neither Back nor an outside tap can close, built around a video
 * preview: a picture in videoPic, a tappable video area and a delete icon. createView inflates the
 * layout, stores the views and starts loading a fixed remote preview picture. setListeners then
 * wires the video area and the delete icon, so it depends on createView having filled those
 * fields. Each tap goes to the listener stored by setOnBtnClickListeners, and a null listener
 * makes that tap dismiss the dialog.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.model.ApplyExtraPackageModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;

public class VideoDialog extends BaseDialog2<VideoDialog> {
    /**
     * These stay null until setOnBtnClickListeners sets them, and a null video or delete listener
     * makes that tap dismiss the dialog.
     */
    protected DialogClickListener videoClickListener;
    protected DialogClickListener deleteClickListener;
    protected DialogClickListener defaultClickListener;

    private RelativeLayout topLayout;
    private FrameLayout videoLayout;
    private ImageView deleteImage;
    private ImageView playImage;
    private SquareAvatarImageView videoPic;

    private ApplyExtraPackageModel extraPackage;

    /**
     * The pattern "0" prints no fraction digits and rounds half-even, so 12.6 gives "13" and 2.5
     * gives "2".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0");


    public VideoDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        // Both are off, so the dialog can only be closed by the handlers in setListeners or by the
        // caller.
        setCancelable(false);
        View inflate = View.inflate(context, R.layout.dialog_video, null);
        topLayout = (RelativeLayout) ViewFinder.find(inflate,R.id.show_top);
        videoLayout = (FrameLayout)ViewFinder.find(inflate,R.id.lay_video);
        videoPic = (SquareAvatarImageView) ViewFinder.find(inflate,R.id.img_video_pic);
        deleteImage = (ImageView) ViewFinder.find(inflate,R.id.img_delete);
        playImage = (ImageView)ViewFinder.find(inflate,R.id.img_btn);
        // The preview comes from a fixed address rather than a caller argument. Glide loads it
        // asynchronously, so videoPic is empty until the download finishes.
        Glide.with(context).load("https://cdn.example/ppspfmt.jpg").into(videoPic);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5.0f)));
        return inflate;
    }

    @Override
    public void setListeners() {

        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The whole video area is the tap target. A stored listener takes the tap alone
                // and the dialog stays open unless that listener dismisses it.
                if(videoClickListener != null)
                    videoClickListener.onClick();
                else
                    dismiss();
            }
        });
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The dismiss runs only when no delete listener is stored.
                if(deleteClickListener != null)
                    deleteClickListener.onClick();
                else
                    dismiss();
            }
        });

    }






    // One listener sets the default one; two set video and delete; three set all.
    public void setOnBtnClickListeners(DialogClickListener... onBtnClickLs) {
        // An empty call or more than three listeners throw. Fields that the chosen length does not
        // cover keep their earlier values, and null entries send that view back to the dismiss
        // fallback.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length >3)
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");

        if (onBtnClickLs.length == 1) {
            this.defaultClickListener = onBtnClickLs[0];
        }else if (onBtnClickLs.length == 2) {
            this.videoClickListener = onBtnClickLs[0];
            this.deleteClickListener = onBtnClickLs[1];
        }else if (onBtnClickLs.length == 3) {
            this.videoClickListener = onBtnClickLs[0];
            this.deleteClickListener = onBtnClickLs[1];
            this.defaultClickListener = onBtnClickLs[2];
        }
    }

}
