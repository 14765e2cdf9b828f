/*
 * Loads typefaces from the app's assets and builds styled text. The named font getters create a
 * new Typeface from a fixed asset path on every call. getTypeFace instead caches one Typeface per
 * asset path in a shared static table, and setFont applies that cached face to a view. The span
 * helpers copy a string into a SpannableStringBuilder and mark one section bold or scaled, either
 * after a case-insensitive search or by concatenation. They return the plain text whenever that is
 * not possible.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Hashtable;
import java.util.Locale;

public class FontUtil {

    /**
     * Cache keyed by asset path. Entries are never removed, so each distinct path is loaded once
     * and kept for the life of the process.
     */
    private static Hashtable<String, Typeface> sTypeFaces = new Hashtable<>(10);

    /**
     * Expects a non-null string of at least one character. Only the first char is upper-cased, in
     * the default locale, and the rest is kept as is.
     */
    public static String uppercaseFirstLetter(String inputstring) {
        return inputstring.substring(0, 1).toUpperCase() + inputstring.substring(1);
    }

    /**
     * Each of these named getters builds a fresh Typeface from its asset path without going
     * through the cache in getTypeFace.
     */
    public static Typeface robotoRegular(final Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/roboto-regular.ttf");
    }

    public static Typeface robotoBold(final Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/roboto-bold.ttf");
    }

    public static Typeface robotoLight(final Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/roboto-light.ttf");
    }

    public static Typeface robotoThin(final Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/roboto-thin.ttf");
    }

    public static Typeface bookerReg(final Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Bookerly-Regular.ttf");
    }

    private static Typeface bookerRegIt(final Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Bookerly-RegularItalic.ttf");
    }

    public static Typeface bookerBolf(final Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Bookerly-Bold.ttf");
    }

    public static Typeface bookerBoldIt(final Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Bookerly-BoldItalic.ttf");
    }

    public static Typeface brandonReg(final Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_reg.otf");
    }

    public static Typeface brandonBold(final Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_bld.otf");
    }

    public static Typeface getSignatureFont(final Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/artysignature.otf");
    }

    /**
     * Returns the cached face for the path, loading it from assets on the first request. For
     * example, two calls with the same path return the same instance.
     */
    public static Typeface getTypeFace(Context context, String fontName) {
        Typeface typeFace = FontUtil.sTypeFaces.get(fontName);
        if (typeFace == null) {
            typeFace = Typeface.createFromAsset(context.getAssets(), fontName);
            FontUtil.sTypeFaces.put(fontName, typeFace);
        }
        return typeFace;
    }

    /**
     * fontAssetPath is the font's path inside assets. Button, EditText and CheckBox extend
     * TextView, so the first branch handles them all.
     */
    public static void setFont(Context context, String fontAssetPath, View view) {
        if (context != null && view != null && fontAssetPath != null) {
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(getTypeFace(context, fontAssetPath));
            } else if (view instanceof Button) {
                ((Button) view).setTypeface(getTypeFace(context, fontAssetPath));
            } else if (view instanceof EditText) {
                ((EditText) view).setTypeface(getTypeFace(context, fontAssetPath));
            } else if (view instanceof CheckBox) {
                ((CheckBox) view).setTypeface(getTypeFace(context, fontAssetPath));
            }
        }
    }

    /**
     * Zero-pads to at least two digits and appends a newline: 5 gives "05\n", and 123 gives
     * "123\n".
     */
    public static String format(int value) {
        return String.format(Locale.getDefault(), "%02d\n", value);
    }

    public static SpannableStringBuilder makeSpannableString(String s) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(s);
        return text;
    }

    /**
     * Bolds only the first case-insensitive match of textToBold in text. For example, "Hello
     * World" with "world" finds index 6 and bolds 6 to 11, "World". Blank or unmatched search text
     * returns the text unstyled. Any exception, such as from a null textToBold, is printed and
     * also yields the unstyled text.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String text, String textToBold) {
        try {
            if (textToBold.length() > 0 && !textToBold.trim().equals("")) {

                // Both sides are lowered with Locale.US, so the match ignores case without
                // depending on the device locale.
                String lowerText = text.toLowerCase(Locale.US);
                String lowerTextToBold = textToBold.toLowerCase(Locale.US);

                int startingIndex = lowerText.indexOf(lowerTextToBold);
                int endingIndex = startingIndex + lowerTextToBold.length();

                if (startingIndex < 0 || endingIndex < 0) {
                    return new SpannableStringBuilder().append(text);
                } else if (startingIndex >= 0 && endingIndex >= 0) {
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append(text);
                    sb.setSpan(new StyleSpan(Typeface.BOLD), startingIndex, endingIndex, 0);
                    return sb;
                }
            } else {
                return new SpannableStringBuilder().append(text);
            }

        } catch (Exception e) {
            e.printStackTrace();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(text);
            return sb;
        }
        return new SpannableStringBuilder().append(text);
    }

    /**
     * Lower-cases in the default locale and passes null back unchanged.
     */
    static String lowerCase(String str) {
        if (str != null) {
            return str.toLowerCase();
        }
        return str;
    }

    /**
     * Same search as makeSectionOfTextBold, but scales the first match by percent as a size
     * factor, so 1.5f draws it at one and a half times the surrounding size.
     */
    public static SpannableStringBuilder makeSectionOfTextLarger(String text, String textToEnlarge, float percent) {
        try {
            if (textToEnlarge.length() > 0 && !textToEnlarge.trim().equals("")) {

                String lowerText = text.toLowerCase(Locale.US);
                String lowerTextToEnlarge = textToEnlarge.toLowerCase(Locale.US);

                int startingIndex = lowerText.indexOf(lowerTextToEnlarge);
                int endingIndex = startingIndex + lowerTextToEnlarge.length();

                if (startingIndex < 0 || endingIndex < 0) {
                    return new SpannableStringBuilder().append(text);
                } else if (startingIndex >= 0 && endingIndex >= 0) {
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append(text);
                    // Exclusive-exclusive flags keep text inserted later at either edge outside
                    // the enlarged span.
                    sb.setSpan(new RelativeSizeSpan(percent), startingIndex, endingIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return sb;
                }
            } else {
                return new SpannableStringBuilder().append(text);
            }

        } catch (Exception e) {
            e.printStackTrace();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(text);
            return sb;
        }
        return new SpannableStringBuilder().append(text);
    }

    /**
     * Joins the trimmed text1, a newline, text2 and text3, and scales only text2. For example, "
     * Hi ", "there" and "!" give "Hi\nthere!", with characters 3 to 8 enlarged. If text2 is empty
     * or blank, only the untrimmed text1 comes back and text3 is dropped.
     */
    public static SpannableStringBuilder makeSectionOfTextLarger2(
            String text1, String text2,
            float percent, String text3) {
        try {
            if (text2.length() > 0 && !text2.trim().equals("")) {

                text1 = text1.trim();

                text1 += "\n";

                // The span starts right after the added newline, so its offsets follow from
                // text1's trimmed length.
                int startingIndex = text1.length();
                int endingIndex = startingIndex + text2.length();
                String text = text1.concat(text2).concat(text3);

                if (startingIndex < 0 || endingIndex < 0) {
                    return new SpannableStringBuilder().append(text1);
                } else if (startingIndex >= 0 && endingIndex >= 0) {
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append(text);
                    sb.setSpan(new RelativeSizeSpan(percent), startingIndex, endingIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    return sb;
                }
            } else {
                return new SpannableStringBuilder().append(text1);
            }

        } catch (Exception e) {
            // A null text3 fails at the concat after text1 was already trimmed and given its
            // newline, so that altered text1 is what comes back here.
            e.printStackTrace();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(text1);
            return sb;
        }
        return new SpannableStringBuilder().append(text1);
    }

    //    this methode will return Bookerly regular typeface
    public static Typeface getBrandingFontNormal(Context context) {
        return bookerReg(context);
    }

    //    this methode will return Bookerly regular itatlic  typeface
    public static Typeface getBrandingFontNormalItalic(Context context) {
        return bookerRegIt(context);
    }

    /**
     * Returns the Brandon bold face, not a Bookerly one.
     */
    public static Typeface getBrandingFontBold(Context context) {
        return brandonBold(context);
    }

    /**
     * App-wide default face, Brandon regular, built fresh on each call.
     */
    public static Typeface getGlobalFont(Context context) {
        return brandonReg(context);
    }

    //    this methode will return Bookerly regular typeface
    static Typeface getFontForSnippetText(Context context) {
        return bookerReg(context);
    }
}
