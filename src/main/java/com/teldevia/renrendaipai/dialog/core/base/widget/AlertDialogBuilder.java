package com.teldevia.renrendaipai.dialog.core.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevia.renrendaipai.ui.dialog.core.listener.DialogClickListener;
import com.teldevia.renrendaipai.ui.dialog.core.shape.ShapeDrawables;
import com.teldevia.renrendaipai.ui.dialog.core.widget.base.BaseDialog2;

/**
 * An alert with a title, a content and one or more buttons in a row, set up by a fluent chain
 * before show(). Style 1 centres the title and content; any other style aligns them left. A button
 * without a listener dismisses the dialog.
 */
public class AlertDialogBuilder extends BaseDialog2<AlertDialogBuilder> {
    private String title = "";
    private String content = "";
    private int style;
    private float titleTextSize = 17;
    private float contentTextSize = 14;
    private int titleTextColor = Color.parseColor("#333333");
    private int buttonCount = 2;
    private String[] buttonTexts = {"取消", "确定"};
    private int buttonTextColor = Color.parseColor("#333333");
    private DialogClickListener[] listeners = new DialogClickListener[0];
    private LinearLayout buttonRow;

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        widthScale(0.85f);
        int padding = dpToPx(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundDrawable(ShapeDrawables.roundedRect(Color.WHITE, dpToPx(5)));
        int gravity = style == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.START;

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(titleTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        titleView.setGravity(gravity);
        titleView.setPadding(padding, padding, padding, 0);
        root.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setText(Html.fromHtml(content));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, contentTextSize);
        contentView.setGravity(gravity);
        contentView.setPadding(padding, padding / 2, padding, padding);
        root.addView(contentView);

        buttonRow = new LinearLayout(context);
        for (int i = 0; i < buttonCount; i++) {
            TextView button = new TextView(context);
            button.setText(i < buttonTexts.length ? buttonTexts[i] : "");
            button.setTextColor(buttonTextColor);
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, padding * 3 / 4, 0, padding * 3 / 4);
            buttonRow.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttonRow);
        return root;
    }

    @Override
    public void setListeners() {
        for (int i = 0; i < buttonRow.getChildCount(); i++) {
            final int index = i;
            buttonRow.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onClick();
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }

    /** The listeners of the buttons, left to right. */
    public void setOnButtonClickListener(DialogClickListener... listeners) {
        this.listeners = listeners;
    }

    public AlertDialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder content(String content) {
        this.content = content;
        return this;
    }

    public AlertDialogBuilder style(int style) {
        this.style = style;
        return this;
    }

    public AlertDialogBuilder titleTextSize(float size) {
        titleTextSize = size;
        return this;
    }

    public AlertDialogBuilder contentTextSize(float size) {
        contentTextSize = size;
        return this;
    }

    public AlertDialogBuilder titleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    public AlertDialogBuilder buttonCount(int count) {
        buttonCount = count;
        return this;
    }

    public AlertDialogBuilder buttonText(String... texts) {
        buttonTexts = texts;
        return this;
    }

    public AlertDialogBuilder buttonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }
}
