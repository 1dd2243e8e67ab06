package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.model.BankCard;

import org.json.JSONException;
import org.json.JSONObject;

/** The card fields of a pay request. */
final class CardParams {

    static void put(JSONObject param, BankCard card) {
        try {
            param.put("card_no", card.cardno);
            param.put("bank_code", card.bankcode);
            param.put("card_type", card.cardtype);
            param.put("acct_name", card.acctname);
            param.put("id_type", card.idtype);
            param.put("id_no", card.idCard);
            param.put("bind_mob", card.bind_mob);
            param.put("vali_date", card.validate);
            param.put("cvv2", card.cvv2);
            param.putOpt("certificate_validity", card.certificate_validity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
