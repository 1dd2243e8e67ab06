/*
 * Declares callbacks to show a message, toggle loading and refresh data.
 */
package com.teldevia.renrendaipai.activity.orderconfirm;

public interface OrderConfirmView {
    void showMessage(String msg);
    void setLoading(boolean loading);
    void refreshData();
}
