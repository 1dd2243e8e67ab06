/*
 * Draws a circular progress spinner that can end by drawing a check mark, animated one frame per
 * onDraw call. startProgress sets the PROGRESS state; each onDraw paints a frame from the current
 * counters, advances them by speedMultiplier, and asks for the next frame through invalidate or
 * postInvalidateDelayed. finish only sets a flag: when the current 101-unit spin cycle ends, the
 * spinner moves to the tick state picked by iconStyle, after the listener agrees. onSizeChanged
 * must run before any drawing or reset, because it builds the arc bounds and the two tick strokes.
 * When a tick animation completes, resetState returns the view to IDLE and the listener's
 * onAnimationEnd is called.
 */
package com.teldevia.renrendaipai.buttonstyle.requestbutton;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.teldevia.renrendaipai.R;

public class RequestIcon extends View {

    public static final String TAG = RequestIcon.class.getSimpleName();

    private Paint paint;

    /**
     * Default color; an XML iconColor attribute replaces it.
     */
    private int iconColor = Color.WHITE;

    /**
     * Stroke width in pixels, also subtracted from the radius so the stroke fits inside the view;
     * the XML default is 8 rather than this 5.
     */
    private int iconSize = 5;

    /**
     * Chooses which tick state the spinner switches to after finish.
     */
    private IconStyle iconStyle = IconStyle.TICK_START_CIRCLE;

    /**
     * Each animation cycle ends once elapsed passes fullProgress + 1, that is 101; once
     * tickProgress passes firstStageLimit, the left stroke is drawn whole and the right stroke
     * starts.
     */
    public final static float fullProgress = 100f;
    public final static float firstStageLimit = 33.3f;
    public final static float secondStageLimit = 66.6f;

    /**
     * Bounds for speedMultiplier, applied both when parsing XML and in setSpeedMultiplier.
     */
    public final static float MIN_SPEED = 0.5f;
    public final static float MAX_SPEED = 2.0f;

    /**
     * A value of -1 means not yet recorded; the TICK_HALF_CIRCLE branch stores the frame count at
     * which the arc first reaches half a circle.
     */
    private float halfwayFramesValue = -1f;

    /**
     * Added to elapsed and tickProgress each frame and also multiplied into every arc angle, so it
     * sets both the pace and the drawn length.
     */
    private float speedMultiplier = 1.8f;

    private AnimationState animationState = AnimationState.IDLE;

    /**
     * Grows by speedMultiplier per frame; at the default 1.8 a cycle ends on frame 57, because 1.8
     * × 57 = 102.6 > 101 while 1.8 × 56 = 100.8 is not.
     */
    private float elapsed;

    //Previous progress value
    private float sweepPercent;
    // 弧形占整个圆的百分比
    private float arcPercent;
    /**
     * Progress of the tick from 0 to about 101; strokeX always moves strokeStep pixels per unit of
     * it, so both stay in step.
     */
    private float tickProgress;
    //每次更新时间
    private int frameDelay;
    /**
     * Square around the view center with side 2 × radius, set in onSizeChanged and used by every
     * drawArc.
     */
    private RectF bounds;
    // x coordinate where the tick stroke currently ends
    private float strokeX;

    /**
     * Optional; every call site checks it for null.
     */
    private IconChangeListener onIconChangedListener;

    //圆心坐标
    private int centerX, centerY;
    //半径
    private int radius;

    /**
     * Pixels of x per tick-progress unit: the tick spans 0.45 of the width, from 0.28w to 0.73w,
     * so 100 units cover it all.
     */
    private float strokeStep;

    //传入状态
    private boolean finishRequested;

    /**
     * Without attributes, the field defaults stay in place: white, width 5, start-circle style and
     * speed 1.8.
     */
    public RequestIcon(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public RequestIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public RequestIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RequestIcon(Context context, AttributeSet attrs, int defStyleAttr,
                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(context, attrs);
    }

    /**
     * Initializes component and parses XML attributes
     *
     * @param context Activity context
     * @param attrs   Attribute set
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
        // A null attribute set skips parsing but still builds the paint and frame delay.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RequestIcon);
            iconColor = a.getColor(R.styleable.RequestIcon_iconColor,
                    Color.WHITE);
            iconSize = a.getDimensionPixelOffset(R.styleable.RequestIcon_iconSize, 8);
            // The stored int is used as an index into IconStyle.values(), so it must be 0, 1 or 2.
            int position = a.getInt(R.styleable.RequestIcon_iconStyle, IconStyle.TICK_START_CIRCLE.ordinal());
            iconStyle = IconStyle.values()[position];
            speedMultiplier = a.getFloat(R.styleable.RequestIcon_speedMultiplier, 1.8f);

            // Out-of-range XML values are clamped, so 3.0 becomes 2.0 and 0.2 becomes 0.5.
            if (speedMultiplier < MIN_SPEED) {
                speedMultiplier = MIN_SPEED;
            } else if (speedMultiplier > MAX_SPEED) {
                speedMultiplier = MAX_SPEED;
            }

            // TypedArray has to be recycled after use.
            a.recycle();
        }

        // The paint is built after parsing so that it picks up the parsed color and size.
        initPaint();
        updateFrameDelay();
    }

    /**
     * Initializes paint object
     */
    private void initPaint() {
        paint = new Paint();
        paint.setColor(iconColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(iconSize);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Reads leftStroke, so it can only run after onSizeChanged has created the strokes; IDLE has
     * no draw case, so frames stop after this.
     */
    private void resetState() {
        this.animationState = AnimationState.IDLE;
        this.elapsed = 0f;
        this.sweepPercent = 0f;
        this.arcPercent = 0f;
        this.finishRequested = false;
        this.halfwayFramesValue = -1f;
        this.strokeX = leftStroke.start.posX;
        this.tickProgress = 0f;
    }

    /**
     * Adjusts framerate to speed multiplier.
     * 调整帧速率
     */
    private void updateFrameDelay() {
        // Integer delay in milliseconds: 400 / 1.8 gives 222, 400 / 2.0 gives 200, and 400 / 0.5
        // gives 800.
        frameDelay = (int) (400 / speedMultiplier);
    }

     /**
      * We trigger transition between animation states
      *结束
      */
     public void finish() {
         // The flag is only read in the PROGRESS branch of onDraw, at the end of a cycle.
         this.finishRequested = true;
     }

    /**
     * 开始转动
     */
    public void startProgress() {
        // invalidate triggers the first onDraw, which keeps requesting frames itself.
        this.animationState = AnimationState.PROGRESS;
        //draw控制
        invalidate();
    }

    /**
     * Returns icon color
     *
     * @return Color Icon color
     */
    public int getIconColor() {
        return iconColor;
    }

    /**
     * Returns icon size
     *
     * @return Int Icon size
     */
    public int getIconSize() {
        return iconSize;
    }

    /**
     * Returns icon style
     *
     * @return IconStyle Icon style
     */
    public IconStyle getIconStyle() {
        return iconStyle;
    }

    /**
     * Returns current on icon changed listener
     *
     * @return IconChangeListener On icon changed listener
     */
    public IconChangeListener getOnIconChangedListener() {
        return onIconChangedListener;
    }

    /**
     * Returns speed multiplier
     *
     * @return Float Speed multiplier
     */
    public float getSpeedMultiplier() {
        return speedMultiplier;
    }

    /**
     * Returns Animation state
     *
     * @return RequestIconAnimation Animation state
     */
    public AnimationState getState() {
        return animationState;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // IDLE has no case, so in that state nothing is drawn and no further frame is requested.
        switch (animationState) {
            case PROGRESS:
                //传参数，画弧线的圆。
                float startAngle = 360.0f * arcPercent * speedMultiplier / 100.0f;
                float sweepAngle = 360.0f * (sweepPercent - arcPercent) * speedMultiplier / 100.0f;
                if (startAngle > 360) {
                    startAngle = 360;
                }
                if (sweepAngle < 0) {
                    sweepAngle = 0;
                }
                // Android angles are measured clockwise from 3 o'clock, so -90 starts the arc at
                // 12 o'clock.
                canvas.drawArc(bounds, -90.0f + startAngle, sweepAngle, false, paint);

                elapsed += speedMultiplier;

                sweepPercent += (100 - elapsed) * 0.02f;

                arcPercent += elapsed * 0.02;
                // At the end of a cycle the counters reset, then the spinner either hands over to
                // the tick or starts another spin.
                if (elapsed > fullProgress + 1) {
                    elapsed = 0f;
                    sweepPercent = 0;
                    arcPercent = 0;
                    if (finishRequested) {
                        switch (iconStyle) {
                            case TICK_START_CIRCLE:
                                animationState = AnimationState.TICK_START_CIRCLE;
                                break;
                            case TICK_HALF_CIRCLE:
                                animationState = AnimationState.TICK_HALF_CIRCLE;
                                break;
                            case TICK_END_CIRCLE:
                                animationState = AnimationState.TICK_END_CIRCLE;
                                break;
                            default:
                                animationState = AnimationState.TICK_END_CIRCLE;
                        }

                        if (onIconChangedListener != null) {
                            // True lets the tick animation draw; false resets to IDLE with no
                            // further frame, which stops the view.
                            if (onIconChangedListener.onProgressFinished(this)) {
                                invalidate();
                            } else {
                                resetState();
                            }
                        } else {
                            invalidate();
                        }
                    } else {
                        // Without a finish request, the next spin starts after a pause of
                        // frameDelay milliseconds.
                        postInvalidateDelayed(frameDelay);
                    }
                } else {
                    invalidate();
                }

                break;


            //启动
            case TICK_START_CIRCLE:
                // Counters were zeroed at the end of the cycle, so the arc regrows from the top
                // while the tick is drawn from the first frame.
                sweepAngle = 360.0f * sweepPercent * speedMultiplier / 100.0f;

                if (sweepAngle < 0) {
                    sweepAngle = 0;
                }

                canvas.drawArc(bounds, -90, sweepAngle, false, paint);

                // strokeX starts at 0.28w and gains 0.0045w per unit, so at 33.3 units it reaches
                // about 0.43w, the joint where the right stroke begins.
                if (tickProgress > firstStageLimit) {
                    canvas.drawLine(leftStroke.start.posX, leftStroke.start.posY, leftStroke.end.posX, leftStroke.end.posY, paint);
                    canvas.drawLine(rightStroke.start.posX, rightStroke.start.posY, strokeX, rightStroke.yAt(strokeX), paint);
                } else {
                    canvas.drawLine(leftStroke.start.posX, leftStroke.start.posY,
                            strokeX, leftStroke.yAt(strokeX), paint);
                }

                elapsed += speedMultiplier;
                sweepPercent += (100 - elapsed) * 0.02f;
                tickProgress += speedMultiplier;
                strokeX += strokeStep * speedMultiplier;


                // The tick is complete when elapsed passes 101, at about the same time
                // tickProgress does.
                if (elapsed > fullProgress + 1) {
                    resetState();
                    if (onIconChangedListener != null) {
                        onIconChangedListener.onAnimationEnd(this);
                    }
                } else {
                    invalidate();
                }
                break;


            //半圆
            case TICK_HALF_CIRCLE:
                sweepAngle = 360.0f * sweepPercent * speedMultiplier / 100.0f;

                if (sweepAngle < 0) {
                    sweepAngle = 0;
                }

                canvas.drawArc(bounds, -90.0f, sweepAngle, false, paint);

                elapsed += speedMultiplier;
                sweepPercent += (100 - elapsed) * 0.02f;

                // Until the arc covers half a circle, only the arc is drawn.
                if (sweepPercent * speedMultiplier < 50.0f) {
                    invalidate();
                } else {
                    // With speed 1.8 the arc passes half on frame 17, so frames becomes 17.
                    if (halfwayFramesValue < 0f) {
                        halfwayFramesValue = elapsed / speedMultiplier;
                    }

                    if (tickProgress > firstStageLimit) {
                        canvas.drawLine(leftStroke.start.posX, leftStroke.start.posY,
                                leftStroke.end.posX, leftStroke.end.posY, paint);

                        // Past this threshold, the right stroke is drawn to its fixed end point
                        // instead of to strokeX.
                        if (tickProgress > 100.899994f) {
                            canvas.drawLine(rightStroke.start.posX, rightStroke.start.posY,
                                    rightStroke.end.posX, rightStroke.end.posY, paint);
                        } else {
                            canvas.drawLine(rightStroke.start.posX, rightStroke.start.posY,
                                    strokeX, rightStroke.yAt(strokeX), paint);
                        }
                    } else {
                        canvas.drawLine(leftStroke.start.posX, leftStroke.start.posY,
                                strokeX, leftStroke.yAt(strokeX), paint);
                    }

                    // The tick is paced to finish within the frames left: with frames at 17,
                    // progress is 125 / 83 ≈ 1.51, about 2.71 tick units per frame at speed 1.8.
                    float limit = 125f;
                    float frames = halfwayFramesValue;
                    float progress = limit / (100 - frames);

                    tickProgress += progress * speedMultiplier;
                    strokeX += progress * strokeStep * speedMultiplier;

                    if (elapsed > fullProgress + 1) {
                        resetState();

                        if (onIconChangedListener != null) {
                            onIconChangedListener.onAnimationEnd(this);
                        }
                    } else {
                        invalidate();
                    }
                }

                break;


            //完成
            case TICK_END_CIRCLE:

                // elapsed is not advanced in this branch once it passes 101, so every later frame
                // draws a full circle plus the tick.
                if (elapsed > fullProgress + 1) {
                    canvas.drawArc(bounds, -90.0f, 360.0f, false, paint);

                    if (tickProgress > firstStageLimit) {
                        canvas.drawLine(leftStroke.start.posX, leftStroke.start.posY,
                                leftStroke.end.posX, leftStroke.end.posY, paint);
                        canvas.drawLine(rightStroke.start.posX, rightStroke.start.posY,
                                strokeX, rightStroke.yAt(strokeX), paint);
                    } else {
                        canvas.drawLine(leftStroke.start.posX, leftStroke.start.posY,
                                strokeX, leftStroke.yAt(strokeX), paint);
                    }

                    // The tick runs at three times the normal rate: at speed 1.8 it gains 5.4
                    // units per frame and passes 100.9 on frame 19.
                    tickProgress += speedMultiplier * 3;
                    strokeX += strokeStep * 3 * speedMultiplier;

                    if (tickProgress > 100.899994f) {
                        resetState();

                        if (onIconChangedListener != null) {
                            onIconChangedListener.onAnimationEnd(this);
                        }
                    } else {
                        invalidate();
                    }
                } else {
                    // First phase: only the arc grows, until elapsed passes 101.
                    sweepAngle = 360.0f * sweepPercent * speedMultiplier / 100.0f;

                    if (sweepAngle < 0) {
                        sweepAngle = 0;
                    }

                    canvas.drawArc(bounds, -90.0f, sweepAngle, false, paint);

                    elapsed += speedMultiplier;
                    sweepPercent += (100 - elapsed) * 0.02f;

                    invalidate();
                }

                break;
        }
    }

    /**
     * The two strokes share the joint (0.43w, 0.68h), so the right stroke continues from where the
     * left one ends.
     */
    private Line leftStroke;
    private Line rightStroke;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2;
        centerY = h / 2;

        // Example: a 100 × 80 view with size 8 gives center (50, 40) and radius min(42, 32) = 32.
        radius = Math.min(centerX - iconSize, centerY - iconSize);
        bounds = new RectF(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius
        );

        // The left stroke's slope is 0.15h / 0.15w, so on a square view it runs down at 45
        // degrees.
        leftStroke = new Line(
                new Point(w * 0.28f, h * 0.53f),
                new Point(w * 0.43f, h * 0.68f)
        );

        rightStroke = new Line(
                new Point(w * 0.43f, h * 0.68f),
                new Point(w * 0.73f, h * 0.38f)
        );

        strokeX = leftStroke.start.posX;
        // strokeX is reset here as well, so a size change restarts the tick from its left end.
        strokeStep = (w * 0.45f) / 100;

        invalidate();
    }

    /**
     * Changes color accordingly to an android paint change color method
     *
     * @param color Correct int color.
     */
    public void setIconColor(int color) {
        // The paint already exists from construction, so the new color shows on the next drawn
        // frame.
        iconColor = color;
        paint.setColor(color);
    }

    /**
     * Changes icon size
     *
     * @param size Int icon size
     */
    public void setIconSize(int size) {
        // The radius and bounds are computed only in onSizeChanged, so they keep the old inset
        // until the next size change.
        iconSize = size;
        paint.setStrokeWidth(size);
    }

    /**
     * Changes icon style
     *
     * @param style Icon style
     */
    public void setIconStyle(IconStyle style) {
        // Read only when a PROGRESS cycle ends with finish requested.
        iconStyle = style;
    }

    /**
     * Sets an instance of IconChangeListener
     *
     * @param onChangeListener Instance of IconChangeListener
     */
    public void setOnIconChangedListener(IconChangeListener onChangeListener) {
        onIconChangedListener = onChangeListener;
    }

    /**
     * Sets speed multiplier. Minimum value: 0.5f. Maximum value: 2.0f
     *
     * @param multiplier Float Speed multiplier
     */
    public void setSpeedMultiplier(float multiplier) {
        // Clamped like the XML value; the frame delay is recomputed, and angles and steps use the
        // new value from the next frame on.
        if (multiplier < MIN_SPEED) {
            multiplier = MIN_SPEED;
        } else if (multiplier > MAX_SPEED) {
            multiplier = MAX_SPEED;
        }

        speedMultiplier = multiplier;
        updateFrameDelay();
    }


    class Point {
        float posX, posY;

        public Point(float x, float y) {
            this.posX = x;
            this.posY = y;
        }
    }

    /**
     * Keeps the slope-intercept form so that yAt can give any point along the stroke.
     */
    class Line {
        Point start, end;
        float intercept;
        float slope;

        public Line(Point start, Point end) {
            this.start = start;
            this.end = end;

            slope = ((end.posY - start.posY) / (end.posX - start.posX));
            intercept = start.posY - (slope * start.posX);
        }

        /**
         * Used with strokeX to draw a stroke only part of the way to its end point.
         */
        public float yAt(float x) {
            return slope * x + intercept;
        }
    }
}
