/*
 * Reports a row tap or long press with the row view and its position.
 */
package com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int pos);
    void onItemLongClick(View v, int pos);
}
