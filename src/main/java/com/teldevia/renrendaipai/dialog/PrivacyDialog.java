/*
 * Shows a privacy consent dialog that neither the back key nor an outside touch can cancel, with
 * an OK button, a cancel text and two link texts. createView inflates the layout, stores the views
 * and wires the two links. setListeners wires the OK and cancel controls, so it needs createView
 * to have run first. Each link builds an Intent for AoTuWebviewActivity with a title extra and a
 * URL extra, starts it, then closes this dialog. OK and cancel go to the listeners stored by
 * setButtonListeners, or dismiss when none is stored.
 */
package com.teldevia.renrendaipai.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.mywebview.AoTuWebviewActivity;

public class PrivacyDialog extends BaseDialog2<PrivacyDialog> {

    private TextView titleText;
    private TextView privacyLinkText;
    private TextView agreementLinkText;
    private TextView cancelText;
    private Button okButton;
    protected DialogClickListener okClickListener;
    protected DialogClickListener cancelClickListener;
    protected DialogClickListener thirdClickListener;

    public PrivacyDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(1.0f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View inflate = View.inflate(context, R.layout.privacy_dialog, null);
        titleText = (TextView) ViewFinder.find(inflate, R.id.txt1);
        privacyLinkText = (TextView) ViewFinder.find(inflate, R.id.txt3);
        agreementLinkText = (TextView) ViewFinder.find(inflate, R.id.txt4);
        cancelText = (TextView) ViewFinder.find(inflate, R.id.txt_btn_no);
        okButton = (Button) ViewFinder.find(inflate, R.id.button_ok);
        inflate.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5.0f)));

        // Links are wired in createView rather than setListeners, and each one opens the policy
        // page and closes this dialog.
        privacyLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = "示例应用隐私政策";
                // The "?mask=false" query is appended to the page address and reaches the web
                // activity inside the "url" extra.
                String url = "https://m.app.example/pages/common/privacyPolicy.jsp" + "?mask=false";
                // The Intent carries no FLAG_ACTIVITY_NEW_TASK, so context must be an Activity for
                // startActivity to open the page.
                Intent mIntent_party = new Intent(context, AoTuWebviewActivity.class);
                mIntent_party.putExtra("title", title);
                mIntent_party.putExtra("url", url);
                context.startActivity(mIntent_party);
                // The dialog is dismissed after the activity is started, so it is no longer
                // showing when the user returns from the page.
                dismiss();
            }
        });

        agreementLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title = "示例应用用户协议";
                String url = "https://m.app.example/pages/common/agreement_register_fit.jsp" + "?mask=false";
                Intent mIntent_party = new Intent(context, AoTuWebviewActivity.class);
                mIntent_party.putExtra("title", title);
                mIntent_party.putExtra("url", url);
                context.startActivity(mIntent_party);
                dismiss();
            }
        });
        return inflate;
    }


    @Override
    public void setListeners() {

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time. With no OK listener stored, the button only closes the
                // dialog and does nothing else.
                if (okClickListener != null) {
                    okClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    // One listener fills only the last slot; two or three fill the slots in order.
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Zero or more than three listeners throw IllegalStateException. With two, the first
        // handles OK and the second handles cancel, so setButtonListeners(accept, decline) makes
        // the OK button call accept.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        if (onBtnClickLs.length == 1) {
            thirdClickListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            okClickListener = onBtnClickLs[0];
            cancelClickListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            okClickListener = onBtnClickLs[0];
            cancelClickListener = onBtnClickLs[1];
            thirdClickListener = onBtnClickLs[2];
        }
    }
}
