/*
 * Shows an order summary with price, time and payment text, a close icon and a confirm button,
 * using DialogAnimator and DialogDecorator. Neither the back key nor an outside touch can cancel
 * it. createView inflates the layout and stores the views, and setListeners and bindInfo write to
 * those stored views, so both need createView to have run first. The close icon dismisses
 * directly. The confirm button goes to the listener from setButtonListeners and falls back to
 * dismissing.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.graphics.Color;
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
public class OrderDialog extends BaseDialog2<OrderDialog> {
    private TextView priceText;
    private TextView timeText;
    private TextView payText;
    private ImageView closeImage;
    private Button confirmButton;
    protected DialogClickListener firstClickListener;
    protected DialogClickListener secondClickListener;
    protected DialogClickListener confirmClickListener;

    public OrderDialog(Context context) {
        super(context);

    }


    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());

        View inflate = View.inflate(context, R.layout.dialog_order, null);
        priceText = (TextView) ViewFinder.find(inflate, R.id.txt_price);
        timeText = (TextView) ViewFinder.find(inflate, R.id.txt_time);
        payText = (TextView) ViewFinder.find(inflate, R.id.txt_pay);
        closeImage = (ImageView) ViewFinder.find(inflate, R.id.img_del);
        confirmButton = (Button) ViewFinder.find(inflate, R.id.button);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5.0f)));
        return inflate;
    }


    @Override
    public void setListeners() {

        // Close ignores every stored listener and always dismisses, so callers cannot intercept it
        // through setButtonListeners.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so a confirm listener stored after setListeners still
                // runs. With none stored, the button just closes the dialog.
                if (confirmClickListener != null) {
                    confirmClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    // One listener fills only the last slot; two or three fill the slots in order.
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Passing one listener sets only confirmClickListener, which is the slot the confirm
        // button reads. For example, setButtonListeners(l) makes a confirm click call l instead of
        // dismissing.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            confirmClickListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            firstClickListener = onBtnClickLs[0];
            secondClickListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            firstClickListener = onBtnClickLs[0];
            secondClickListener = onBtnClickLs[1];
            confirmClickListener = onBtnClickLs[2];
        }
    }

    /**
     * The strings are shown exactly as given, with no formatting here, so callers must format
     * price and time before calling.
     */
    public void bindInfo(String price, String time, String pay) {
        priceText.setText(price);
        timeText.setText(time);
        payText.setText(pay);
    }
}
