package com.zenbevio.secure.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.widget.BankCardNoEdit;
import com.zenbevio.secure.widget.BankCardStateImageView;
import com.zenbevio.secure.widget.BasePayInfoTipImageView;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.CVVStateImageView;
import com.zenbevio.secure.widget.ChooseBankCardTextView;
import com.zenbevio.secure.widget.ChooseBankImageView;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.IDInfoImageView;
import com.zenbevio.secure.widget.IDNumberEdit;
import com.zenbevio.secure.widget.IDValidEdit;
import com.zenbevio.secure.widget.LLCheckBox;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.SupportBankNumberTextView;
import com.zenbevio.secure.widget.UserNameEdit;
import com.zenbevio.secure.widget.ValidTimeStateImageView;
import com.zenbevio.secure.widget.ValidTimeTextView;

/** The root of the card pay screen: the order, the card number, and the rows its bank asks for. */
public class KeyboardLayout2 extends KeyboardLayout {

    public KeyboardLayout2(Context context) {
        super(context);
    }

    @Override
    protected void build(Context c) {
        add(this, new TextView(c), Res.Id.titleText).setTextSize(18);
        LinearLayout normalPay = column(this, Res.Id.normalPayLayout);
        add(normalPay, new TextView(c), Res.Id.goodsText);
        add(normalPay, new TextView(c), Res.Id.amountText);
        add(normalPay, new TextView(c), Res.Id.feeText);
        LinearLayout repayPlan = column(this, Res.Id.repayPlanLayout);
        repayPlan.setVisibility(GONE);
        add(repayPlan, new TextView(c), Res.Id.planTitleText);
        add(repayPlan, new TextView(c), Res.Id.planAmountText);
        add(repayPlan, new TextView(c), Res.Id.planDetailText);
        add(repayPlan, new TextView(c), Res.Id.repayDetailLink);

        LinearLayout cardNoRow = row(this, 0);
        edit(cardNoRow, new BankCardNoEdit(c), Res.Id.cardNoInput, Res.Str.hintCardNo);
        add(cardNoRow, new BankCardStateImageView(c), Res.Id.cardStateIcon);
        add(this, new SupportBankNumberTextView(c), Res.Id.supportBankText);
        LinearLayout bankInfoRow = row(this, Res.Id.bankInfoRow);
        bankInfoRow.setVisibility(GONE);
        add(bankInfoRow, new ChooseBankImageView(c), Res.Id.bankImage);
        add(bankInfoRow, new TextView(c), Res.Id.bankNameText);
        LinearLayout bankPickRow = row(this, Res.Id.bankPickRow);
        bankPickRow.setVisibility(GONE);
        add(bankPickRow, new ChooseBankCardTextView(c), Res.Id.bankCardChooser);

        LinearLayout form = column(this, Res.Id.formContainer);
        form.setVisibility(GONE);
        edit(row(form, Res.Id.nameRow), new UserNameEdit(c), Res.Id.nameInput, Res.Str.hintName);
        LinearLayout cardRow = row(form, Res.Id.cardRow);
        add(cardRow, new TextView(c), Res.Id.idTypeView).setText(Res.Str.idTypeDefault);
        edit(cardRow, new IDNumberEdit(c), Res.Id.idNoInput, Res.Str.hintIdNo);
        add(cardRow, new IDInfoImageView(c), Res.Id.idInfoIcon);
        add(cardRow, new IDInfoImageView(c), Res.Id.idHelpIcon);
        add(cardRow, new ImageView(c), Res.Id.expandButton);
        LinearLayout extraRow = row(form, Res.Id.extraRow);
        edit(extraRow, new IDValidEdit(c), Res.Id.validDateInput, Res.Str.hintValidDate);
        add(extraRow, new LLCheckBox(c), Res.Id.longTermCheck).setText(Res.Str.longTerm);
        LinearLayout expiryRow = row(form, Res.Id.idRow);
        add(expiryRow, new ValidTimeTextView(c), Res.Id.validTimeView).setHint(Res.Str.hintExpiry);
        add(expiryRow, new ValidTimeStateImageView(c), Res.Id.validStateIcon);
        LinearLayout cvvRow = row(form, Res.Id.cvvRow);
        edit(cvvRow, new CVVEdit(c), Res.Id.cvvInput, Res.Str.hintCvv);
        add(cvvRow, new CVVStateImageView(c), Res.Id.cvvStateIcon);
        LinearLayout validRow = row(form, Res.Id.validRow);
        edit(validRow, new PhoneNumberEdit(c), Res.Id.phoneInput, Res.Str.hintPhone);
        add(validRow, new PhoneStateImageView(c), Res.Id.phoneStateIcon);
        add(form, new TextView(c), Res.Id.hintText);

        LinearLayout detail = column(this, Res.Id.detailLayout);
        detail.setVisibility(GONE);
        LinearLayout smsRow = row(detail, 0);
        edit(smsRow, new CAPTCHAEdit(c), Res.Id.smsCodeInput, Res.Str.hintSmsCode);
        add(smsRow, new BasePayInfoTipImageView(c), Res.Id.payInfoTip);
        add(detail, new TextView(c), Res.Id.expiryHint);
        add(detail, new TextView(c), Res.Id.protocolLink);
        add(detail, new HelpTextView(c), Res.Id.helpText).setVisibility(GONE);
        add(detail, new Button(c), Res.Id.submitButton).setText(Res.Str.nextStep);
        add(detail, new Button(c), Res.Id.confirmButton).setText(Res.Str.confirmPay);
    }
}
