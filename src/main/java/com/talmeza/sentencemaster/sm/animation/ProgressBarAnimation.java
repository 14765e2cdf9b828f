package com.talmeza.sentencemaster.sm.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/**
 * Moves a RoundCornerProgressBar's progress from one value to another over the duration; start it
 * on any view that is drawn (ProgressHelper starts it on the bar itself).
 */
public class ProgressBarAnimation extends Animation {
    private final RoundCornerProgressBar progressBar;
    private final float from;
    private final float to;

    public ProgressBarAnimation(RoundCornerProgressBar progressBar, float from, float to, int duration) {
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
        setDuration(duration);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // interpolatedTime runs from 0 to 1 after the interpolator, so with from 20 and to 80 a
        // time of 0.25 sets 35.
        progressBar.setProgress(from + (to - from) * interpolatedTime);
    }
}
