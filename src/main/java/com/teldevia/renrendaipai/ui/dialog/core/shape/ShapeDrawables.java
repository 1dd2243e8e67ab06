package com.teldevia.renrendaipai.ui.dialog.core.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ShapeDrawables {
    /** A rectangle of one colour with corners of the given radius in pixels. */
    public static Drawable roundedRect(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
