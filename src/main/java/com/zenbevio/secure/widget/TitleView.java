package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** The title bar of a pay page. */
public class TitleView extends TextView {

    public TitleView(Context context, String title) {
        super(context);
        setText(title);
        setGravity(Gravity.CENTER);
        setTextSize(18);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xff1e88e5);
        setPadding(0, 24, 0, 24);
    }
}
