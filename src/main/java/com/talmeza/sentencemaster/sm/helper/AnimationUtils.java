package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomAnimationListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomAnimationListener2;

/**
 * Plays the view animations of res/anim on views. Showing makes the view VISIBLE before the
 * animation starts; hiding leaves it INVISIBLE when the animation ends, so it keeps its place in
 * the layout. A duration of 0 keeps the duration written in the animation resource.
 */
public class AnimationUtils {
    /**
     * 1.3 is 130% of the view's size. With REVERSE and one repeat the zoom runs 200 ms out and 200
     * ms back, 400 ms after the offset.
     */
    private static final float ZOOM_SCALE = 1.3f;
    private static final int ZOOM_DURATION = 200;

    private final Context context;

    public AnimationUtils(Context context) {
        this.context = context;
    }

    /**
     * Shows or hides view with animRes; listener (may be null) hears only the end.
     */
    public void animation(boolean show, View view, int animRes, int startOffset, int duration, final CustomAnimationListener listener) {
        start(show, view, animRes, startOffset, duration, null, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
    }

    /**
     * Same as animation, but listener (may be null) also hears the start.
     */
    public void animation2(boolean show, View view, int animRes, int startOffset, int duration, final CustomAnimationListener2 listener) {
        start(show, view, animRes, startOffset, duration, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
    }

    /**
     * Plays the animation without touching the view's visibility, for effects such as a shake on a
     * view that stays on screen.
     */
    public void animation3(View view, int animRes, int startOffset, int duration, final CustomAnimationListener listener) {
        Animation anim = load(animRes, startOffset, duration);
        anim.setAnimationListener(new SimpleListener(null, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        }));
        // Clearing first lets the new animation replace one still running on the view.
        view.clearAnimation();
        view.startAnimation(anim);
    }

    /**
     * Enlarges the view around its centre and shrinks it back once, to point the user at it. A
     * null view (no view found) is left alone.
     */
    public void animationZoomInOut(Context context, View view, int startOffset) {
        if (view == null) {
            return;
        }
        ScaleAnimation anim = new ScaleAnimation(1f, ZOOM_SCALE, 1f, ZOOM_SCALE,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(ZOOM_DURATION);
        anim.setStartOffset(startOffset);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(1);
        view.clearAnimation();
        view.startAnimation(anim);
    }

    /**
     * Kind 1 fades the old text out, swaps in the new text and fades it in. Any other kind sets
     * the text at once.
     */
    public void toggleTextAnimation(int kind, final TextView textView, final String text) {
        if (kind != 1) {
            textView.setText(text);
            return;
        }
        // 0, 0 keeps the offset and duration written in the fade resources.
        Animation fadeOut = load(R.anim.fade_out_normal, 0, 0);
        fadeOut.setAnimationListener(new SimpleListener(null, new Runnable() {
            @Override
            public void run() {
                textView.setText(text);
                Animation fadeIn = load(R.anim.fade_in_normal, 0, 0);
                textView.startAnimation(fadeIn);
            }
        }));
        textView.clearAnimation();
        textView.startAnimation(fadeOut);
    }

    private void start(final boolean show, final View view, int animRes, int startOffset, int duration, Runnable onStart, final Runnable onEnd) {
        // A view that is already off screen cannot run a hide animation (it is never drawn), so
        // it only takes its final state and the end callback runs at once.
        if (!show && view.getVisibility() != View.VISIBLE) {
            view.clearAnimation();
            view.setVisibility(View.INVISIBLE);
            // onStart still runs, and before onEnd, so animation2 listeners always get both calls
            // in that order.
            if (onStart != null) {
                onStart.run();
            }
            onEnd.run();
            return;
        }

        Animation anim = load(animRes, startOffset, duration);
        anim.setAnimationListener(new SimpleListener(onStart, new Runnable() {
            @Override
            public void run() {
                if (!show) {
                    view.setVisibility(View.INVISIBLE);
                }
                onEnd.run();
            }
        }));
        view.clearAnimation();
        // The view becomes VISIBLE before the animation starts, so the show animation is drawn
        // from its first frame.
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(anim);
    }

    private Animation load(int animRes, int startOffset, int duration) {
        // Fully qualified because this class has the same simple name as the framework's
        // AnimationUtils.
        Animation anim = android.view.animation.AnimationUtils.loadAnimation(context, animRes);
        // Only a positive duration overrides the resource; 0 and negatives keep it.
        if (duration > 0) {
            anim.setDuration(duration);
        }
        // The offset is added to the resource's own offset. A resource offset of 100 ms plus
        // startOffset 50 gives 150 ms.
        anim.setStartOffset(anim.getStartOffset() + startOffset);
        return anim;
    }

    /**
     * Passes the start and end to Runnables. onStart may be null; onEnd must not be.
     */
    private static class SimpleListener implements Animation.AnimationListener {
        private final Runnable onStart;
        private final Runnable onEnd;

        SimpleListener(Runnable onStart, Runnable onEnd) {
            this.onStart = onStart;
            this.onEnd = onEnd;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            if (onStart != null) {
                onStart.run();
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onEnd.run();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
