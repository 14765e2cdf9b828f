/*
 * Plays a one-shot particle burst from a view, either at once or after a delay posted to a
 * Handler.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;

class ExplosionAnimUtil {
    public static  void explosionEffect(Activity context, View view){
        // At most 100 particles at a time, each living 1500 ms, drawn with the theme's particle
        // image.
        ParticleSystem ps = new ParticleSystem(context, 100, ThemeUtils.getExplosionEffectParticleImage(context), 1500);
        ps.setSpeedRange(0.2f, 0.5f)
                .setAcceleration(0.000003f, -90);
        ps.setInitialRotationRange(0, 360);
        ps.setRotationSpeed(250);
        ps.addModifier(new ScaleModifier(0.5f, 1.5f, 0, 1500));
        ps.oneShot(view,20);

    }
    static void playExplosion(final Activity context, final View view, long timeDelay){
        // A Handler built without a Looper uses the calling thread's Looper, so playExplosion must
        // be called on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                explosionEffect(context,view);
            }
        },timeDelay);

    }

}
