package com.zenbevio.secure.model;

/** The card the user entered, as sent with a pay request. */
public class BankCard {
    public String bankcode;
    public String bankname;
    public String cardtype;
    public String cardno;
    public String acctname;
    public String idtype;
    public String idCard;
    public String bind_mob;
    public String validate;
    public String cvv2;
    public String certificate_validity;

    public void parseCardbinItemInfo(BankItem item) {
        if (item != null) {
            bankcode = item.bankcode;
            bankname = item.bankname;
            cardtype = item.cardtype;
        }
    }
}
