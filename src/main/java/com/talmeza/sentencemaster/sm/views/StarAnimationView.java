/*
 * Draws a fixed set of star drawables that rise from below the view, spin as they climb, and
 * respawn at the bottom once they pass the top. A size change resets every star to the new width
 * and height. A TimeAnimator created on attach moves the stars by elapsed time and invalidates,
 * and onDraw paints each star where it now is. One seeded random generator drives every respawn.
 * pause and resume carry the animator's play time across a pause.
 */
package com.talmeza.sentencemaster.sm.views;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talmeza.sentencemaster.sm.R;

import java.util.Random;

public class StarAnimationView extends View {

    /**
     * A fixed seed makes the star pattern repeat identically from one run to the next.
     */
    private static final int SEED = 1337;
    private static final int COUNT = 32;
    private final Star[] mStars = new Star[COUNT];
    private final Random mRnd = new Random(SEED);

    private long mCurrentPlayTime;
    private TimeAnimator mTimeAnimator;

    // This value provides base for the specific design, when alpha and scale is 100%
    private static final int BASE_SPEED_DP_PER_S = 200;

    private float mBaseSize;
    private float mBaseSpeed;
    private Drawable mDrawable;

    private static final float ALPHA_SCALE_PART = 0.5f;
    private static final float ALPHA_RANDOM_PART = 1 - ALPHA_SCALE_PART;

    private static final float SCALE_MIN_PART = 0.45f;
    private static final float SCALE_RANDOM_PART = 1 - SCALE_MIN_PART;

    public StarAnimationView(Context context) {
        super(context);
        init();
    }

    public StarAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StarAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.star_144_opa50);
        // Half the larger side, so it acts as a radius: a drawable 144 pixels wide gives 72.
        mBaseSize = Math.max(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight()) / 2f;
        // Converts 200 dp per second to pixels; at density 2 that is 400 px/s.
        mBaseSpeed = (getResources().getDisplayMetrics().density * BASE_SPEED_DP_PER_S);
    }

    private void initializeStar(Star star, int width, int height) {
        // Scale falls in [0.45, 1.0). Alpha is half tied to scale and half random, so it falls in
        // [0.225, 1.0). Speed multiplies both: a star at scale 1 and alpha 1 moves at the full
        // base speed, while the smallest and faintest moves at about a tenth of it.
        star.scale = SCALE_MIN_PART + SCALE_RANDOM_PART * mRnd.nextFloat();
        star.x = width * mRnd.nextFloat();
        star.y = height;

        // Adding half of the star size puts star off screen if random gives value near zero
        star.y += star.scale * mBaseSize;
        // And here we add a little randomness to spread stars
        star.y += height * mRnd.nextFloat() / 4;

        star.alpha = ALPHA_SCALE_PART * star.scale + ALPHA_RANDOM_PART * mRnd.nextFloat();

        star.speed = mBaseSpeed * star.alpha * star.scale;
    }

    private void updateState(float deltaMs) {
        // Pre-calculate to reduce overhead inside the loop
        final float delta = deltaMs / 1000f;
        final int width = getWidth();
        final int height = getHeight();

        for (Star star : mStars) {
            // Distance is speed in pixels per second times seconds elapsed, so 400 px/s over a 16
            // ms frame moves a star 6.4 pixels up.
            star.y -= star.speed * delta;

            final float size = star.scale * mBaseSize;

            // Respawn the star once it has left the top of the view
            if (star.y + size < 0f) {
                initializeStar(star, width, height);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        mTimeAnimator = new TimeAnimator();
        mTimeAnimator.setTimeListener(new TimeAnimator.TimeListener() {
                @Override
                public void onTimeUpdate(final TimeAnimator animation,
                                         final long totalTime,
                                         final long deltaTime) {
                    // Before layout the view has no real size, so stars would otherwise be moved
                    // and respawned against a zero width and height.
                    if (Build.VERSION.SDK_INT >= 19 && !isLaidOut()) {
                        // Do not update animated stars if we're not laid out
                        return;
                    }
                    updateState(deltaTime);
                    invalidate();
                }
            });
        mTimeAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener and dropping the reference stop updates while detached; the next
        // attach builds a fresh animator.
        mTimeAnimator.cancel();
        mTimeAnimator.setTimeListener(null);
        mTimeAnimator.removeAllListeners();

        mTimeAnimator = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();

        for (Star star : mStars) {
            final float size = star.scale * mBaseSize;

            // if star is completely offscreen
            if (star.y + size < 0f || star.y - size > height) {
                continue;
            }

            final int sc = canvas.save();
            canvas.translate(star.x, star.y);

            // Rotate by the star's position relative to the view height
            final float heightPart = (star.y + size) / height;

            // Because the canvas was translated first, the star spins about its own center. One
            // whose bottom edge sits at the view's bottom is turned a full 360 degrees, and one
            // whose bottom edge reaches the top is back at 0.
            canvas.rotate(360 * heightPart);

            final int sizeInt = Math.round(size);
            mDrawable.setBounds(-sizeInt, -sizeInt, sizeInt, sizeInt);

            // Maps alpha from 0 to 1 onto the drawable's 0 to 255 range; 0.5 becomes 128.
            mDrawable.setAlpha(Math.round(255 * star.alpha));
            mDrawable.draw(canvas);
            canvas.restoreToCount(sc);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every resize discards the old stars and spawns all of them fresh below the new bottom
        // edge.
        for (int i = 0; i < mStars.length; i++) {
            Star star = new Star();
            initializeStar(star, w, h);
            mStars[i] = star;
        }
    }

    /**
     * Below API 19 this only records the play time, and the animator keeps running.
     */
    public void pause() {
        if (mTimeAnimator != null && mTimeAnimator.isRunning()) {
            // Store current animation position
            mCurrentPlayTime = mTimeAnimator.getCurrentPlayTime();

            // pause() requires API 19
            if (Build.VERSION.SDK_INT >= 19) {
                mTimeAnimator.pause();
            }
        }
    }

    public void resume() {
        // isPaused requires API 19
        if (Build.VERSION.SDK_INT >= 19) {
            if (mTimeAnimator != null && mTimeAnimator.isPaused()) {
                // start() begins again from zero, so the saved play time is set right after it to
                // continue where pause left off.
                mTimeAnimator.start();
                mTimeAnimator.setCurrentPlayTime(mCurrentPlayTime);
            }
        }
    }

    private static class Star {
        private float x;
        private float y;
        private float speed;
        private float scale;
        private float alpha;
    }

}
