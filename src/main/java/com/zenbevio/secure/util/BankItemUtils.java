package com.zenbevio.secure.util;

import com.zenbevio.secure.model.BankItem;

import java.util.List;

public class BankItemUtils {

    /** The only item, or else the item whose card length is that of the number; null if none. */
    public static BankItem matchBank(List items, String cardNo) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        if (items.size() == 1) {
            return (BankItem) items.get(0);
        }
        for (Object item : items) {
            BankItem bankItem = (BankItem) item;
            if (String.valueOf(cardNo.length()).equals(bankItem.cardlength)) {
                return bankItem;
            }
        }
        return null;
    }

    public static BankItem findBankItem(List items, String cardNo) {
        return matchBank(items, cardNo);
    }

    public static boolean isSameBank(List items) {
        for (Object item : items) {
            if (!((BankItem) item).bankcode.equals(((BankItem) items.get(0)).bankcode)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSameCardType(List items) {
        for (Object item : items) {
            if (!((BankItem) item).cardtype.equals(((BankItem) items.get(0)).cardtype)) {
                return false;
            }
        }
        return true;
    }
}
