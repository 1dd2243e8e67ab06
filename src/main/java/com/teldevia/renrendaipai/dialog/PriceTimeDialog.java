/*
 * Builds a dialog from the all_dialog3 layout with a price, a time and one more text line, plus a
 * top image and two buttons, and installs an animator and a decorator. Outside touches and the
 * back key do not cancel it. setListeners sends button1 clicks to firstListener and button2 clicks
 * to secondListener, and dismisses when the slot is null. The text setters parse their input as
 * HTML. Like every setter here, they use view fields that exist only after createView.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PriceTimeDialog extends BaseDialog2<PriceTimeDialog> {

    private TextView priceView;
    private TextView timeView;
    private TextView pfView;
    private ImageView topImageView;
    private Button button1;
    private Button button2;

    /**
     * Filled by setButtonListeners. Button clicks read them when they happen.
     */
    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;

    public PriceTimeDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());
        View inflate = View.inflate(context, R.layout.all_dialog3, null);
        priceView = ViewFinder.find(inflate, R.id.txt_price);
        timeView = ViewFinder.find(inflate, R.id.txt_time);
        pfView = ViewFinder.find(inflate, R.id.txt_pf);
        topImageView = ViewFinder.find(inflate, R.id.top_img);
        button1 = ViewFinder.find(inflate, R.id.button1);
        button2 = ViewFinder.find(inflate, R.id.button2);

        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5f)));
        return inflate;
    }

    @Override
    public void setListeners() {
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reading the field inside the click keeps later setButtonListeners calls
                // effective.
                DialogClickListener dialogClickListener = firstListener;
                if (dialogClickListener != null) {
                    dialogClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DialogClickListener dialogClickListener = secondListener;
                if (dialogClickListener != null) {
                    dialogClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * The number of listeners decides the slots. Two set button1's and button2's listeners. One
     * sets only thirdListener. Three set both button listeners and thirdListener. Lengths other
     * than 1 to 3 throw IllegalStateException, and slots the call does not cover keep their
     * earlier value.
     */
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        } else if (onBtnClickLs.length == 1) {
            this.thirdListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            this.firstListener = onBtnClickLs[0];
            this.secondListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            this.firstListener = onBtnClickLs[0];
            this.secondListener = onBtnClickLs[1];
            this.thirdListener = onBtnClickLs[2];
        }
    }

    /**
     * GONE removes the image from layout, and this class has no method that shows it again.
     */
    public PriceTimeDialog hideTopImage() {
        topImageView.setVisibility(View.GONE);
        return this;
    }

    /**
     * 设置顶部上的图标
     */
    public PriceTimeDialog setTopImage(Drawable drawable) {
        // Replaces the layout's image. Passing null clears the ImageView.
        topImageView.setImageDrawable(drawable);
        return this;
    }

    public PriceTimeDialog setPrice(String price) {
        // Parsed as HTML, so the caller can color parts of the price with font tags. Literal < or
        // & must be escaped.
        priceView.setText(Html.fromHtml(price));
        return this;
    }

    public PriceTimeDialog setPfText(String pf) {
        pfView.setText(Html.fromHtml(pf));
        return this;
    }

    public PriceTimeDialog setTime(String time) {
        timeView.setText(Html.fromHtml(time));
        return this;
    }


    /**
     * Plain text, unlike the setters above, which parse HTML.
     */
    public PriceTimeDialog setButton1Text(String btn1) {
        button1.setText(btn1);
        return this;
    }

    public PriceTimeDialog setButton2Text(String btn2) {
        button2.setText(btn2);
        return this;
    }

}
