package com.teldevia.renrendaipai.ui.dialog.core.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.teldevia.renrendaipai.thirdparty.dialog.animation.DialogAnimator;
import com.teldevia.renrendaipai.thirdparty.dialog.decoration.DialogDecorator;

/**
 * Base of the app's dialogs. A subclass builds its content in {@link #createView()} and wires its
 * views in {@link #setListeners()}; both run once, when the dialog is first shown. The window is as
 * wide as the given fraction of the screen, the enter animator plays on each show and the exit
 * animator, when one is set, plays before the window goes away.
 */
public abstract class BaseDialog2<T extends BaseDialog2<T>> extends Dialog {
    protected Context context;
    private float widthScale = 1f;
    private DialogAnimator animator;
    private DialogDecorator decorator;
    private View contentView;
    private boolean dismissing;

    public BaseDialog2(Context context) {
        super(context);
        this.context = context;
    }

    /** Builds the dialog's content view. */
    public abstract View createView();

    /** Sets the listeners of the views made by createView. */
    public abstract void setListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = createView();
        setContentView(contentView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * widthScale),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (animator != null) {
            animator.play(contentView);
        }
    }

    @Override
    public void dismiss() {
        if (decorator == null || contentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        decorator.play(contentView, new Runnable() {
            @Override
            public void run() {
                dismissing = false;
                BaseDialog2.super.dismiss();
                contentView.setAlpha(1f);
                contentView.setScaleX(1f);
                contentView.setScaleY(1f);
            }
        });
    }

    /** The window's width as a fraction of the screen's. */
    public T widthScale(float scale) {
        widthScale = scale;
        return self();
    }

    public T setAnimator(DialogAnimator animator) {
        this.animator = animator;
        return self();
    }

    public T setDecorator(DialogDecorator decorator) {
        this.decorator = decorator;
        return self();
    }

    public int dpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
