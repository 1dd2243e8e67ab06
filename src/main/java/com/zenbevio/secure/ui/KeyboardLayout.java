package com.zenbevio.secure.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.ValidTimeTextView;

/**
 * The root of a card screen, built in code with the ids of Res.Id; it tells its listener when the
 * soft keyboard opens or closes. This one holds the card sign (bind) form.
 */
public class KeyboardLayout extends LinearLayout {
    public static final int KEYBOARD_SHOW = 1;
    public static final int KEYBOARD_HIDE = 2;

    public interface OnKbdStateListener {
        void onKbdStateChanged(int state);
    }

    private OnKbdStateListener listener;

    public KeyboardLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setId(Res.Id.keyboardLayout);
        setPadding(24, 24, 24, 24);
        build(context);
    }

    public void setOnkbdStateListener(OnKbdStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldh > 0 && h != oldh) {
            listener.onKbdStateChanged(h < oldh ? KEYBOARD_SHOW : KEYBOARD_HIDE);
        }
    }

    protected void build(Context c) {
        LinearLayout cardRow = row(this, 0);
        edit(cardRow, new EditText(c), Res.Id.cardNo, Res.Str.hintCardNo);
        add(cardRow, new ImageView(c), Res.Id.cardNoHelp).setVisibility(GONE);
        LinearLayout bankInfo = row(this, Res.Id.bankInfo);
        bankInfo.setVisibility(GONE);
        add(bankInfo, new TextView(c), Res.Id.bankName);

        LinearLayout bankDetails = column(this, Res.Id.bankDetails);
        bankDetails.setVisibility(GONE);
        edit(row(bankDetails, Res.Id.nameRow), new EditText(c), Res.Id.name, Res.Str.hintName);
        LinearLayout agreementRow = row(bankDetails, Res.Id.agreementRow);
        add(agreementRow, new TextView(c), Res.Id.agreementText);
        add(agreementRow, new ImageView(c), Res.Id.agreementIcon).setVisibility(GONE);
        LinearLayout expiryRow = row(bankDetails, Res.Id.expiryRow);
        add(expiryRow, new ValidTimeTextView(c), Res.Id.validTime).setHint(Res.Str.hintExpiry);
        add(expiryRow, new ImageView(c), Res.Id.creditTimeHelp);
        LinearLayout cvvRow = row(bankDetails, Res.Id.cvvRow);
        edit(cvvRow, new EditText(c), Res.Id.cvv, Res.Str.hintCvv);
        add(cvvRow, new ImageView(c), Res.Id.cvv2Help);
        edit(row(bankDetails, Res.Id.smsRow), new InputSmsEditText(c), Res.Id.smsCode, Res.Str.hintSmsCode);
        add(bankDetails, new TextView(c), Res.Id.cardHint);

        LinearLayout creditDetails = column(this, Res.Id.creditDetails);
        creditDetails.setVisibility(GONE);
        LinearLayout idTypeRow = row(creditDetails, Res.Id.idTypeRow);
        add(idTypeRow, new TextView(c), Res.Id.idTypeValue).setText(Res.Str.idTypeDefault);
        LinearLayout idRow = row(creditDetails, 0);
        edit(idRow, new EditText(c), Res.Id.idNo, Res.Str.hintIdNo);
        add(idRow, new ImageView(c), Res.Id.idNoHelp).setVisibility(GONE);
        LinearLayout phoneRow = row(creditDetails, 0);
        edit(phoneRow, new EditText(c), Res.Id.phone, Res.Str.hintPhone);
        add(phoneRow, new ImageView(c), Res.Id.phoneHelp).setVisibility(GONE);

        add(this, new TextView(c), Res.Id.limitText);
        add(this, new HelpTextView(c), Res.Id.helpText).setVisibility(GONE);
        add(this, new Button(c), Res.Id.nextButton).setText(Res.Str.nextStep);
        add(this, new Button(c), Res.Id.confirmButton).setText(Res.Str.confirmPay);
    }

    protected static <T extends View> T add(ViewGroup parent, T view, int id) {
        if (id != 0) {
            view.setId(id);
        }
        parent.addView(view, new LinearLayout.LayoutParams(
                parent instanceof LinearLayout && ((LinearLayout) parent).getOrientation() == HORIZONTAL
                        ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    protected static <T extends TextView> T edit(ViewGroup parent, T view, int id, String hint) {
        view.setHint(hint);
        view.setMinWidth(480);
        return add(parent, view, id);
    }

    protected static LinearLayout row(ViewGroup parent, int id) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(HORIZONTAL);
        return add(parent, row, id);
    }

    protected static LinearLayout column(ViewGroup parent, int id) {
        LinearLayout column = new LinearLayout(parent.getContext());
        column.setOrientation(VERTICAL);
        return add(parent, column, id);
    }
}
