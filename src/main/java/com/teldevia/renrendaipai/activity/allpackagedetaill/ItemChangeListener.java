/*
 * Callback that receives a view together with an integer status value.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.view.View;

public interface ItemChangeListener {

    void onItemChange(View view,int status);

}
