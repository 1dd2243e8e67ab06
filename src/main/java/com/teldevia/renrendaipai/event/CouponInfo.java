/*
 * Mutable record of one coupon: its money amount, message, number and discount as strings, plus an
 * int selectItem, all set in the constructor and each replaceable through its own setter.
 */
package com.teldevia.renrendaipai.event;

public class CouponInfo {
    private  String couponMoney;
    private String  couponNo;
    private String couponMessage;
    private int selectItem;
    private String discount;
    /**
     * The constructor takes the message before the number, unlike the field order; swapping those
     * two string arguments still compiles but stores each value in the other field.
     */
    public CouponInfo(String coupon_money,String couponmessage,String couponno,int selectItem,String discount){
        this.couponMoney = coupon_money;
        this.couponMessage = couponmessage;
        this.couponNo = couponno;
        this.selectItem = selectItem;
        this.discount = discount;
    }

    public String getCouponMoney() {
        return couponMoney;
    }
    public String getCouponNo() {
        return couponNo;
    }
    public String getCouponMessage() {
        return couponMessage;
    }
    public String getDiscount() {
        return discount;
    }
    public int getSelectItem() {
        return selectItem;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }
    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }
    public void setCouponMessage(String couponmessage) {
        this.couponMessage = couponmessage;
    }
    public void setDiscount(String discount) {
        this.discount = discount;
    }
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
