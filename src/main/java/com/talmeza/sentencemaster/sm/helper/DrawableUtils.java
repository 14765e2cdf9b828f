package com.talmeza.sentencemaster.sm.helper;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Toast;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.zipfile.APKExpansionSupport;
import com.talmeza.sentencemaster.sm.zipfile.ZipResourceFile;

import java.io.IOException;
import java.io.InputStream;

/**
 * Drawable builders on top of CustomDrawableUtils, which makes the gradient itself (and picks a
 * random orientation when none is given).
 */
public class DrawableUtils {

    /**
     * The couples of the drop style (series 4) background: a colour and its darker shade.
     */
    private static final int[][] DROP_STYLE_COUPLE_COLORS = new int[][]{
            {R.color.gradient_1, R.color.gradient_1s},
            {R.color.gradient_2, R.color.gradient_2s},
            {R.color.gradient_3, R.color.gradient_3s},
            {R.color.gradient_4, R.color.gradient_4s},
            {R.color.gradient_5, R.color.gradient_5s},
            {R.color.gradient_6, R.color.gradient_6s},
            {R.color.gradient_7, R.color.gradient_7s},
            {R.color.gradient_8, R.color.gradient_8s},
            {R.color.gradient_9, R.color.gradient_9s},
            {R.color.gradient_10, R.color.gradient_10s},
            {R.color.gradient_11, R.color.gradient_11s},
            {R.color.gradient_12, R.color.gradient_12s},
            {R.color.gradient_13, R.color.gradient_13s},
            {R.color.gradient_14, R.color.gradient_14s},
            {R.color.gradient_15, R.color.gradient_15s}
    };

    /**
     * Drawable resource ids; getRandomDrawableForWidget picks one of them at random.
     */
    private static final int[] WIDGET_DRAWABLES = new int[]{
            R.drawable.background_gradient_brand_color,
            R.drawable.background_gradient_dark,
            R.drawable.background_gradient_dirt,
            R.drawable.background_gradient_green,
            R.drawable.background_gradient_light_orange
    };

    /**
     * shape is a GradientDrawable shape (0 rectangle, 1 oval). colorResIds are colour resources;
     * when they are null the shape is filled with fallbackColor (a colour value). strokeColor is a
     * colour resource, and a stroke is drawn only when strokeWidth and strokeColor are not 0.
     */
    public static Drawable createGradientDrawable(Context context, int shape, int fallbackColor, int[] colorResIds,
                                                  GradientDrawable.Orientation orientation, int radiusPx,
                                                  int strokeColor, int strokeWidth) {
        GradientDrawable drawable;
        if (colorResIds == null) {
            // The casts rely on CustomDrawableUtils returning a GradientDrawable, because
            // setShape, setCornerRadius and setStroke below need one.
            drawable = (GradientDrawable) CustomDrawableUtils.createGradientDrawable(fallbackColor);
        } else {
            int[] colors = new int[colorResIds.length];
            for (int i = 0; i < colorResIds.length; i++) {
                // Each colour resource is turned into a colour value in order, so the gradient
                // runs in the order of colorResIds.
                colors[i] = context.getResources().getColor(colorResIds[i]);
            }
            drawable = (GradientDrawable) CustomDrawableUtils.createGradientDrawable(colors, orientation);
        }
        drawable.setShape(shape);
        // The corner radius rounds only a rectangle; an oval is drawn the same with any radius.
        drawable.setCornerRadius(radiusPx);
        // strokeColor is a resource id here and 0 is never a valid resource id, so both values are
        // checked before getColor is called.
        if (strokeWidth != 0 && strokeColor != 0) {
            drawable.setStroke(strokeWidth, context.getResources().getColor(strokeColor));
        }
        return drawable;
    }

    /**
     * A rectangle filled with colors (colour values) as a gradient, or with color alone when
     * colors is null.
     */
    public static Drawable createColorRectDrawable(int color, int[] colors, GradientDrawable.Orientation orientation,
                                                   int radiusPx, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = createColorDrawable(color, colors, orientation);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radiusPx);
        // Unlike createGradientDrawable, strokeColor here is already a colour value, so only the
        // width is checked and a 0 colour (transparent) is still applied.
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    /**
     * A circle filled like createColorRectDrawable, with a stroke of strokeColor when strokeWidth
     * is not 0.
     */
    public static Drawable createColorCircleDrawable(int color, int[] colors, GradientDrawable.Orientation orientation,
                                                     int strokeWidth, int strokeColor) {
        GradientDrawable drawable = createColorDrawable(color, colors, orientation);
        drawable.setShape(GradientDrawable.OVAL);
        if (strokeWidth != 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    /**
     * Shared by the rectangle and the circle. A null colors array means a flat fill with color;
     * otherwise color is ignored.
     */
    private static GradientDrawable createColorDrawable(int color, int[] colors, GradientDrawable.Orientation orientation) {
        if (colors == null) {
            return (GradientDrawable) CustomDrawableUtils.createGradientDrawable(color);
        }
        return (GradientDrawable) CustomDrawableUtils.createGradientDrawable(colors, orientation);
    }

    /**
     * Draws the drawable on a new bitmap of its own size; a drawable without a size (such as a
     * gradient) is drawn 1 x 1.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap is returned rather than drawn into a new one.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable without a size reports -1, and createBitmap refuses a width or height below
        // 1. For example, a gradient of -1 x -1 becomes a 1 x 1 bitmap.
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds stay set on the drawable after this call, which matters if the drawable is
        // also shown elsewhere.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Reads a picture from the expansion file (see MediaPlayerUtils for the audio twin): the entry
     * named fileName, or fileName + ".png". Returns null when there is no expansion file or no
     * such entry. A read error shows the error toast unless the call comes from a work thread.
     */
    public static Drawable createMediaFromExpansionFile(Context context, String fileName, boolean fromWorkThread) {
        try {
            ZipResourceFile expansionFile = APKExpansionSupport.getAPKExpansionZipFile(context,
                    MultiAppManager.getMainVersionExpansionFileNumber(context), 1);
            // fileName is checked only after the zip is opened, so a null name still costs the
            // open.
            if (expansionFile == null || fileName == null) {
                return null;
            }
            InputStream inputStream = expansionFile.getInputStream(fileName);
            if (inputStream == null) {
                // A bare name is tried first, then with ".png", so callers may pass a name with or
                // without the extension; for example, "cat" tries "cat", then "cat.png".
                inputStream = expansionFile.getInputStream(fileName + ".png");
            }
            if (inputStream == null) {
                return null;
            }
            try {
                return Drawable.createFromStream(inputStream, fileName);
            } finally {
                // The stream is closed even when decoding throws.
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A toast needs a thread with a Looper, so on a work thread the error is only printed.
            if (!fromWorkThread) {
                Toast.makeText(context, context.getResources().getString(R.string.message_error), Toast.LENGTH_LONG).show();
            }
            return null;
        }
    }

    /**
     * Returns the two colour values of a random drop style couple, chosen from the couple at
     * firstCouple onward; reversed puts the darker shade first.
     */
    public static int[] getRandomBackgroundDropStyleCoupleColors(Context context, int firstCouple, boolean reversed) {
        // firstCouple is an index into the 15 couples, 0 to 14; the upper bound passed is the last
        // index.
        int[] couple = DROP_STYLE_COUPLE_COLORS[RandUtils.randInt(firstCouple, DROP_STYLE_COUPLE_COLORS.length - 1)];
        int light = context.getResources().getColor(couple[0]);
        int dark = context.getResources().getColor(couple[1]);
        return reversed ? new int[]{dark, light} : new int[]{light, dark};
    }

    /**
     * Fades the view's gradient background from fromColors to toColors over duration ms. A null
     * orientation is picked at random once and kept for the whole fade. The returned info holds
     * the colours and orientation the view ends with, so the next fade can start from them.
     */
    public static CustomInfo1 animateBackgroundGradient(final View view, final int[] fromColors, final int[] toColors,
                                                        int duration, GradientDrawable.Orientation orientation) {
        // The drawable starts on fromColors, so there is no jump when the fade begins.
        final GradientDrawable drawable = (GradientDrawable) CustomDrawableUtils.createGradientDrawable(fromColors, orientation);
        view.setBackground(drawable);

        final ArgbEvaluator evaluator = new ArgbEvaluator();
        // The fade always ends with as many colours as toColors has. fromColors must not be empty:
        // a shorter fromColors is padded with its last colour, and extra ones are ignored.
        final int[] current = new int[toColors.length];
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                for (int i = 0; i < current.length; i++) {
                    // Example: fromColors {A, B} and toColors {C, D, E} fade A to C, B to D and B
                    // to E.
                    int from = fromColors[Math.min(i, fromColors.length - 1)];
                    current[i] = (Integer) evaluator.evaluate(fraction, from, toColors[i]);
                }
                // A new array is passed each frame, because the drawable may keep the array it is
                // given while current is rewritten on the next frame.
                drawable.setColors(current.clone());
            }
        });
        // The animation runs on after this method returns. The info below describes the end of the
        // fade, not the colours shown now.
        animator.start();

        // The orientation is read back from the drawable, so a randomly picked one is reported,
        // not the null that was passed.
        return new CustomInfo1(toColors, drawable.getOrientation());
    }

    public static int getRandomDrawableForWidget() {
        return WIDGET_DRAWABLES[RandUtils.randInt(0, WIDGET_DRAWABLES.length - 1)];
    }

    /**
     * Holds the toColors array itself, not a copy, so later changes to that array show here.
     */
    public static class CustomInfo1 {
        private final int[] color;
        private final GradientDrawable.Orientation orient;

        CustomInfo1(int[] color, GradientDrawable.Orientation orient) {
            this.color = color;
            this.orient = orient;
        }

        public int[] getColor() {
            return color;
        }

        public GradientDrawable.Orientation getOrient() {
            return orient;
        }
    }
}
