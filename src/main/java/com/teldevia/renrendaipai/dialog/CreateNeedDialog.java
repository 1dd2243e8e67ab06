/*
 * Shows a non-cancelable information dialog with four fixed tips about publishing a bid, a close
 * image and an OK button. createView inflates the layout, finds the six views and fills all four
 * tips with HTML in which font tags colour key phrases. setListeners() then binds the close image
 * to firstListener and the OK button to secondListener, and each falls back to dismiss when its
 * listener is null. An animator is set, but no decorator.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
public class CreateNeedDialog extends BaseDialog2<CreateNeedDialog> {

    private Button okButton;
    private ImageView closeImage;
    private TextView tip1Text;
    private TextView tip2Text;
    private TextView tip3Text;
    private TextView tip4Text;

    public CreateNeedDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        // With outside taps and cancel both disabled, the close image and the OK button are the
        // ways this class closes the dialog.
        setCancelable(false);
        setAnimator(new DialogAnimator());
        View inflate = View.inflate(context, R.layout.dialog_creatneed, null);
        okButton= (Button) ViewFinder.find(inflate,R.id.ok_btn);
        closeImage=(ImageView)ViewFinder.find(inflate,R.id.img_del);
        tip1Text=(TextView)ViewFinder.find(inflate,R.id.txt_tip1);
        tip2Text=(TextView)ViewFinder.find(inflate,R.id.txt_tip2);
        tip3Text=(TextView)ViewFinder.find(inflate,R.id.txt_tip3);
        tip4Text=(TextView)ViewFinder.find(inflate,R.id.txt_tip4);

        // The tips are set once here, so they are in place as soon as the view exists.
        // Html.fromHtml turns each font tag into a coloured span.
        tip1Text.setText(Html.fromHtml("发布竞价时请设置<font color='#FF8901'>合理的</font>代拍价格和赔付,过低的代拍价格或过高的赔付金额都可能导致没有团队参与竞价。"));
        tip2Text.setText(Html.fromHtml("竞价发布后，团队会在<font color='#FF8901'>24小时内</font>参与竞价。"));
        tip3Text.setText(Html.fromHtml("24小时内如果无团队参与竞价则竞价失败，失败后你需要重新设置发起竞价或者直接选择<font color='#FF8901'>平台定制</font>或者<font color='#FF8901'>团队套餐</font>下单。"));
        tip4Text.setText(Html.fromHtml("团队参与竞价后将在24小时内完成接单，团队接单后平台会为您生成代拍订单，你可到<font color='#FF8901'>【个人中心-代拍订单】</font>查看您的订单。"));

        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(0x00000000, dpToPx(5)));

        return inflate;
    }

    protected DialogClickListener firstListener;
    protected DialogClickListener secondListener;
    protected DialogClickListener thirdListener;

    @Override
    
    public void setListeners() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View v) {
                // A set firstListener replaces the default dismissal, so it must close the dialog
                // itself if needed.
                if (firstListener != null) {
                    firstListener.onClick();
                } else {
                    dismiss();
                }

            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View v) {
                // Without secondListener, OK only dismisses, so a caller that needs to act on
                // confirmation must pass at least two listeners.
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
        // listener only sets thirdListener, so close and OK keep their earlier behaviour.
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

}
