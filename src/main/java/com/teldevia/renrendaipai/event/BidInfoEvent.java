package com.teldevia.renrendaipai.event;

/**
 * A bid document found by the query, posted to the screen that fills the new bid form.
 */
public class BidInfoEvent {
    private final String bidPassword;
    private final int bidNumber;
    private final String phone;
    private final String idcardNo;
    private final String realName;
    private final String usedTimes;
    private final String validTime;

    public BidInfoEvent(String bidPassword, int bidNumber, String phone, String idcardNo, String realName, String usedTimes, String validTime) {
        this.bidPassword = bidPassword;
        this.bidNumber = bidNumber;
        this.phone = phone;
        this.idcardNo = idcardNo;
        this.realName = realName;
        this.usedTimes = usedTimes;
        this.validTime = validTime;
    }

    public String getBidPassword() {
        return bidPassword;
    }

    public int getBidNumber() {
        return bidNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getUsedTimes() {
        return usedTimes;
    }

    public String getValidTime() {
        return validTime;
    }
}
