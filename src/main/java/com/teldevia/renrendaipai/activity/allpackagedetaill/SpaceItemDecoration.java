/*
 * Item decoration that adds the same number of pixels on the left and right of every item in a
 * RecyclerView.
 */
package com.teldevia.renrendaipai.activity.allpackagedetaill;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    // 水平间距
    private int space;
    private int spaceCount;

    public SpaceItemDecoration(int spaceCount,int space) {
        this.space = space;
        this.spaceCount = spaceCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        parent.getChildLayoutPosition(view);

        // Two neighbouring items are therefore separated by twice this space.
        outRect.left = space;
        outRect.right = space;

    }
}
