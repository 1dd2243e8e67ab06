package com.teldevia.renrendaipai.permission;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;

/**
 * A notice at the top of the screen that says what a permission is used for, shown while the
 * system asks for it; the screen dismisses it when the answer comes.
 */
public class PermissionDialog extends BaseDialog2<PermissionDialog> {
    private final String message;

    public PermissionDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public View createView() {
        widthScale(0.95f);
        getWindow().setGravity(Gravity.TOP);
        setCanceledOnTouchOutside(false);
        int padding = dpToPx(14);
        TextView text = new TextView(context);
        text.setText(Html.fromHtml(message));
        text.setTextColor(Color.parseColor("#333333"));
        text.setPadding(padding, padding, padding, padding);
        text.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.WHITE, dpToPx(8)));
        return text;
    }

    @Override
    public void setListeners() {
    }
}
