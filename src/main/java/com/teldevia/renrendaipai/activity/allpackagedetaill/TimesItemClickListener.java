/*
 * Callback for a click on a count row, given the view and its position.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.view.View;

public interface TimesItemClickListener {

    void onItemClick(View view, int position);

}
