// Stand-in for ViewPagerHelper's TransIndicator (com.zhengsr.viewpagerlib): a row of dots, the current page's dot filled.
package com.zhengsr.viewpagerlib.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class TransIndicator extends LinearLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int count;
    private int selected;

    public TransIndicator(Context context) {
        this(context, null);
    }

    public TransIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dot = 8 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    /** Draws one dot a page and follows the pager's selected page. */
    public void attach(ViewPager pager, int count) {
        this.count = count;
        this.selected = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), Math.max(getMeasuredHeight(), (int) (dot * 2)));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = (getWidth() - (count * 2 - 1) * dot) / 2 + dot / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.rgb(0xF5, 0x6C, 0x2A) : Color.GRAY);
            canvas.drawCircle(start + i * 2 * dot, getHeight() / 2f, dot / 2, paint);
        }
    }
}
