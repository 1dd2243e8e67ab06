/*
 * Callback contract for row events in a list: removing an item, clicking, long-clicking or
 * touching a child view, and selecting or deselecting an item by position.
 */
package com.teldevia.renrendaipai.activity.package_carserver_detail;

import android.view.View;

/**
 * 列表项操作回调.
 */
public interface ItemClickListener {
    void onItemRemoved(int position);

    void onItemChildLongClick(View parent, int adapterPosition);

    void onItemChildClick(View parent, int adapterPosition);

    void onItemChildTouch(View parent, int adapterPosition);

    void onItemSelected(int adapterPosition);

    void onItemDeselected(int adapterPosition);
}
