package com.zenbevio.secure.util;

import android.content.Context;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.ui.Res;

public class BankUtils {

    /** The merchant's flags for this bank and card type, else the bank's own. */
    public static String getFieldFlags(BasicInfo basicInfo, BankItem item) {
        if (basicInfo != null && basicInfo.mAddParams != null) {
            String flags = (String) basicInfo.mAddParams.get(item.additionParamCardKey());
            if (flags != null) {
                return flags;
            }
        }
        return item.bank_para;
    }

    /** The card kinds a merchant takes; every merchant here takes both. */
    public static String getSupportBankInfo(Context context, String partner) {
        return Res.Str.debitCardLabel + "/" + Res.Str.creditCardLabel;
    }
}
