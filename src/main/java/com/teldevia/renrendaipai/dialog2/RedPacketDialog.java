/*
 * Full-width red-packet dialog built from dialog_chai_two, shown with an animator and a decorator.
 * It holds an exit text, a show_top_2 image and two text views for the amount and its message.
 * createView finds these views, and setListeners routes the exit text to primaryListener and the
 * image to secondaryListener, each dismissing when its listener is unset. showRedPacket fills in
 * the two texts and, like setListeners, relies on createView having assigned the views first.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;

/**
 * 拆红包2
 */
public class RedPacketDialog extends BaseDialog2<RedPacketDialog> {


    protected DialogClickListener primaryListener;
    protected DialogClickListener secondaryListener;
    protected DialogClickListener tertiaryListener;

    /**
     * All four views stay null until createView runs.
     */
    private TextView exitText,couponMoneyText,couponMessageText;
    private ImageView showTopButton;

    /**
     * Pattern "0" keeps no fraction digits. DecimalFormat rounds half-even by default, so 12.5
     * shows as "12" and 13.5 as "14".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0");

    public RedPacketDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0F);
        setCanceledOnTouchOutside(false);

        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());

        View inflate = View.inflate(context, R.layout.dialog_chai_two, null);
        exitText = (TextView) ViewFinder.find(inflate, R.id.tv_exit);
        couponMoneyText = (TextView) ViewFinder.find(inflate, R.id.coupon_money);
        couponMessageText = (TextView) ViewFinder.find(inflate, R.id.coupon_message);
        showTopButton = (ImageView) ViewFinder.find(inflate, R.id.show_top_2);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return inflate;
    }

    @Override
    public void setListeners() {

        // The exit text is the primary target here, so a primaryListener replaces its default
        // dismiss.
        exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if(primaryListener != null) {
                    primaryListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
        // Without a secondaryListener, the show_top_2 image just closes the dialog.
        showTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if(secondaryListener != null) {
                    secondaryListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

    }

    /**
     * 设置按钮数量和点击事件
     */
    public void setButtons(DialogClickListener... onBtnClickLs) {
        // Same slot rules as the other dialogs: one listener fills only tertiaryListener, while
        // two or three fill primaryListener and secondaryListener in order.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }

        if (onBtnClickLs.length == 1) {
            tertiaryListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            primaryListener = onBtnClickLs[0];
            secondaryListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            primaryListener = onBtnClickLs[0];
            secondaryListener = onBtnClickLs[1];
            tertiaryListener = onBtnClickLs[2];
        }
    }


    /**
     * money must be a decimal string. A null value makes Double.valueOf throw
     * NullPointerException, and text such as "abc" throws NumberFormatException, before either
     * text view is changed.
     */
    public void showRedPacket(String money,String redPacketType) {
        // Only the large amount is rounded: "12.60" parses to 12.6 and displays as "13".
        couponMoneyText.setText(moneyFormat.format(Double.valueOf(money)));
        // The sentence embeds the raw money string. With "12.60", the message reads 12.60 while
        // the amount view above shows 13.
        couponMessageText.setText("恭喜你获得了" + money + "元现金红包"+",你可以去交易记录里查看具体详情！");
    }
}
