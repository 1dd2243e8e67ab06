/*
 * Text view that sweeps a bright band across its text. Once its width is known, it puts a
 * horizontal gradient shader on the text paint. Each draw then shifts that gradient and schedules
 * the next draw 100 ms later, so the effect loops for as long as animating stays true. onDraw
 * skips the animation while the matrix is null, so onSizeChanged must first run with a positive
 * width.
 */
package com.teldevia.renrendaipai.text_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 高光特效textview
 */
public class HightLightTextView extends AppCompatTextView {

    private Paint paint;
    private int viewWidth = 0;
    /**
     * Current horizontal shift of the gradient, in pixels.
     */
    private int offset = 0;
    private LinearGradient gradient;
    private Matrix matrix;
    private boolean animating = true; //动画进行标志

    public HightLightTextView(Context context) {
        super(context);
    }

    public HightLightTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HightLightTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating && matrix != null) {
            // Steps a tenth of the width per frame and wraps back to -width once past twice the
            // width; with width 200 the shift goes 20, 40 … 400, then -200.
            offset += viewWidth / 10;
            if (offset > viewWidth * 2) {
                offset = -viewWidth;
            }
            matrix.setTranslate(offset, 0);
            gradient.setLocalMatrix(matrix);
            postInvalidateDelayed(100);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first positive measured width is used; later size changes keep the original
        // gradient.
        if (0 == viewWidth) {
            viewWidth = getMeasuredWidth();
            if (viewWidth > 0) {
                paint = getPaint();
                // The gradient spans -width to 0, just left of the text, going from translucent
                // white at the ends to opaque white in the middle; the translation moves it
                // across.
                gradient = new LinearGradient(-viewWidth,
                        0,
                        0,
                        0,
                        new int[]{0x55FFFFFF, 0xFFFFFFFF, 0x55FFFFFF},
                        new float[]{0, 0.5f, 1.0f},
                        Shader.TileMode.CLAMP);

                paint.setShader(gradient);
                matrix = new Matrix();
            }
        }
    }



}
