/*
 * Pads each item by space on left, right and bottom, and on top only at adapter position 0; with
 * space 8, consecutive rows sit 8 apart because only the bottom offsets separate them.
 */
package com.teldevia.renrendaipai.adapter.viewpager.Itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // Add top margin only for the first item
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
