// Stand-in for Leonids' ScaleModifier: scales a particle from initialValue to finalValue between
// startMilis and endMilis of its life.
package com.plattysoft.leonids.modifiers;

import android.view.View;

public class ScaleModifier implements ParticleModifier {
    private final float initialValue;
    private final float finalValue;
    private final long startTime;
    private final long endTime;

    public ScaleModifier(float initialValue, float finalValue, long startMilis, long endMilis) {
        this.initialValue = initialValue;
        this.finalValue = finalValue;
        this.startTime = startMilis;
        this.endTime = endMilis;
    }

    @Override
    public void apply(View particle, long milliseconds) {
        float scale;
        if (milliseconds <= startTime) {
            scale = initialValue;
        } else if (milliseconds >= endTime) {
            scale = finalValue;
        } else {
            float t = (milliseconds - startTime) / (float) (endTime - startTime);
            scale = initialValue + (finalValue - initialValue) * t;
        }
        particle.setScaleX(scale);
        particle.setScaleY(scale);
    }
}
