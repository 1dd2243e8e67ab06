/*
 * Vertical picker view that draws item strings in visibleCount rows, with the middle row marked by
 * two lines and left clear of the white fade over the other rows. addItem fills the list and flags
 * the geometry as stale; onDraw recomputes it lazily through initGradient, applies any index from
 * setCenterItem, then draws the rows from scrollOffset. Touch moves scrollOffset directly, and
 * release starts an OverScroller snap or fling whose position computeScroll copies back on each
 * frame. getCenterItem and getItem round scrollOffset to a whole row and turn it into an index,
 * and an optional circular mode wraps both indexes and offsets.
 */
package com.teldevia.renrendaipai.style;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.teldevia.renrendaipai.R;

import java.util.ArrayList;

public class WheelView2 extends View {

    private Shader fadeShader;
    private Paint textPaint;
    private Paint fadePaint;
    private float lastY;
    private float downY;
    private int centerX;
    private int viewWidth;
    private int viewHeight;
    private int totalHeight;
    /**
     * Bounds of scrollOffset in non-circular mode, set by initGradient: maxOffset centres item 0
     * and minOffset centres the last item.
     */
    private int minOffset;
    private int maxOffset;
    private int itemHeight;
    private int unusedIndex;
    private long downTime;
    private float topLineY;
    private float bottomLineY;
    private float selectionHeight;
    private OverScroller scroller;
    /**
     * Index requested by setCenterItem, or -1 when none. onDraw turns it into a scrollOffset and
     * resets it; until then both getters answer from it directly.
     */
    private int pendingCenter;
    private int unusedPending;
    /**
     * addItem and clearItems keep this in step with items, and updateItemCount(true) resyncs it
     * with the list size.
     */
    private int itemCount;
    /**
     * Multiplier applied to the swipe speed, in pixels per millisecond, to get the fling distance
     * in snapToItem.
     */
    private int flingRate = 120;

    /**
     * Pairs the text that is drawn with the value that getCenterItem returns.
     */
    private class Item {
        public String text;
        public Object data;
        public Item(String showStr, Object backData) {
            this.text = showStr;
            this.data = backData;
        }
    }

    private ArrayList<Item> items;

    private int lineColor;
    private float textSize;
    private int textColor;
    public boolean needsLayout = true;
    private int visibleCount = 3;
    private boolean circular = false;
    /**
     * Vertical shift of the list in pixels. Row k is drawn at k * itemHeight + scrollOffset below
     * the top padding, so 0 puts item 0 in the top row and more negative values bring later items
     * up.
     */
    private float scrollOffset = 0;

    public WheelView2(Context context) {
        this(context, null);
    }
    public WheelView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        unusedIndex = 0;
        pendingCenter = -1;
        unusedPending = -1;
        itemCount = 0;
        textSize = getResources().getDimension(R.dimen.TextSize_20);
        circular = false;
        textColor = Color.parseColor("#333333");
        lineColor = Color.parseColor("#e6e6e6");
        scrollOffset = 0.0F;
        initView();
    }

    public void setTextSize(float sz) {
        textSize = sz;
        textPaint.setTextSize(sz);
        invalidate();
    }

    public void setRate(int rate) {
        flingRate = rate;
    }

    /**
     * The colour is only stored here; onDraw applies it to textPaint before drawing the rows.
     */
    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    /**
     * No redraw is requested. The new mode takes effect on the next draw, touch release or getter
     * call.
     */
    public void setCircle(boolean c) {
        circular = c;
    }
    /**
     * Centres the first item whose text equals showData. With no match, the pending index is left
     * as it was.
     */
    public void setCenterItem(String showData) {
        int sz = items.size();
        for (int i = 0; i < sz; i++) {
            if (showData.equals(items.get(i).text)) {
                pendingCenter = i;
                invalidate();
                break;
            }
        }
    }
    /**
     * Indexes out of range are ignored, but a redraw is still requested.
     */
    public void setCenterItem(int idx) {
        if (idx >= 0 && idx < itemCount) {
            pendingCenter = idx;
        }

        invalidate();
    }

    private void initView() {
        scroller = new OverScroller(getContext());
        items = new ArrayList();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        fadePaint = new Paint();
        // the selected row sits in the middle, so the visible count must be odd
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }

    }

    private void initGradient() {
        // Geometry is cached until addItem or markLayoutDirty sets needsLayout again. After a
        // resize, call markLayoutDirty, or the offsets and the shader go stale.
        if (this.needsLayout) {
            this.viewWidth = this.getWidth();
            this.centerX = this.viewWidth / 2;
            this.viewHeight = this.getHeight();
            // Worked numbers: height 300, no padding and visibleCount 3 give itemHeight 100, and
            // 10 items give totalHeight 1000.
            this.itemHeight = (this.viewHeight - this.getPaddingTop() - this.getPaddingBottom()) / this.visibleCount;
            this.totalHeight = itemCount * itemHeight;
            // With those numbers, minOffset = -(1000 - 2 * 100) = -800, which puts item 9 in the
            // middle row, and maxOffset = 100 puts item 0 there.
            this.minOffset = -(this.getRealHeight() - (this.visibleCount + 1) / 2 * this.itemHeight);
            this.maxOffset = (this.visibleCount - 1) / 2 * this.itemHeight;
            this.selectionHeight = (float) this.itemHeight;
            // The selection band is one row tall around the centre of the padded area; with the
            // numbers above, the lines fall at y 100 and 200.
            this.topLineY = (float) ((viewHeight - this.getPaddingTop() - this.getPaddingBottom()) / 2 + this.getPaddingTop()) - this.selectionHeight / 2.0F;
            this.bottomLineY = (float) ((viewHeight - this.getPaddingTop() - this.getPaddingBottom()) / 2 + this.getPaddingTop()) + this.selectionHeight / 2.0F;
            // The shader runs from opaque white at the edges to partly transparent at each line.
            // Each line position appears twice in the stops, which makes a hard switch to fully
            // transparent inside the band, so only the selected row is unfaded.
            this.fadeShader = new LinearGradient(0.0F, 0.0F, 0.0F, (float) this.viewHeight,
                    new int[]{0xffffffff, 0xaaffffff, 0x00ffffff, 0x00ffffff, 0xaaffffff, 0xffffffff},
                    new float[]{0.0F,
                            this.topLineY / (float) viewHeight, this.topLineY / (float) viewHeight,
                            this.bottomLineY / (float) viewHeight, this.bottomLineY / (float) viewHeight,
                            1.0F},
                    Shader.TileMode.REPEAT);
            this.fadePaint.setShader(this.fadeShader);
            this.needsLayout = false;
        }
    }

    /**
     * Returns the baseline that centres text vertically in a band starting at top, computed as top
     * + (height - metrics.bottom - metrics.top) / 2. For example, top 0, height 100, metrics top
     * -30 and bottom 8 give 61.
     */
    private float getTextBaseline(Paint p, float top, float height) {
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        return (top * 2.0F + height - (float) fm.bottom - (float) fm.top) / 2.0F;
    }

    /**
     * Baseline of row idx with no scroll applied.
     */
    private float getItemY(int idx) {
        return this.getTextBaseline(textPaint, (float)(idx*itemHeight), (float)itemHeight);
    }

    @Override
    public void computeScroll() {
        // While the scroller is animating, its current Y becomes scrollOffset and another frame is
        // requested; this drives the snap and fling animations started in snapToItem.
        if (this.scroller.computeScrollOffset()) {
            this.scrollOffset = (float)this.scroller.getCurrY();
            this.invalidate();
        }

        super.computeScroll();
    }

    /**
     * Fills totalHeight lazily when it is zero; initGradient recomputes it on each layout pass.
     */
    private int getRealHeight() {
        if(totalHeight == 0) {
            totalHeight = itemCount * itemHeight;
        }
        return totalHeight;
    }


    public void addItem(String showData) {
        this.addItem(showData, showData);
    }

    public void addItem(String showData, Object backData) {
        this.items.add(new Item(showData, backData));
        itemCount++;
        // Flags the geometry as stale so the next draw recomputes totalHeight and the scroll
        // bounds for the new count.
        needsLayout = true;
    }

    public void clearItems() {
        this.items.clear();
        itemCount = 0;
    }
    /**
     * Returns the list size in every case; itemCount changes only when force is true.
     */
    public int updateItemCount(boolean force) {
        if (force) {
            itemCount = items.size();
        }
        return items.size();
    }

    /**
     * Returns the data of the middle-row item and snaps the view onto that row as a side effect. A
     * pending index wins; otherwise scrollOffset is rounded to a whole row, any running animation
     * is stopped, and the index is derived from the offset.
     */
    public Object getCenterItem() {
        if(pendingCenter >= 0) {
            return this.items.get(pendingCenter).data;
        }

        int currScrollOffset = (int)this.scrollOffset;
        // Rounds to the nearest row, with itemHeight 100: -370 leaves b = -70, more than half a
        // row, and becomes -400; -330 becomes -300; 270 becomes 300.
        int b = currScrollOffset % this.itemHeight;
        int abs = Math.abs(b);
        if (abs > this.itemHeight / 2) {
            if (this.scrollOffset < 0.0F) {
                this.scrollOffset = this.scrollOffset - (float)this.itemHeight - (float)b;
            } else {
                this.scrollOffset = this.scrollOffset + (float)this.itemHeight - (float)b;
            }
        } else {
            this.scrollOffset = this.scrollOffset - (float)b;
        }

        this.scroller.forceFinished(true);
        this.invalidate();
        int idx;
        if (!circular) {
            if (scrollOffset < minOffset) {
                idx = itemCount - 1;
            } else if (scrollOffset > maxOffset) {
                idx = 0;
            } else {
                // Middle-row index: an offset of -300 with visibleCount 3 gives 3 + 1 = 4.
                idx = (int) (-scrollOffset / this.itemHeight + (visibleCount - 1) / 2);
            }
        } else {
            // Wraps the offset into a range one full list long starting at minOffset. With
            // minOffset -800 and totalHeight 1000, an offset of 300 becomes -800 + 100 = -700,
            // which selects item 8.
            if (scrollOffset < minOffset || scrollOffset >= maxOffset) {
                int offset = (int)((scrollOffset - minOffset) % totalHeight);
                if (offset < 0) {
                    offset += totalHeight;
                }
                scrollOffset = minOffset + offset;
            }
            idx = (int) (-scrollOffset / this.itemHeight + (visibleCount - 1) / 2);
        }
        // Returns null when the list is empty.
        return itemCount>0 ? this.items.get(idx).data : null;
    }

    /**
     * Uses the same snapping and index logic as getCenterItem, but returns the 1-based position of
     * the middle item, or null when there are no items.
     */
    public Object getItem() {
        if(pendingCenter >= 0) {
            // A pending index is reported 1-based, without snapping.
            return pendingCenter + 1;
        }

        int currScrollOffset = (int)this.scrollOffset;
        int b = currScrollOffset % this.itemHeight;
        int abs = Math.abs(b);
        if (abs > this.itemHeight / 2) {
            if (this.scrollOffset < 0.0F) {
                this.scrollOffset = this.scrollOffset - (float)this.itemHeight - (float)b;
            } else {
                this.scrollOffset = this.scrollOffset + (float)this.itemHeight - (float)b;
            }
        } else {
            this.scrollOffset = this.scrollOffset - (float)b;
        }

        this.scroller.forceFinished(true);
        this.invalidate();
        int idx;
        if (!circular) {
            if (scrollOffset < minOffset) {
                idx = itemCount - 1;
            } else if (scrollOffset > maxOffset) {
                idx = 0;
            } else {
                idx = (int) (-scrollOffset / this.itemHeight + (visibleCount - 1) / 2);
            }
        } else {
            if (scrollOffset < minOffset || scrollOffset >= maxOffset) {
                int offset = (int)((scrollOffset - minOffset) % totalHeight);
                if (offset < 0) {
                    offset += totalHeight;
                }
                scrollOffset = minOffset + offset;
            }
            idx = (int) (-scrollOffset / this.itemHeight + (visibleCount - 1) / 2);
        }
        return itemCount>0 ? idx + 1 : null;
    }

    /**
     * Call this after a size or padding change so that initGradient recomputes the geometry on the
     * next draw.
     */
    public void markLayoutDirty() {
        needsLayout = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initGradient();
        if(pendingCenter >= 0) {
            // Runs after initGradient, so itemHeight is current. It places the pending item in the
            // middle row: index 4 with visibleCount 3 and itemHeight 100 gives -(4 - 1) * 100 =
            // -300.
            scrollOffset = - (pendingCenter - (visibleCount - 1) / 2) * itemHeight;
            pendingCenter = -1;
        }
        // Starts at the first row that is at least partly on screen and draws visibleCount + 2
        // rows, so rows cut by either edge are still covered.
        int firstVisibleIndex = (int) Math.floor(-scrollOffset / itemHeight);
        textPaint.setColor(textColor);

        int i=0;
        for (int k = firstVisibleIndex; k < firstVisibleIndex + visibleCount + 2; k++, i++) {
            float y = (float)k * itemHeight + scrollOffset + this.getPaddingTop();
            // Rows out of range stay empty unless the wheel is circular, where the index wraps: k
            // = -1 with 10 items gives -1 % 10 = -1, which becomes 9.
            if(k>=0 && k<itemCount) {
                canvas.drawText(this.items.get(k).text, (float) this.centerX, getTextBaseline(textPaint, y, (float)itemHeight), this.textPaint);
            } else if(circular && itemCount > 0) {
                int j = k % itemCount;
                j = (j < 0 ? j + itemCount : j);
                canvas.drawText(this.items.get(j).text, (float) this.centerX, getTextBaseline(textPaint, y, (float)itemHeight), this.textPaint);
            }
        }

        // The divider lines reuse textPaint in the line colour; the next onDraw sets the text
        // colour back before drawing.
        textPaint.setColor(lineColor);
        canvas.drawLine((float)this.getPaddingLeft(), this.topLineY, (float)(this.viewWidth - this.getPaddingRight()), this.topLineY, this.textPaint);
        fadePaint.setShader(fadeShader);
        // The fade rectangle covers the whole view and dims every row outside the band.
        canvas.drawRect(0,0, viewWidth, viewHeight, this.fadePaint);
        canvas.drawLine((float)this.getPaddingLeft(), this.bottomLineY, (float)(this.viewWidth - this.getPaddingRight()), this.bottomLineY, this.textPaint);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen Y keeps the deltas independent of where the view sits. Returning true keeps
        // the move and up events coming.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any fling so the finger takes over, and records the time and position used
                // for fling detection.
                this.scroller.forceFinished(true);
                this.downTime = System.currentTimeMillis();
                this.downY = event.getRawY();
                this.lastY = this.downY;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getRawY();
                float dy = y - this.lastY;
                // The offset follows the finger pixel for pixel with no clamping; limits are
                // applied only on release.
                this.scrollBy(dy);
                this.lastY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.snapToItem();
                this.invalidate();
        }

        return true;
    }

    private void scrollBy(float dy) {
        this.scrollOffset += dy;
        this.invalidate();
    }

    /**
     * Runs on release. A non-circular list dragged past either end animates back over 400 ms to
     * minOffset or maxOffset; otherwise the release either flings or settles on the nearest row.
     */
    private void snapToItem() {
        OverScroller activeScroller;
        if(!circular) {
            if (scrollOffset < -(getRealHeight() - (visibleCount + 1) / 2 * itemHeight)) {
                activeScroller = this.scroller;
                int startY = (int) this.scrollOffset;
                int targetY = (visibleCount + 1) / 2;
                targetY *= itemHeight;
                // This distance equals minOffset minus the current offset, written out from the
                // same terms.
                activeScroller.startScroll(0, startY, 0, targetY - getRealHeight() - (int) this.scrollOffset, 400);
                return;
            }
        }

        if (!circular) {
            if (scrollOffset > (visibleCount - 1) / 2 * itemHeight) {
                activeScroller = this.scroller;
                int startY = (int) this.scrollOffset;
                int targetY = (visibleCount - 1) / 2;
                targetY *= itemHeight;
                activeScroller.startScroll(0, startY, 0, targetY - (int) this.scrollOffset, 400);
                return;
            }
        }

        long upTime = System.currentTimeMillis();
        // a quick swipe of at least half a row flings; otherwise snap to the nearest row
        if ((upTime - downTime) <= 250 && Math.abs(this.lastY - this.downY) >= this.itemHeight / 2) {
            // Fling target: swipe speed times flingRate, added to the offset and truncated toward
            // zero to a whole row. For example, a swipe 200 px up in 100 ms with rate 120 gives
            // -240; from -300 that makes -540, cut to -500.
            int newScrollY = (int) (flingRate * (lastY - downY)/(upTime-downTime) + this.scrollOffset) / this.itemHeight * this.itemHeight;
            if(!circular) {
                if (newScrollY < minOffset) {
                    newScrollY = minOffset;
                } else if (newScrollY > maxOffset) {
                    newScrollY = maxOffset;
                }
            }
            this.scroller.startScroll(0, (int) this.scrollOffset, 0, (int) (newScrollY - scrollOffset), 400);
        } else {
            // Uses the same nearest-row rounding as the getters, but animates it over the
            // scroller's default duration instead of applying it at once.
            int currScrollOffset = (int) this.scrollOffset;
            int b = currScrollOffset % this.itemHeight;
            int abs = Math.abs(b);
            if (abs > this.itemHeight / 2) {
                if (this.scrollOffset < 0.0F) {
                    this.scroller.startScroll(0, (int) this.scrollOffset, 0, -this.itemHeight - b);
                } else {
                    this.scroller.startScroll(0, (int) this.scrollOffset, 0, this.itemHeight - b);
                }
            } else {
                this.scroller.startScroll(0, (int) this.scrollOffset, 0, -b);
            }
        }
    }

}
