/*
 * Shows a non-cancelable dialog announcing a winning bid, with an exit text and a top image as its
 * two click targets. createView inflates the layout and caches the three views in fields.
 * setListeners() then attaches click handlers that read firstListener and secondListener only at
 * click time, so the varargs setListeners can fill them before or after the handlers are attached.
 * showBidNumber and setListeners() both need createView to have run first, because the views are
 * assigned only there.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;
public class BidWinDialog2 extends BaseDialog2<BidWinDialog2> {

    private TextView exitText;
    private TextView shareText;
    private ImageView topImage;

    public BidWinDialog2(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        // Together with setCancelable(false), this stops outside taps and cancel requests from
        // closing the dialog, so the two click handlers below are the ways this class dismisses
        // it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());
        View inflate = View.inflate(context, R.layout.dialog_custom_base, null);
        exitText= (TextView) ViewFinder.find(inflate,R.id.tv_exit);
        shareText= (TextView) ViewFinder.find(inflate,R.id.shar_txt);
        topImage=(ImageView) ViewFinder.find(inflate,R.id.show_top_2);

        // Fills the root view with a rounded rectangle whose colour 0x00000000 is fully
        // transparent in ARGB, so only the layout's own content shows.
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(0x00000000, dpToPx(5)));

        return inflate;
    }

    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;

    @Override
    
    public void setListeners() {
        exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View v) {
                // A set listener replaces the default dismissal entirely, so the listener must
                // call dismiss itself if the dialog should close.
                if (firstListener != null) {
                    firstListener.onClick();
                } else {
                    dismiss();
                }

            }
        });
        topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View v) {
                if (secondListener != null) {
                    secondListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setListeners(DialogClickListener... onBtnClickLs) {
        // Accepts one to three listeners; zero or more than three throws IllegalStateException.
        // With one argument only thirdListener changes, so both click targets keep their previous
        // behaviour. With two, the exit and top handlers get them in that order and thirdListener
        // is left as it was.
        if (onBtnClickLs.length < 1||onBtnClickLs.length>3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            thirdListener = onBtnClickLs[0];

        } else if (onBtnClickLs.length == 2) {
            firstListener = onBtnClickLs[0];
            secondListener = onBtnClickLs[1];

        } else if (onBtnClickLs.length == 3) {
            firstListener = onBtnClickLs[0];
            secondListener = onBtnClickLs[1];
            thirdListener = onBtnClickLs[2];
        }
    }

    public void showBidNumber(String bidnumber){
        // The bid number is joined into the markup before Html.fromHtml parses it, so the sentence
        // renders with one coloured span from the font tag.
        shareText.setText(Html.fromHtml("恭喜您编号为"+ bidnumber +"的标书中标啦!发到朋友圈炫耀一下，有机会赢取<font color='#FDED3D'>免单</font>大奖哦~"));
    }
}
