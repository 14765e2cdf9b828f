// Stand-in for PercentageChartView (ramijemli): a View drawing a grey ring with an arc over it for the
// percentage, starting at the top and running clockwise; setPercentage can animate the arc.
package com.ramijemli.percentagechartview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PercentageChartView extends View {
    private static final int TRACK_COLOR = 0xFFE0E0E0;
    private static final int PROGRESS_COLOR = 0xFF2E7D32;
    private static final long ANIMATION_DURATION = 400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percentage;
    private ValueAnimator animator;

    public PercentageChartView(Context context) {
        this(context, null);
    }

    /**
     * The attributes are passed on to View only, and no chart attribute is read from them. The
     * colours, stroke and animation time are the constants above, where the library takes its
     * mode, colours and more from XML.
     */
    public PercentageChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPercentage(float percentage, boolean animate) {
        final float target = Math.max(0f, Math.min(100f, percentage));
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            this.percentage = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(this.percentage, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PercentageChartView.this.percentage = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0f) {
            return;
        }
        float stroke = Math.max(2f, size / 10f);
        float left = getPaddingLeft() + (width - size) / 2f + stroke / 2f;
        float top = getPaddingTop() + (height - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(TRACK_COLOR);
        canvas.drawArc(oval, 0f, 360f, false, paint);
        paint.setColor(PROGRESS_COLOR);
        canvas.drawArc(oval, -90f, 360f * percentage / 100f, false, paint);
    }
}
