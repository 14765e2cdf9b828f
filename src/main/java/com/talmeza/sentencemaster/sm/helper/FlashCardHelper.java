/*
 * Reads and writes flash card display settings in SharedPreferences. Per-side settings add "
 * front" or " back" to their key, so each side keeps its own value. Main content and pronunciation
 * default to on for the front only, while translation, dictionary and custom definition default to
 * on for the back only. Auto mode, duration, default face and play-audio-on-flip are single
 * values, each with its own default.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;

public class FlashCardHelper {
    public static final String PREF_KEY_SHOW_COLOR = "pref key show colors";

    private static final String PREF_KEY_SHOW_TRANSLATION = "pref key show translation";
    private static final String PREF_KEY_SHOW_DICTIONARY = "pref key show dictionary";
    private static final String PREF_KEY_SHOW_CUSTOM_DEF = "pref key show custom def";
    public static final String PREF_KEY_SHOW_TIME = "pref key show time";
    public static final String PREF_KEY_DEFAULT_FACE = "pref key default face";


    private static final String PREF_KEY_SHOW_MAIN_LEARNING_CONTENT = "pref key show main learning content";
    private static final String PREF_KEY_SHOW_PRONUNCIATION_OR_PINYIN = "pref key show pronunciation or pinyin";


    private static final String PREF_KEY_PLAY_AUDIO_WHEN_FLIP = "play audio when flip";
    private static final String PREF_KEY_SHOW_DURATION = "pref key count duration";


    /**
     * Builds the per-side key; showTranslation(false, ctx) reads "pref key show translation back".
     */
    private static String  subKey(boolean front){
        return front ? " front" : " back";
    }
    /**
     * The default equals front: shown on the front, hidden on the back until set.
     */
    public static boolean showPronunciationOrPinyin(boolean front, Context context) {
        return SharedPreferencesUtils.getBoolean(context, PREF_KEY_SHOW_PRONUNCIATION_OR_PINYIN + subKey(front),front);
    }
    public static void setShowPronunciationOrPinyin(boolean front, Context context, boolean isSet) {

        SharedPreferencesUtils.setBoolean(context, PREF_KEY_SHOW_PRONUNCIATION_OR_PINYIN + subKey(front),isSet);

    }
    public static boolean showMainLearningContent(boolean front, Context context) {
        return SharedPreferencesUtils.getBoolean(context, PREF_KEY_SHOW_MAIN_LEARNING_CONTENT + subKey(front),front);
    }
    public static void setShowMainLearningContent(boolean front, Context context, boolean isSet) {

        SharedPreferencesUtils.setBoolean(context, PREF_KEY_SHOW_MAIN_LEARNING_CONTENT + subKey(front),isSet);

    }


    /**
     * This and the next two getters default to !front: hidden on the front, shown on the back
     * until set.
     */
    public static boolean showTranslation(boolean front,Context context) {
        return SharedPreferencesUtils.getBoolean(context,PREF_KEY_SHOW_TRANSLATION + subKey(front),!front);
    }

    public static boolean showDictionary(boolean front,Context context) {
        return SharedPreferencesUtils.getBoolean(context,PREF_KEY_SHOW_DICTIONARY + subKey(front),!front);
    }

    public static boolean showCustomDef(boolean front,Context context) {
        return SharedPreferencesUtils.getBoolean(context,PREF_KEY_SHOW_CUSTOM_DEF + subKey(front),!front);
    }

    public static void setShowTranslation(boolean front,Context context, boolean isSet) {
        SharedPreferencesUtils.setBoolean(context, PREF_KEY_SHOW_TRANSLATION + subKey(front),isSet);
    }

    public static void setShowDictionary(boolean front,Context context, boolean isSet) {
        SharedPreferencesUtils.setBoolean(context, PREF_KEY_SHOW_DICTIONARY + subKey(front),isSet);
    }

    public static void setShowCustomDef(boolean front,Context context, boolean isSet) {
        SharedPreferencesUtils.setBoolean(context, PREF_KEY_SHOW_CUSTOM_DEF + subKey(front),isSet);
    }

    /**
     * Defaults to true when never written; no setter for this key appears here.
     */
    public static boolean getDefaultFace(Context context) {

        return SharedPreferencesUtils.getBoolean(context, PREF_KEY_DEFAULT_FACE,true);
    }

    /**
     * The auto flag is stored under the show time key, so setAuto and isAuto share one value.
     */
    public static void setAuto(Context context, boolean auto) {

        SharedPreferencesUtils.setBoolean(context, PREF_KEY_SHOW_TIME,auto);
    }

    public static boolean isAuto(Context context) {
        return SharedPreferencesUtils.getBoolean(context, PREF_KEY_SHOW_TIME,false);
    }

    /**
     * Defaults to 10 when no duration has been saved.
     */
    public static int getDuration(Activity context) {

        return SharedPreferencesUtils.getInt(context, PREF_KEY_SHOW_DURATION,10);
    }

    public static void setDuration(Activity context, int duration) {
        SharedPreferencesUtils.setInt(context, PREF_KEY_SHOW_DURATION,duration);
    }

    public static void setPlayAudioWhenFlip(Context context, boolean isSet) {

        SharedPreferencesUtils.setBoolean(context, PREF_KEY_PLAY_AUDIO_WHEN_FLIP,isSet);
    }

    /**
     * Defaults to true, so audio plays on flip until turned off.
     */
    public static boolean playAudioWhenFlip(Context context) {

        return SharedPreferencesUtils.getBoolean(context, PREF_KEY_PLAY_AUDIO_WHEN_FLIP,true);
    }

}
