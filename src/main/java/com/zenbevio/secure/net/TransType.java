package com.zenbevio.secure.net;

/** The kinds of request the pay part sends, each to its path on the app backend. */
public enum TransType {
    TRANS_CARD_BIN("queryCardBin.do"),
    TRANS_PROTOCOL("queryProtocol.do"),
    TRANS_PAY_APPLY("payApply.do"),
    TRANS_PAY_VERIFY("payVerify.do"),
    TRANS_SIGN_APPLY("signApply.do"),
    TRANS_SIGN_VERIFY("signVerify.do"),
    TRANS_BANK_PAY("bankPay.do"),
    TRANS_TOKEN_PAY_INIT("tokenPayInit.do"),
    TRANS_TOKEN_PAY_APPLY("tokenPayApply.do"),
    TRANS_TOKEN_PAY_VERIFY("tokenPayVerify.do"),
    TRANS_TOKEN_SIGN_INIT("tokenSignInit.do"),
    TRANS_TOKEN_SIGN_APPLY("tokenSignApply.do"),
    TRANS_TOKEN_SIGN_VERIFY("tokenSignVerify.do");

    public final String path;

    TransType(String path) {
        this.path = path;
    }
}
