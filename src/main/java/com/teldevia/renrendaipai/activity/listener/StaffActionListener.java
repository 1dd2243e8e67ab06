/*
 * Callback that hands the chosen staff entry to the listener.
 */
package com.teldevia.renrendaipai.activity.listener;

import com.teldevia.renrendaipai.model.CustomerServiceStaffListModel;

public interface StaffActionListener {
    void onStaffSelected(CustomerServiceStaffListModel.DataBean dataBean);
}
