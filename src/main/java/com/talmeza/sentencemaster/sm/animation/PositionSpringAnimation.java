/*
 * Gives each non-null block its own touch listener that moves the block by translation while the
 * finger drags it, then tests the finger's release point against the visible targets' screen
 * rectangles. A release over a target hands the block's id to onDrop. The block's visibility
 * afterwards decides the rest: a hidden block is reset at once, a shown one animates back to zero
 * translation with an overshoot.
 */
package com.talmeza.sentencemaster.sm.animation;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.OvershootInterpolator;

import com.talmeza.sentencemaster.sm.interfaces.CustomListener6;

/**
 * Lets the user drag the blocks with a finger. Releasing a block over one of the targets reports
 * the block's id through onDrop; a block released elsewhere, or still shown after onDrop (not
 * accepted), springs back to its place.
 */
public class PositionSpringAnimation {
    /**
     * Spring-back length in milliseconds.
     */
    private static final int SPRING_BACK_DURATION = 300;
    /**
     * Raised Z while dragging, so the block draws above its flat siblings; reset to 0 on up and
     * cancel.
     */
    private static final float DRAG_ELEVATION = 8f;

    private final View[] targets;
    private final CustomListener6 onDrop;
    private final int touchSlop;

    public PositionSpringAnimation(Context context, View[] blocks, View[] targets, CustomListener6 onDrop) {
        this.targets = targets;
        this.onDrop = onDrop;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        for (View block : blocks) {
            if (block != null) {
                // A new listener per block, so each block keeps its own grab point and dragging
                // flag.
                block.setOnTouchListener(new DragListener());
            }
        }
    }

    private boolean isOverATarget(float rawX, float rawY) {
        for (View target : targets) {
            // INVISIBLE and GONE targets cannot take a drop.
            if (target == null || target.getVisibility() != View.VISIBLE) {
                continue;
            }
            int[] location = new int[2];
            target.getLocationOnScreen(location);
            // Built from screen coordinates so it can be compared with MotionEvent raw
            // coordinates.
            Rect rect = new Rect(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());
            if (rect.contains((int) rawX, (int) rawY)) {
                return true;
            }
        }
        return false;
    }

    private static void springBack(View block) {
        block.animate()
                .translationX(0f)
                .translationY(0f)
                .setDuration(SPRING_BACK_DURATION)
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    private class DragListener implements View.OnTouchListener {
        private float downRawX;
        private float downRawY;
        private boolean dragging;

        @Override
        public boolean onTouch(View block, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    block.animate().cancel();
                    // The current translation is subtracted so a block caught mid-spring continues
                    // from where it is. Example: translation 40 and finger at 300 give 260; a move
                    // to 310 sets translationX to 50.
                    downRawX = event.getRawX() - block.getTranslationX();
                    downRawY = event.getRawY() - block.getTranslationY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    // Until the finger passes the touch slop the block stays put, so a tap never
                    // moves it or counts as a drop.
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                        block.setTranslationZ(DRAG_ELEVATION);
                    }
                    if (dragging) {
                        block.setTranslationX(dx);
                        block.setTranslationY(dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    block.setTranslationZ(0f);
                    // The finger's position decides the hit, not the block's bounds.
                    if (dragging && isOverATarget(event.getRawX(), event.getRawY())) {
                        onDrop.takeAction(block.getId());
                        if (block.getVisibility() != View.VISIBLE) {
                            // An accepted block is hidden by onDrop; it goes back to its place
                            // at once, ready for the next question.
                            block.setTranslationX(0f);
                            block.setTranslationY(0f);
                            return true;
                        }
                    }
                    springBack(block);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    block.setTranslationZ(0f);
                    springBack(block);
                    return true;
            }
            // Any other action is not consumed.
            return false;
        }
    }
}
