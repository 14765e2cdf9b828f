// Stand-in for Leonids' ParticleSystem: a one-shot burst of small ImageViews of one drawable, put over the
// activity's content frame at the emitter view's centre, flying off at random angles and speeds
// (with acceleration, rotation and the added modifiers) and removed when their time to live is over.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.plattysoft.leonids.modifiers.ParticleModifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableRedId;
    private final long timeToLive;
    private final float dpToPx;
    private final Random random = new Random();
    private final List<ParticleModifier> modifiers = new ArrayList<>();
    private float speedMin;
    private float speedMax;
    private float accelerationValue;
    private int accelerationAngle;
    private int minInitialRotation;
    private int maxInitialRotation;
    private float rotationSpeed;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRedId = drawableRedId;
        this.timeToLive = timeToLive;
        this.dpToPx = activity.getResources().getDisplayMetrics().density;
    }

    /** Speeds in dp per millisecond; each particle gets one in this range, in a random direction. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin * dpToPx;
        this.speedMax = speedMax * dpToPx;
        return this;
    }

    /** Acceleration in dp per ms², along the angle in degrees (0 = right, 90 = down). */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.accelerationValue = acceleration * dpToPx;
        this.accelerationAngle = angle;
        return this;
    }

    public ParticleSystem setInitialRotationRange(int minAngle, int maxAngle) {
        this.minInitialRotation = minAngle;
        this.maxInitialRotation = maxAngle;
        return this;
    }

    /** Rotation speed in degrees per second. */
    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    public ParticleSystem addModifier(ParticleModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    /** Fires numParticles particles (at most maxParticles) once from the centre of emitter. */
    public void oneShot(View emitter, int numParticles) {
        final ViewGroup frame = activity.findViewById(android.R.id.content);
        if (frame == null) {
            return;
        }
        int[] frameLocation = new int[2];
        int[] emitterLocation = new int[2];
        frame.getLocationInWindow(frameLocation);
        emitter.getLocationInWindow(emitterLocation);
        final float originX = emitterLocation[0] - frameLocation[0] + emitter.getWidth() / 2f;
        final float originY = emitterLocation[1] - frameLocation[1] + emitter.getHeight() / 2f;
        double accelAngle = Math.toRadians(accelerationAngle);
        final float accelX = (float) (accelerationValue * Math.cos(accelAngle));
        final float accelY = (float) (accelerationValue * Math.sin(accelAngle));

        int count = Math.min(numParticles, maxParticles);
        for (int i = 0; i < count; i++) {
            // Each particle is its own ImageView in the activity's content frame, moved by its own
            // animator and removed when that animator ends. Leonids instead draws all particles on
            // one view placed over that frame.
            final ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableRedId);
            frame.addView(particle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            particle.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            final float halfW = particle.getMeasuredWidth() / 2f;
            final float halfH = particle.getMeasuredHeight() / 2f;

            float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
            double angle = random.nextDouble() * 2 * Math.PI;
            final float speedX = (float) (speed * Math.cos(angle));
            final float speedY = (float) (speed * Math.sin(angle));
            final float initialRotation = minInitialRotation + random.nextInt(Math.max(1, maxInitialRotation - minInitialRotation + 1));

            ValueAnimator animator = ValueAnimator.ofFloat(0f, timeToLive);
            animator.setDuration(timeToLive);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = (Float) animation.getAnimatedValue();
                    particle.setX(originX - halfW + speedX * t + accelX * t * t);
                    particle.setY(originY - halfH + speedY * t + accelY * t * t);
                    particle.setRotation(initialRotation + rotationSpeed * t / 1000f);
                    for (ParticleModifier modifier : modifiers) {
                        modifier.apply(particle, (long) t);
                    }
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    frame.removeView(particle);
                }
            });
            animator.start();
        }
    }
}
