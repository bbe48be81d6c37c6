/*
 * Draws a rounded horizontal bar whose filled part shows curProgress as a share of maxProgress.
 * The setters store a value and invalidate, and onDraw recomputes the fill from both values on
 * each frame. An optional ValueAnimator moves curProgress in steps and invalidates on each one.
 */
package com.raltavik.xyt.db.MyViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal rounded bar of shares sold: curProgress out of maxProgress, optionally animated.
 */
public class CustomProgressBar extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int maxProgress = 100;
    private float curProgress = 0;
    /**
     * The running animation, if any; each setCurProgress call cancels it first, so two animations
     * never write curProgress at once.
     */
    private ValueAnimator animator;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#FFE0CC"));
        fgPaint.setColor(Color.parseColor("#FF6600"));
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurProgress(int curProgress) {
        setCurProgress(curProgress, 0L);
    }

    public void setCurProgress(int curProgress, long durationMs) {
        if (animator != null) animator.cancel();
        if (durationMs <= 0) {
            this.curProgress = curProgress;
            invalidate();
            return;
        }
        // Starts from the current value, which may be mid-animation, so a new target continues
        // from wherever the bar is.
        animator = ValueAnimator.ofFloat(this.curProgress, curProgress);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> {
            this.curProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, bgPaint);
        // Worked case: curProgress 30 and maxProgress 120 give 0.25. Values past the max clamp to
        // 1, and a max of zero or less draws no fill.
        float ratio = maxProgress > 0 ? Math.min(curProgress / maxProgress, 1f) : 0f;
        if (ratio > 0) {
            // The fill is never narrower than the height, so a tiny ratio still shows a full round
            // cap: w 200, h 10 and ratio 0.02 give 4, widened to 10.
            rect.set(0, 0, Math.max(w * ratio, h), h);
            canvas.drawRoundRect(rect, r, r, fgPaint);
        }
    }
}
