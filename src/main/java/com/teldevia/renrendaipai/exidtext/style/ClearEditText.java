/*
 * Adds a clear button to an EditText. The right compound drawable is shown only while the field
 * has focus and holds text, and a tap inside it empties the field. The view registers itself as
 * its own focus listener and text watcher, and both recompute the icon's visibility. onTouchEvent
 * hit-tests the icon area when the finger lifts, and shake plays a horizontal wobble.
 */
package com.teldevia.renrendaipai.exidtext.style;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.teldevia.renrendaipai.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 带清除按钮EditText
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable clearIconDrawable;
    private Context context;

    /**
     * Last focus state from onFocusChange; onTextChanged reads it so that edits made while
     * unfocused never show the icon.
     */
    private boolean focused;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the default EditText styling for the shorter constructors.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }


    /**
     * 初始化删除图标对象、设置图标默认隐藏。
     */
    private void initClearIcon() {
        // Index 2 is the right drawable. An icon set in XML is reused; otherwise the delete_txt
        // resource is loaded.
        clearIconDrawable = getCompoundDrawables()[2];
        if (clearIconDrawable == null) {
            clearIconDrawable = getResources().getDrawable(R.mipmap.delete_txt);
        }

        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied once
        // here.
        clearIconDrawable.setBounds(0, 0, clearIconDrawable.getIntrinsicWidth(), clearIconDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // The view is its own focus listener, so calling setOnFocusChangeListener on it later
        // replaces this and stops the icon from tracking focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public static Animation shakeAnimation(int counts) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator(n) runs a sine wave n times, so the 10 px target swings between -10
        // and +10; with 5 cycles over 1000 ms each full swing takes 200 ms.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIconDrawable : null;
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);

    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和 EditText的宽度 - 图标到控件右边的间距
     * 之间，并且竖直方向落在图标高度范围内，我们就算点击了图标
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIconDrawable == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // x must lie strictly between width minus total right padding and width minus plain
            // right padding; for example, width 600, padding 20 and a 40 px icon give 540 < x <
            // 580. While the icon is hidden both bounds are equal, so no tap matches.
            int x = (int)event.getX();
            // 判断触摸点是否在水平范围内
            boolean isInnerWidth = (x > (getWidth() - getTotalPaddingRight()))&& (x < (getWidth() - getPaddingRight()));
            // 获取删除图标的边界，返回一个Rect对象
            Rect rect = clearIconDrawable.getBounds();
            // 获取删除图标的高度
            int height = rect.height();
            int y = (int)event.getY();
            // 计算图标顶部到控件顶部的距离
            int distance = (getHeight() - height) / 2;
            // 判断触摸点是否在竖直范围内(可能会有点误差)
            // 触摸点的纵坐标在distance到（distance+图标自身的高度）之内，则视为点中删除图标
            boolean isInnerHeight = (y > distance) && (y < (distance + height));
            // The icon is assumed to be vertically centred: a height of 100 and an icon of 40 give
            // 30 < y < 70.
            if (isInnerHeight && isInnerWidth) {

                // Clearing fires onTextChanged, which hides the icon again while the field is
                // focused.
                this.setText("");
            }
        }

        // The event always reaches super, so a tap on the icon still moves the cursor and keeps
        // normal focus handling.
        return super.onTouchEvent(event);

    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    @Instrumented
    public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this, v, hasFocus);
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置晃动动画
     */
    public void shake() {
        this.startAnimation(shakeAnimation(5));
    }

}
