/*
 * Callback for a long press, given the pressed view and its position.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.view.View;

public interface ItemLongClickListener {

    void onItemLongClick(View view, int position);

}
