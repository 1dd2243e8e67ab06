/*
 * Describes how a chart shape is filled, as nothing, a solid color, a linear gradient or a
 * drawable, and draws that fill into a path, a rectangle or a rectangle with rounded top corners.
 * The type comes from the chosen constructor or setFillType, and the color setters keep a cached
 * blendedColor in step with the fill alpha. Each fill method switches on fillType and returns
 * without drawing when the data for that type is missing. Color fills clip the canvas and use
 * drawColor on API 18 and later, and otherwise draw with the caller's paint and restore it.
 */
package com.teldevia.renrendaipai.utils.chart;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Fill {

    /**
     * Picks the branch in every fill method; the color, gradient and drawable setters leave it
     * unchanged, so new Fill() followed by setColor still draws nothing until setFillType(COLOR).
     */
    private Fill.FillType fillType;
    @Nullable
    private int[] gradientColors;
    @Nullable
    private float[] gradientPositions;
    @Nullable
    protected Drawable drawable;
    @Nullable
    private Integer color;
    /**
     * Cached ARGB value drawn for COLOR fills; null whenever color is null, and recomputed only in
     * updateBlendedColor.
     */
    private Integer blendedColor;
    /**
     * Fill alpha on a 0–255 scale, 255 by default, multiplied into the color's own alpha.
     */
    private int alpha;

    public Fill() {
        this.fillType = Fill.FillType.EMPTY;
        this.color = null;
        this.blendedColor = null;
        this.alpha = 255;
    }

    private void updateBlendedColor() {
        if(this.color == null) {
            this.blendedColor = null;
        } else {
            // scale the color's own alpha by the fill alpha
            double colorAlpha = this.color >>> 24;
            double fillAlpha = this.alpha;
            // New alpha is floor(colorAlpha/255 × fillAlpha/255 × 255) placed in the top byte,
            // with the RGB bits kept by the 0xFFFFFF mask; e.g. an opaque color with fill alpha 0
            // becomes fully transparent with the same RGB, and with fill alpha 255 stays opaque.
            this.blendedColor = (int)Math.floor(colorAlpha / 255.0 * (fillAlpha / 255.0) * 255.0) << 24 | this.color & 16777215;
        }

    }

    /**
     * Throws a RuntimeException below API level 18; only the DRAWABLE branch of fillPath calls it.
     */
    private void requireApi18() {
        if(com.github.mikephil.charting.utils.Utils.getSDKInt() < 18) {
            throw new RuntimeException("Fill-drawables not (yet) supported below API level 18, this code was run on API level " + com.github.mikephil.charting.utils.Utils.getSDKInt() + ".");
        }
    }

    private boolean supportsApi18() {
        return com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18;
    }



    /**
     * Fills the area bounded by clipPath. clipRect only acts as a switch for COLOR fills (non-null
     * means clip plus drawColor) and as the drawable bounds; when it is null a drawable covers the
     * whole canvas.
     */
    public void fillPath(Canvas c, Path clipPath, Paint paint, @Nullable RectF clipRect) {
        switch(this.fillType) {
            case COLOR:
                if(this.blendedColor == null) {
                    return;
                }

                if(clipRect != null && this.supportsApi18()) {
                    int color = c.save();
                    c.clipPath(clipPath);
                    c.drawColor(this.blendedColor);
                    c.restoreToCount(color);
                } else {
                    // The caller's paint style and color are saved and put back after drawing, so
                    // the paint is unchanged for its next use.
                    Paint.Style gradientSize = paint.getStyle();
                    int bounds = paint.getColor();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(this.blendedColor);
                    c.drawPath(clipPath, paint);
                    paint.setColor(bounds);
                    paint.setStyle(gradientSize);
                }
                break;
            case LINEAR_GRADIENT:
                if(this.gradientColors == null) {
                    return;
                }

                // The gradient runs diagonally from the canvas origin to its bottom-right corner,
                // not along the path's own bounds, with MIRROR tiling; the shader stays set on the
                // passed paint after the call.
                float gradientSize1 = (float)c.getWidth();
                float bounds1 = (float)c.getHeight();
                paint.setShader(new LinearGradient(0.0F, 0.0F, gradientSize1, bounds1, this.gradientColors, this.gradientPositions, Shader.TileMode.MIRROR));
                c.drawPath(clipPath, paint);
                break;
            case DRAWABLE:
                if(this.drawable == null) {
                    return;
                }

                // Can throw below API 18; the drawable is clipped to the path and sized to
                // clipRect or to the full canvas.
                this.requireApi18();
                int gradientSize2 = c.save();
                c.clipPath(clipPath);
                this.drawable.setBounds(clipRect == null?0:(int)clipRect.left, clipRect == null?0:(int)clipRect.top, clipRect == null?c.getWidth():(int)clipRect.right, clipRect == null?c.getHeight():(int)clipRect.bottom);
                this.drawable.draw(c);
                c.restoreToCount(gradientSize2);
            // DRAWABLE runs on into EMPTY, whose body is empty, so nothing more is drawn.
            case EMPTY:
        }

    }

    public void fillRect(Canvas c, Paint paint, float left, float top, float right, float bottom, Fill.GradientDirection gradientDirection) {
        switch(this.fillType) {
            case COLOR:
                if(this.blendedColor == null) {
                    return;
                }

                int gradientSize;
                if(this.supportsApi18()) {
                    gradientSize = c.save();
                    c.clipRect(left, top, right, bottom);
                    c.drawColor(this.blendedColor);
                    c.restoreToCount(gradientSize);
                } else {
                    Paint.Style bounds1 = paint.getStyle();
                    gradientSize = paint.getColor();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(this.blendedColor);
                    c.drawRect(left, top, right, bottom, paint);
                    paint.setColor(gradientSize);
                    paint.setStyle(bounds1);
                }
                break;
            case LINEAR_GRADIENT:
                if(this.gradientColors == null) {
                    return;
                }

                // Endpoints by direction: RIGHT goes from right to left and LEFT from left to
                // right along top; UP goes from bottom to top and DOWN from top to bottom along
                // left; any other value, null included, gives a zero-length gradient at left/top.
                // Coordinates are truncated to whole pixels, so a left of 10.7 becomes 10.
                float gradientSize1 = (float)((int)(gradientDirection == Fill.GradientDirection.RIGHT?right:(gradientDirection == Fill.GradientDirection.LEFT?left:left)));
                float bounds = (float)((int)(gradientDirection == Fill.GradientDirection.UP?bottom:(gradientDirection == Fill.GradientDirection.DOWN?top:top)));
                float x1 = (float)((int)(gradientDirection == Fill.GradientDirection.RIGHT?left:(gradientDirection == Fill.GradientDirection.LEFT?right:left)));
                float y1 = (float)((int)(gradientDirection == Fill.GradientDirection.UP?top:(gradientDirection == Fill.GradientDirection.DOWN?bottom:top)));
                paint.setShader(new LinearGradient(gradientSize1, bounds, x1, y1, this.gradientColors, this.gradientPositions, Shader.TileMode.MIRROR));
                c.drawRect(left, top, right, bottom, paint);
                break;
            case DRAWABLE:
                if(this.drawable == null) {
                    return;
                }

                // The drawable is drawn straight into the rectangle, with no clip and no API-level
                // check, unlike in fillPath.
                this.drawable.setBounds((int)left, (int)top, (int)right, (int)bottom);
                this.drawable.draw(c);
            case EMPTY:
        }

    }

    /**
     * Same as fillRect for COLOR and DRAWABLE, which fill square corners; only LINEAR_GRADIENT
     * draws rounded corners.
     */
    public void fillRoundedRect(Canvas c, Paint paint, float left, float top, float right, float bottom, Fill.GradientDirection gradientDirection) {
        switch(this.fillType) {
            case COLOR:
                if(this.blendedColor == null) {
                    return;
                }

                int gradientSize;
                if(this.supportsApi18()) {
                    gradientSize = c.save();
                    c.clipRect(left, top, right, bottom);
                    c.drawColor(this.blendedColor);
                    c.restoreToCount(gradientSize);
                } else {
                    Paint.Style bounds1 = paint.getStyle();
                    gradientSize = paint.getColor();
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(this.blendedColor);
                    c.drawRect(left, top, right, bottom, paint);
                    paint.setColor(gradientSize);
                    paint.setStyle(bounds1);
                }
                break;
            case LINEAR_GRADIENT:
                if(this.gradientColors == null) {
                    return;
                }

                float gradientSize1 = (float)((int)(gradientDirection == Fill.GradientDirection.RIGHT?right:(gradientDirection == Fill.GradientDirection.LEFT?left:left)));
                float bounds = (float)((int)(gradientDirection == Fill.GradientDirection.UP?bottom:(gradientDirection == Fill.GradientDirection.DOWN?top:top)));
                float x1 = (float)((int)(gradientDirection == Fill.GradientDirection.RIGHT?left:(gradientDirection == Fill.GradientDirection.LEFT?right:left)));
                float y1 = (float)((int)(gradientDirection == Fill.GradientDirection.UP?top:(gradientDirection == Fill.GradientDirection.DOWN?bottom:top)));
                paint.setShader(new LinearGradient(gradientSize1, bounds, x1, y1, this.gradientColors, this.gradientPositions, Shader.TileMode.MIRROR));

                RectF roundRect=new RectF(left, top, right, bottom);//用于定义的圆角矩形  top表示顶部的位置纬度，也就是Y坐标（上边Y坐标小于下边）
                Path path=new Path();
                // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left,
                // so only the two top corners are rounded, by 50 pixels.
                path.addRoundRect(roundRect,new float[]{50,50,50,50,0,0,0,0}, Path.Direction.CCW);
                c.drawPath(path, paint);
                break;
            case DRAWABLE:
                if(this.drawable == null) {
                    return;
                }

                this.drawable.setBounds((int)left, (int)top, (int)right, (int)bottom);
                this.drawable.draw(c);
            case EMPTY:
        }

    }

    public int getAlpha() {
        return this.alpha;
    }

    @Nullable
    public Integer getColor() {
        return this.color;
    }

    /**
     * Returns the stored array itself; setGradientColors(int[]) and the array constructors keep
     * the caller's array, so changes to it alter this fill.
     */
    public int[] getGradientColors() {
        return this.gradientColors;
    }

    public float[] getGradientPositions() {
        return this.gradientPositions;
    }

    public Fill.FillType getFillType() {
        return this.fillType;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        this.updateBlendedColor();
    }

    public void setColor(int color) {
        this.color = color;
        this.updateBlendedColor();
    }

    public void setGradientColors(int startColor, int endColor) {
        this.gradientColors = new int[]{startColor, endColor};
    }

    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    public void setGradientPositions(float[] gradientPositions) {
        this.gradientPositions = gradientPositions;
    }

    public void setFillType(Fill.FillType fillType) {
        this.fillType = fillType;
    }

    /**
     * Each constructor first runs the no-arg one for alpha 255 and null colors, then sets its own
     * fillType; only this one derives blendedColor, since gradient and drawable fills never read
     * it.
     */
    public Fill(int color) {
        this();
        this.fillType = Fill.FillType.COLOR;
        this.color = color;
        this.updateBlendedColor();
    }

    public Fill(int startColor, int endColor) {
        this();
        this.fillType = Fill.FillType.LINEAR_GRADIENT;
        this.gradientColors = new int[]{startColor, endColor};
    }

    public Fill(@NonNull int[] gradientColors) {
        this();
        this.fillType = Fill.FillType.LINEAR_GRADIENT;
        this.gradientColors = gradientColors;
    }

    public Fill(@NonNull int[] gradientColors, @NonNull float[] gradientPositions) {
        this();
        this.fillType = Fill.FillType.LINEAR_GRADIENT;
        this.gradientColors = gradientColors;
        this.gradientPositions = gradientPositions;
    }

    public Fill(@NonNull Drawable drawable) {
        this();
        this.fillType = Fill.FillType.DRAWABLE;
        this.drawable = drawable;
    }

    public static enum FillType {
        EMPTY,
        COLOR,
        LINEAR_GRADIENT,
        DRAWABLE;

        private FillType() {
        }
    }

    public static enum GradientDirection {
        DOWN,
        UP,
        RIGHT,
        LEFT;

        private GradientDirection() {
        }
    }

}
