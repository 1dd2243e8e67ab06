/*
 * Callback for a row click, given the clicked view and its adapter position.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.view.View;

public interface ApplyItemClickListener {

    void onItemClick(View view, int position);

}
