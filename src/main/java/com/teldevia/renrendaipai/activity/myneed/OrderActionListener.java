/*
 * Declares callbacks for an order action, cancel, confirm and item selection; onCancel takes text
 * before orderNo, onConfirm the reverse.
 */
package com.teldevia.renrendaipai.activity.myneed;

import com.teldevia.renrendaipai.model.MyNeedListModel;

public interface OrderActionListener {
    void onOrderAction(int action, String orderNo, String title, String content, String leftText);
    void onCancel(String text, String orderNo);
    void onConfirm(String orderNo, String text);

    void onItemSelected(MyNeedListModel.data dataModel);


}
