/*
 * Holds the preference key strings for app settings, plus thin typed getters and setters that pass
 * straight through to SharedPreferencesUtils. It also has two sound checks and a pinyin check.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

public class SettingHelper {
    /**
     * Saved settings are keyed by the string values, not the constant names. For example,
     * PREF_KEY_QUIZ_ALWAYS_PLAY_SENTENCE_AUDIO_WHEN_SHOWING_QUIZ is stored as "pref key quiz play
     * sentence audio", so changing a value detaches existing saved settings.
     */
    public static final String PREF_KEY_NATIVE_LANGUAGE_POS = "pref key native language pos";
    public static final String PREF_KEY_NATIVE_LANGUAGE_SCRIPT_CODE = "pref key native language script code";
    public static final String PREF_KEY_NATIVE_PARTIAL_SUPPORTED_LANGUAGE_POS = "pref key native language pos which has word's meaning but has no sentence's translation";
    public static final String SHOW_PINYIN = "show pinyin";
    public static final String PREF_KEY_QUIZ_PLAY_SENTENCE_AUDIO_IN_RESULT_SCREEN = "pref key quiz play sentence audio in result screen";
    public static final String PREF_KEY_AUTO_PLAY_AUDIO = "pref key auto play audio";
    public static final String PREF_KEY_QUIZ_ALWAYS_PLAY_SENTENCE_AUDIO_WHEN_SHOWING_QUIZ = "pref key quiz play sentence audio";
    public static final String PREF_KEY_APP_QUIZ_RESULT_SOUND = "pref key finished sound";
    public static final String PREF_KEY_APP_ALL_SOUND = "pref key app all sound";
    public static final String PREF_KEY_PRACTISE_COMMENT = "pref key practise comment sound";
    public static final String PREF_KEY_SHUFFLE_PLAYLIST = "pref key shuffle playlist";
    public static final String PREF_KEY_SORT_DATA_BY_LENGTH = "sort data by length";
    public static final String PREF_KEY_SET_GOAL_OR_SENTENCE_STATUS_ENABLE = "pref key set goal";
    public static final String PREF_KEY_COUNT_LISTENING_INTO_TARGET = "include listening into calculating progress";
    public static final String PREF_KEY_COUNT_PRACTISE_INTO_TARGET = "include practise into calculating progress";
    public static final String SHOW_OPTION_COMPARE_TEXT = "pref show option compare text";
    public static final String PREF_KEY_TEXT_COMPARING_METHOD = "pref key text comparing method";



    /**
     * Uses a literal key that is not among the constants above, and reads true when nothing is
     * stored.
     */
    static boolean playOther(Context context) {
        return SharedPreferencesUtils.getBoolean(context, "pref key other sound", true);
    }

    /**
     * Defaults to true, so the practise comment sound plays until this setting is turned off.
     */
    static boolean playComment(Context context) {
        return SharedPreferencesUtils.getBoolean(context, PREF_KEY_PRACTISE_COMMENT, true);
    }


    /**
     * True only when the app is a Chinese-learning app and SHOW_PINYIN has been stored as false.
     * An unset value reads as true, so pinyin shows by default.
     */
    public static boolean checkIsChineseAppAndDontShowPinyn(Context context) {
        boolean isChineseApp = MultiAppManager.checkAppIsLearningChineseApp(context);
        boolean showPinyn = SettingHelper.getAppSetting(context, SHOW_PINYIN, true);

        return isChineseApp && !showPinyn;
    }

    /**
     * The setters and getters below all share one key space, so each key should be read with the
     * same type it was written with.
     */
    public static void setAppIntSetting(Context context, String key, int newSetting) {
        SharedPreferencesUtils.setInt(context, key, newSetting);
    }
    public static void setAppStringSetting(Context context, String key, String newSetting) {
        SharedPreferencesUtils.setString(context, key, newSetting);
    }
    public static void setAppSetting(Context context, String key, boolean newSetting) {
        SharedPreferencesUtils.setBoolean(context, key, newSetting);
    }
    // reads a true/false setting
    public static boolean getAppSetting(Context context, String key, boolean defSetting) {
        return SharedPreferencesUtils.getBoolean(context, key, defSetting);
    }
    public static String getAppSettingString(Context context, String key, String defSetting) {
        return SharedPreferencesUtils.getString(context, key, defSetting);
    }
    public static int getAppIntSetting(Context context, String key, int defSetting) {
        return SharedPreferencesUtils.getInt(context, key, defSetting);
    }
}
