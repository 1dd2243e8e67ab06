package com.zenbevio.secure.model;

import com.zenbevio.secure.ui.Res;

import java.io.Serializable;
import java.util.HashMap;

/** One bank and card type that a card bin query returns. */
public class BankItem implements Serializable {
    public String bankcode;
    public String bankname;
    /** "1" debit card, "2" credit card. */
    public String cardtype;
    public String cardlength;
    /** Field flags: index 1 name, 5 CVV2, 6 expiry date. */
    public String bank_para;
    public HashMap idtype_list;
    public String acct_name;
    public String id_no;
    public String card_no;
    public String id_type;

    public String getCardTypeString() {
        return "1".equals(cardtype) ? Res.Str.debitCardLabel : Res.Str.creditCardLabel;
    }

    public String additionParamCardKey() {
        return bankcode + cardtype;
    }
}
