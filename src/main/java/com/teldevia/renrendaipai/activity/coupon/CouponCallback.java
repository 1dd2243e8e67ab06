package com.teldevia.renrendaipai.activity.coupon;

public interface CouponCallback {

    void onTabSelected(int num);

    void onTabReselected(int num);
}
