/*
 * Shows a verification-code dialog with an amount, a phone number, a resend control with a 60
 * second countdown, a code input mirrored into six single-character boxes, and submit and close
 * controls. createView inflates the layout, caches every view, attaches codeWatcher to the input
 * and builds the timer, so it must run before setListeners, setAmountAndPhone or getCode. Each
 * edit flows from the input through codeWatcher into code and then updateDigits. setAmountAndPhone
 * starts the countdown that CodeCountDownTimer renders on the resend control.
 */
package com.teldevia.renrendaipai.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevia.renrendaipai.R;
import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.ui.dialog.custom.util.ViewFinder;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PhoneCodeDialog extends BaseDialog2<PhoneCodeDialog> {

    private TextView resendText;
    private TextView amountText;
    private TextView phoneText;
    private Button submitButton;
    private ImageView closeImage;
    /**
     * Built once in createView and started only by setAmountAndPhone.
     */
    private CodeCountDownTimer countDownTimer;
    private TextView digit1Text;
    private TextView digit2Text;
    private TextView digit3Text;
    private TextView digit4Text;
    private TextView digit5Text;
    private TextView digit6Text;
    /**
     * Holds the full current text of codeInput, copied by codeWatcher on each edit; it stays null
     * until the first edit.
     */
    private String code;
    private EditText codeInput;
    protected DialogClickListener closeListener;
    protected DialogClickListener resendListener;
    protected DialogClickListener submitListener;


    public PhoneCodeDialog(Context context) {
        super(context);
    }


    @Override
    public View createView() {
        widthScale(1f);
        setCanceledOnTouchOutside(false);
        // Together with the line above, neither outside touches nor the back key cancel the
        // dialog, so it closes through the close control or code that calls dismiss.
        setCancelable(false);
        setAnimator(new DialogAnimator());
        View v = View.inflate(context, R.layout.dialog_phone_code, null);
        closeImage = ViewFinder.find(v, R.id.img_del);
        resendText = ViewFinder.find(v, R.id.txt_time);
        amountText = ViewFinder.find(v, R.id.txt_amount);
        phoneText = ViewFinder.find(v, R.id.txt_phone);
        codeInput = ViewFinder.find(v, R.id.edit_code);
        // Every later change to the input, including a programmatic setText, reaches
        // afterTextChanged and redraws the digit boxes.
        codeInput.addTextChangedListener(codeWatcher);
        submitButton = ViewFinder.find(v, R.id.btn_submit);
        digit1Text = ViewFinder.find(v, R.id.txt_1);
        digit2Text = ViewFinder.find(v, R.id.txt_2);
        digit3Text = ViewFinder.find(v, R.id.txt_3);
        digit4Text = ViewFinder.find(v, R.id.txt_4);
        digit5Text = ViewFinder.find(v, R.id.txt_5);
        digit6Text = ViewFinder.find(v, R.id.txt_6);

        // 60 * 1000 gives 60 000 ms in total with a tick every 1 000 ms, so the label counts down
        // about once per second before onFinish.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);

        v.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.parseColor("#00000000"), dpToPx(5)));
        return v;
    }

    @Override
    public void setListeners() {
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

        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Resend has no dismiss fallback: with no resendListener the click does nothing
                // beyond the VdsAgent call.
                if (resendListener != null) {
                    resendListener.onClick();
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Submit likewise does nothing without a listener; a listener can read the entered
                // code through getCode.
                if (submitListener != null) {
                    submitListener.onClick();
                }
            }
        });
    }

    public String getCode() {
        // Surrounding whitespace is trimmed, so an input of " 123456 " yields 123456, and an empty
        // input yields an empty string.
        return codeInput.getText().toString().trim();
    }

    public void setAmountAndPhone(String amount, String phone) {
        // Both labels are fixed text wrapped around the given values, which are concatenated
        // as-is.
        amountText.setText("提现金额：¥" + amount);
        phoneText.setText("为保证资金安全，已向" + phone + "发送验证码");
        // Each call starts the countdown, so filling in these labels is also what begins the
        // resend lockout.
        countDownTimer.start();
    }

    class CodeCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After the countdown ends, the resend control shows a fixed retry label and accepts
            // clicks again.
            resendText.setText("重新获取");
            resendText.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is cleared on every tick, so resend clicks are refused while the
            // countdown runs.
            resendText.setClickable(false);
            // Integer division truncates: 59 400 ms left shows 59s, and anything under 1 000 ms
            // shows 0s.
            resendText.setText(millisUntilFinished / 1000 + "s");
        }
    }

    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The whole current text is stored rather than the changed part, so deletions shrink
            // code as well.
            code = s.toString();
            updateDigits();
        }
    };

    // Shows each typed character of the code in its own box.
    void updateDigits() {
        char[] arr = code.toCharArray();
        // Clearing all six boxes first handles deletions: going from 1234 to 12 leaves boxes three
        // and four empty.
        digit1Text.setText("");
        digit2Text.setText("");
        digit3Text.setText("");
        digit4Text.setText("");
        digit5Text.setText("");
        digit6Text.setText("");
        // Characters after the sixth match no branch and are not shown; e.g. 1234567 fills the
        // boxes with 1 to 6 and drops the 7.
        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                digit1Text.setText(String.valueOf(arr[0]));
            } else if (i == 1) {
                digit2Text.setText(String.valueOf(arr[1]));
            } else if (i == 2) {
                digit3Text.setText(String.valueOf(arr[2]));
            } else if (i == 3) {
                digit4Text.setText(String.valueOf(arr[3]));
            } else if (i == 4) {
                digit5Text.setText(String.valueOf(arr[4]));
            } else if (i == 5) {
                digit6Text.setText(String.valueOf(arr[5]));
            }
        }
    }

    // One listener is the submit listener; two are close and resend; three are close, resend and submit.
    public void setButtonListeners(DialogClickListener... onBtnClickLs) {
        // Zero or more than three listeners throws IllegalStateException before any slot changes.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        // Slots outside the given count keep their earlier values; e.g. (a, b) and then (c) leaves
        // close = a and resend = b and sets submit = c.
        if (onBtnClickLs.length == 1) {
            submitListener = onBtnClickLs[0];
        } else if (onBtnClickLs.length == 2) {
            closeListener = onBtnClickLs[0];
            resendListener = onBtnClickLs[1];
        } else if (onBtnClickLs.length == 3) {
            closeListener = onBtnClickLs[0];
            resendListener = onBtnClickLs[1];
            submitListener = onBtnClickLs[2];
        }

    }
}
