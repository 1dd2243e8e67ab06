package com.teldevia.renrendaipai.event;

/**
 * The bank card chosen on the bank list, posted to the order screen that pays with it.
 */
public class BankSelectedEvent {
    private final String bankId;
    private final String bankCode;
    private final String bankName;
    private final String cardNo;
    private final String onceLimit;
    private final String payChannels;

    public BankSelectedEvent(String bankId, String bankCode, String bankName, String cardNo, String onceLimit, String payChannels) {
        this.bankId = bankId;
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.cardNo = cardNo;
        this.onceLimit = onceLimit;
        this.payChannels = payChannels;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOnceLimit() {
        return onceLimit;
    }

    public String getPayChannels() {
        return payChannels;
    }
}
