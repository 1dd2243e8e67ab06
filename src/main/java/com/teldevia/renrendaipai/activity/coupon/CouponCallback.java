package com.teldevia.renrendaipai.activity.coupon;

public interface CouponCallback {

    void onAgentSelected(int num);

    void onPackageSelected(int num);
}
