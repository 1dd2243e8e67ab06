/*
 * Declares the callbacks of a demand row's buttons: continue bidding, close the demand, show the
 * winning picture and place an order.
 */
package com.teldevia.renrendaipai.activity.myneed;

import com.teldevia.renrendaipai.model.MyNeedListModel;

public interface OrderActionListener {
    void onContinueBid(int position, String orderNo, String bidNumber, String idcardNo, String packageType);
    void onCloseDemand(String demandId, String demandStatus);
    void onShowWinPicture(String orderNo, String bidNumber);

    void onPlaceOrder(MyNeedListModel.data dataModel);


}
