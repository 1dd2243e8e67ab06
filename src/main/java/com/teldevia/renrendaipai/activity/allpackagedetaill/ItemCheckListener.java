/*
 * Callback for a check action, given the view and its list position.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.view.View;

public interface ItemCheckListener {

    void onItemCheck(View view, int position);

}
