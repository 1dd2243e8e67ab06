package com.teldevia.renrendaipai.buttonstyle.requestbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A button that runs a request: startRequest swaps its text for a spinning RequestIcon and calls
 * the callback's reset(), which starts the work; requestSuccess ends the spinner with a tick and
 * requestFailed brings the text back. Either way the callback's setActive gets the outcome.
 * startRequest does nothing while the callback reports itself inactive.
 */
public class RequestButton extends FrameLayout implements IconChangeListener {
    private final TextView label;
    private final RequestIcon icon;
    private ButtonStateController callback;
    private boolean success;

    public RequestButton(Context context) {
        this(context, null);
    }

    public RequestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            label.setText(a.getText(0));
            a.recycle();
        }
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        icon = new RequestIcon(context);
        icon.setOnIconChangedListener(this);
        icon.setVisibility(INVISIBLE);
        addView(icon, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setOnRequestCallback(ButtonStateController callback) {
        this.callback = callback;
    }

    public void startRequest() {
        if (callback != null && !callback.isActive()) {
            return;
        }
        setEnabled(false);
        label.setVisibility(INVISIBLE);
        icon.setVisibility(VISIBLE);
        icon.startProgress();
        if (callback != null) {
            callback.reset();
        }
    }

    public void requestSuccess() {
        success = true;
        icon.finish();
    }

    public void requestFailed() {
        success = false;
        icon.finish();
    }

    @Override
    public boolean onProgressFinished(RequestIcon icon) {
        if (!success) {
            icon.setVisibility(INVISIBLE);
            label.setVisibility(VISIBLE);
            setEnabled(true);
            if (callback != null) {
                callback.setActive(false);
            }
        }
        return success;
    }

    @Override
    public void onAnimationEnd(RequestIcon icon) {
        if (callback != null) {
            callback.setActive(true);
        }
    }
}
