/*
 * Shows a coupon-award dialog with a formatted amount and a message chosen by coupon type.
 * createView inflates the coupon layout and stores the exit text, amount, message and top image
 * views. setListeners() wires the exit text to firstListener and the top image to secondListener,
 * falling back to dismiss when either is null. Callers supply listeners through the varargs
 * setListeners and content through showCoupon. Only outside touches are disabled here;
 * cancelability is not changed in this class.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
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
import java.text.DecimalFormat;

public class CouponOldDialog extends BaseDialog2<CouponOldDialog> {

    private TextView exitText;
    private TextView moneyText;
    private TextView messageText;
    private ImageView topImage;
    /**
     * Pattern "0" prints no fraction digits, so amounts are rounded to whole units with
     * DecimalFormat's default HALF_EVEN mode: "12.5" becomes 12, "13.5" becomes 14 and "99.99"
     * becomes 100.
     */
    private DecimalFormat moneyFormat=new DecimalFormat("0");

    public CouponOldDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setAnimator(new DialogAnimator());
        setDecorator(new DialogDecorator());
        View inflate = View.inflate(context, R.layout.dialog_coupon_old, null);
        // These lookups must happen here, because setListeners and showCoupon use the fields and
        // would throw on null if the view were not built yet.
        exitText= (TextView) ViewFinder.find(inflate,R.id.tv_exit);
        moneyText=(TextView) ViewFinder.find(inflate,R.id.coupon_money);
        messageText=(TextView) ViewFinder.find(inflate,R.id.coupon_message);
        topImage=(ImageView) ViewFinder.find(inflate,R.id.show_top_2);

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
                // A set listener replaces the default dismissal, so it has to close the dialog
                // itself when that is wanted.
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
        // Accepts one to three listeners and throws IllegalStateException otherwise. A single
        // listener only sets thirdListener, which leaves the exit and top click behaviour
        // unchanged.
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


    public void showCoupon(String money,String type ){
        // Double.valueOf throws for text that is not a number, such as "" or "abc". The catch then
        // shows the raw string after the currency sign, so "abc" gives ￥abc.
        try {
            moneyText.setText("￥" + moneyFormat.format(Double.valueOf(money)));
        }catch (Exception e){
            moneyText.setText("￥" + money);
        }
        String strmessage="";
        // Putting the literal on the left keeps a null type from throwing; null, or any value
        // other than "1" or "2", falls to the generic gift-package message. Each message embeds
        // the raw money string, not the rounded one, so "12.5" shows ￥12 above a message saying
        // 12.5.
        if ("1".equals(type)){
            strmessage="恭喜你获得了"+money+"元的超值抵现券,可抵扣套餐金额,赶紧去看看吧~";
        }else if ("2".equals(type)){
            strmessage="恭喜你获得了"+money+"元的超值赔付券,可提高套餐赔付金额,赶紧去看看吧~";
        }else {
            strmessage="恭喜你获得了"+money+"元的超值优惠券礼包，赶紧去看看吧~";
        }

        messageText.setText(strmessage);
    }


}
