/*
 * Fires a one-shot confetti burst from the KonfettiView with id viewKonfetti inside the given
 * view, and does nothing below API level 21.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.talmeza.sentencemaster.sm.R;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

class ConfettiUtil {

    public static void play(View v) {
        if (Build.VERSION.SDK_INT >= 21) {
            View viewForCenter = v.findViewById(R.id.viewKonfetti);
            KonfettiView konfettiView = v.findViewById(R.id.viewKonfetti);
            // The origin is the view's x plus half its width and its y plus a third of its height.
            // For x 0, width 600, y 100 and height 900, the burst starts at (300, 400). It emits
            // 500 particles at once across the full circle, and they fade out over 5000 ms.
            konfettiView.build()
                    .addColors(Color.parseColor("#F12734"), Color.parseColor("#453a94"), Color.parseColor("#fdc701"))
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 8f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(5000L)
                    .addShapes(Shape.RECT, Shape.CIRCLE)
                    .addSizes(new Size(12, 5f))
                    .setPosition(viewForCenter.getX() + viewForCenter.getWidth() / 2, viewForCenter.getY() + viewForCenter.getHeight() / 3)
                    .burst(500);
        }
    }
}
