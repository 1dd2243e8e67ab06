package com.teldevia.renrendaipai.style.ratin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars in a row, filled up to the rating (halves and other fractions are drawn as part of a
 * star). When clickable, a touch sets the rating to the star under the finger.
 */
public class StarRatingBar extends View {
    private static final int COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSize;
    private final float spacing;
    private float star;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 14 * density;
        spacing = 4 * density;
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFA200"));
        setClickable(false);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(COUNT * starSize + (COUNT - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(starSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + spacing);
            buildStar(left, getPaddingTop());
            canvas.drawPath(starPath, emptyPaint);
            float fill = Math.min(1f, star - i);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + starSize * fill, getPaddingTop() + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX() - getPaddingLeft();
            setStar((float) Math.ceil(x / (starSize + spacing)));
        }
        return true;
    }

    /** A five-pointed star inside the square of side starSize at (left, top). */
    private void buildStar(float left, float top) {
        starPath.reset();
        float r = starSize / 2, cx = left + r, cy = top + r;
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? r : r * 0.4f;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
