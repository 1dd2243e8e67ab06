/*
 * Shows a dialog with a QR code image, a WeChat ID, a nickname and copy, download and close
 * controls. createView inflates the layout and caches the views that setListeners and the setters
 * use, so it must run before any of them. Each control runs the listener registered through
 * setButtonListeners, or dismisses the dialog if that slot is null. Content is pushed in from
 * outside through setNickName, setWeChat and loadQrCode.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CustomerWeChatDialog extends BaseDialog2<CustomerWeChatDialog> {

    private TextView copyText;
    private TextView downloadText;
    private ImageView closeImage;
    private ImageView qrCodeImage;
    private TextView weChatText;
    private TextView nickNameText;
    /**
     * These listeners start null, and a null listener makes its control dismiss the dialog instead
     * of calling out.
     */
    protected DialogClickListener copyListener;
    protected DialogClickListener downloadListener;
    protected DialogClickListener closeListener;


    public CustomerWeChatDialog(Context context) {
        super(context);
    }


    @Override
    public View createView() {
        widthScale(1f);
        // Touches outside do not close the dialog; setCancelable is not called here, so whether
        // the back key cancels depends on BaseDialog2.
        setCanceledOnTouchOutside(false);
        View v = View.inflate(context, R.layout.dialog_customer_weixin, null);
        qrCodeImage = ViewFinder.find(v, R.id.img_qrcode);
        weChatText = ViewFinder.find(v, R.id.txt_weChat);
        copyText = ViewFinder.find(v, R.id.txt_copy);
        downloadText = ViewFinder.find(v, R.id.txt_download);
        closeImage = ViewFinder.find(v, R.id.img_del);
        nickNameText = ViewFinder.find(v, R.id.txt_nickName);
        // The background is a fully transparent fill (alpha 00) with a 5 dp corner radius
        // converted to pixels, so any visible color comes from the inflated layout.
        v.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return v;
    }

    @Override
    public void setListeners() {
        copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each click is first handed to VdsAgent together with the listener instance,
                // before the dialog's own handling.
                VdsAgent.onClick(this, v);
                // Once a copy listener is set, the dialog no longer dismisses itself on this
                // click; the listener must close it if that is wanted.
                if (copyListener != null) {
                    copyListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

        downloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (downloadListener != null) {
                    downloadListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (closeListener != null) {
                    closeListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setNickName(String nickName) {
        nickNameText.setText(nickName);
    }

    // One listener is the close listener; two are copy and download; three are copy, download and close.
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Zero or more than three listeners throws IllegalStateException before any slot changes.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        // Only the slots for the given count are assigned; e.g. calling with (a, b) and later with
        // (c) leaves copy = a and download = b and sets close = c.
        if (onBtnClickLs.length == 1) {
            closeListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            copyListener = onBtnClickLs[0];
            downloadListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            copyListener = onBtnClickLs[0];
            downloadListener = onBtnClickLs[1];
            closeListener = onBtnClickLs[2];
        }

    }

    public void loadQrCode(String imgUrl) {
        // Glide shows the bundled logo placeholder until the image at imgUrl loads into the QR
        // code view.
        Glide.with(context).load(imgUrl).placeholder(R.mipmap.logo_station).into(qrCodeImage);
    }

    public void setWeChat(String weChat) {
        // A fixed label is prepended; a null weChat becomes the text null through string
        // concatenation.
        weChatText.setText("微信号:" + weChat);
    }
}
