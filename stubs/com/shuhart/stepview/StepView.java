// Stand-in for StepView (shuhart): a row of numbered step circles joined by lines. Steps before the current
// one (or all, after done(true)) are drawn in the "done" style with a check mark, the current one in the
// "selected" style with its number. The look is set through getState()...commit(); go() moves to a step,
// animating the joining line when asked. It shows as many steps as have been reached.
package com.shuhart.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class StepView extends View {

    /**
     * The stub keeps no listener and handles no touch, so a tap on a step reaches nobody. The
     * library has setOnStepClickListener and calls onStepClick with the tapped step.
     */
    public interface OnStepClickListener {
        void onStepClick(int step);
    }

    /** The look of the view; setters chain and commit() applies them. */
    public class State {
        private int doneCircleRadius;
        private int doneCircleColor;
        private int doneStepLineColor;
        private int doneStepMarkColor;
        private int doneTextColor;
        private int stepLineWidth;
        private int selectedCircleRadius;
        private int selectedCircleColor;
        private int selectedTextColor;
        private int selectedStepNumberColor;
        private int animationType;
        private int animationDuration;

        private State() {
        }

        public State doneCircleRadius(int radius) {
            doneCircleRadius = radius;
            return this;
        }

        public State doneCircleColor(int color) {
            doneCircleColor = color;
            return this;
        }

        public State doneStepLineColor(int color) {
            doneStepLineColor = color;
            return this;
        }

        public State doneStepMarkColor(int color) {
            doneStepMarkColor = color;
            return this;
        }

        public State doneTextColor(int color) {
            doneTextColor = color;
            return this;
        }

        public State stepLineWidth(int width) {
            stepLineWidth = width;
            return this;
        }

        public State selectedCircleRadius(int radius) {
            selectedCircleRadius = radius;
            return this;
        }

        public State selectedCircleColor(int color) {
            selectedCircleColor = color;
            return this;
        }

        public State selectedTextColor(int color) {
            selectedTextColor = color;
            return this;
        }

        public State selectedStepNumberColor(int color) {
            selectedStepNumberColor = color;
            return this;
        }

        /** 0 moves between steps at once; any other type animates the joining line. */
        public State animationType(int type) {
            animationType = type;
            return this;
        }

        public State animationDuration(int duration) {
            animationDuration = duration;
            return this;
        }

        public void commit() {
            applied = copyOf(this);
            invalidate();
        }
    }

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mark = new Path();
    private final State state = new State();
    private State applied;
    private int currentStep;
    private boolean done;
    // 0..1: how far the line into the current step is drawn.
    private float lineProgress = 1f;
    private ValueAnimator animator;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        state.doneCircleRadius = (int) (14 * density);
        state.doneCircleColor = 0xFF43A047;
        state.doneStepLineColor = 0xFF43A047;
        state.doneStepMarkColor = 0xFFFFFFFF;
        state.doneTextColor = 0xFF757575;
        state.stepLineWidth = (int) (2 * density);
        state.selectedCircleRadius = (int) (14 * density);
        state.selectedCircleColor = 0xFF1E88E5;
        state.selectedTextColor = 0xFF1E88E5;
        state.selectedStepNumberColor = 0xFFFFFFFF;
        state.animationDuration = 300;
        applied = copyOf(state);
    }

    private State copyOf(State from) {
        State s = new State();
        s.doneCircleRadius = from.doneCircleRadius;
        s.doneCircleColor = from.doneCircleColor;
        s.doneStepLineColor = from.doneStepLineColor;
        s.doneStepMarkColor = from.doneStepMarkColor;
        s.doneTextColor = from.doneTextColor;
        s.stepLineWidth = from.stepLineWidth;
        s.selectedCircleRadius = from.selectedCircleRadius;
        s.selectedCircleColor = from.selectedCircleColor;
        s.selectedTextColor = from.selectedTextColor;
        s.selectedStepNumberColor = from.selectedStepNumberColor;
        s.animationType = from.animationType;
        s.animationDuration = from.animationDuration;
        return s;
    }

    public State getState() {
        return state;
    }

    /** Marks every step done (drawn with the done style, the current one included). */
    public void done(boolean isDone) {
        done = isDone;
        invalidate();
    }

    public void go(int step, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        boolean forward = step > currentStep;
        currentStep = Math.max(0, step);
        if (animate && forward && applied.animationType != 0 && applied.animationDuration > 0) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(applied.animationDuration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    lineProgress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            lineProgress = 1f;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only steps 0 to currentStep are laid out, each in an equal slot of the width, so the row
        // grows as go() advances. For example, at step 2 there are three slots of a third each.
        // The library shows every step set through the state's steps or step count.
        int steps = currentStep + 1;
        float textSize = 12 * density;
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) steps;
        float cy = getPaddingTop() + Math.max(applied.doneCircleRadius, applied.selectedCircleRadius) + 4 * density;

        paint.setStrokeWidth(applied.stepLineWidth);
        paint.setColor(applied.doneStepLineColor);
        for (int i = 1; i < steps; i++) {
            float from = getPaddingLeft() + slot * (i - 0.5f);
            float to = getPaddingLeft() + slot * (i + 0.5f);
            if (i == currentStep) {
                to = from + (to - from) * lineProgress;
            }
            canvas.drawLine(from, cy, to, cy, paint);
        }

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < steps; i++) {
            float cx = getPaddingLeft() + slot * (i + 0.5f);
            boolean isDone = done || i < currentStep;
            int radius = isDone ? applied.doneCircleRadius : applied.selectedCircleRadius;
            paint.setStyle(Paint.Style.FILL);
            if (radius > 0) {
                paint.setColor(isDone ? applied.doneCircleColor : applied.selectedCircleColor);
                canvas.drawCircle(cx, cy, radius, paint);
                if (isDone) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(applied.doneStepMarkColor);
                    mark.reset();
                    mark.moveTo(cx - radius * 0.4f, cy);
                    mark.lineTo(cx - radius * 0.1f, cy + radius * 0.3f);
                    mark.lineTo(cx + radius * 0.45f, cy - radius * 0.35f);
                    canvas.drawPath(mark, paint);
                    paint.setStyle(Paint.Style.FILL);
                } else {
                    paint.setColor(applied.selectedStepNumberColor);
                    canvas.drawText(String.valueOf(i + 1), cx, cy + textSize / 3f, paint);
                }
            }
            // The step's label under its circle.
            paint.setColor(isDone ? applied.doneTextColor : applied.selectedTextColor);
            // The label is the step number, since the stub keeps no step titles; the library
            // writes each step's text here.
            canvas.drawText(String.valueOf(i + 1), cx, cy + Math.max(radius, 0) + textSize + 4 * density, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int radius = Math.max(applied.doneCircleRadius, applied.selectedCircleRadius);
        int wanted = getPaddingTop() + getPaddingBottom() + 2 * radius + (int) (24 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }
}
