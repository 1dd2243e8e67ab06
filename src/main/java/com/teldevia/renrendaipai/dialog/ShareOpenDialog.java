package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.OnBtnClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.utils.ShapeUtils;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.utils.ViewFinder;
import com.teldevia.renrendaipai.ui.dialog.enter.EnterAnimation;
import com.teldevia.renrendaipai.ui.dialog.exit.ExitAnimation;

/**
 * Dialog with an open image and a top image; each tap runs its listener or dismisses the dialog.
 */
public class ShareOpenDialog extends BaseDialog2<ShareOpenDialog> {

    private ImageView openImage;
    private ImageView topImage;

    public ShareOpenDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        showAnim(new EnterAnimation());
        dismissAnim(new ExitAnimation());
        // Both images must be found here, because bindClicks sets listeners on them.
        View inflate = View.inflate(context, R.layout.dialog_coupon_share_chai, null);
        openImage= (ImageView) ViewFinder.find(inflate,R.id.share_open);
        topImage= (ImageView) ViewFinder.find(inflate,R.id.show_top_2);

        // Transparent fill with 5dp corners; the layout provides everything that shows.
        inflate.setBackgroundDrawable(ShapeUtils.roundedRect(0x00000000, dp2px(5)));

        return inflate;
    }

    protected OnBtnClickListener firstListener;
    protected OnBtnClickListener secondListener;
    protected OnBtnClickListener thirdListener;

    @Override

    public void bindClicks() {
        openImage.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View v) {
                if (firstListener != null) {
                    firstListener.onBtnClick();
                } else {
                    dismiss();
                }

            }
        });
        topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            
            public void onClick(View view) {
                if (secondListener != null) {
                    secondListener.onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Length outside one to three throws. One listener sets only thirdListener, which is never
     * invoked here, so both taps still dismiss; pass two to handle the open and top taps.
     */
    public void setListeners(OnBtnClickListener... onBtnClickLs) {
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
