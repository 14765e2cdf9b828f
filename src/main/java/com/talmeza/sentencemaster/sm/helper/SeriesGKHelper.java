/*
 * Chooses which of a sentence's three texts to show (native, English or pronunciation) from one
 * stored preference. It gives the short label for the current choice and cycles the preference on
 * each switch.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;

public class SeriesGKHelper {
    public static final String PREF_KEY_SHOWED_LANGUAGE = "pref key showed language";

    /**
     * These are the values stored under PREF_KEY_SHOWED_LANGUAGE; an unset value means NATIVE.
     */
    public static final int NATIVE = 1;
    public static final int ENGLISH = 2;
    public static final int PRONUN = 3;

    /**
     * Returns sentenceContent, sentenceContent2 or sentenceContent3 for NATIVE, ENGLISH or PRONUN.
     * Any other stored value gives null.
     */
    public static String getSentence(Context context, Sentence sentence){
        int showedLanguage = getShowedLanguageTextCase(context);
        String sentenceGK = null;
        switch (showedLanguage){
            case NATIVE:
                sentenceGK = sentence.sentenceContent;
                break;
            case ENGLISH:
                sentenceGK = sentence.sentenceContent2;
                break;
            case PRONUN:
                sentenceGK = sentence.sentenceContent3;
                break;
        }

        return sentenceGK;
    }

    public static String getShowedLanguageText(Context context) {
        int showedLanguage = SharedPreferencesUtils.getInt(context, PREF_KEY_SHOWED_LANGUAGE, NATIVE);
        String showedLanguageText = null;
        switch (showedLanguage){
            case NATIVE:
                // The label is the first two letters of the language name, upper-cased, so
                // "french" gives "FR". Names of two characters or fewer give "NA".
                String languagePrefix = (MultiAppManager.getLanguage().length() > 2) ? (MultiAppManager.getLanguage().substring(0,2)) : "NA";
                showedLanguageText = languagePrefix.toUpperCase();
                break;
            case ENGLISH:
                showedLanguageText = "EN";
                break;
            case PRONUN:
                showedLanguageText = "PR";
                break;
        }

        return showedLanguageText;
    }

    public static int getShowedLanguageTextCase(Context context) {
        return SharedPreferencesUtils.getInt(context, PREF_KEY_SHOWED_LANGUAGE, NATIVE);
    }

    /**
     * Cycles NATIVE to ENGLISH, and ENGLISH to PRONUN when pronunciation sentences exist or back
     * to NATIVE otherwise, then PRONUN to NATIVE. An unrecognized stored value is left alone.
     */
    public static String switchShowedLanguageText(Context context, CustomActionListener customActionListener) {
        int showedLanguage = SharedPreferencesUtils.getInt(context, PREF_KEY_SHOWED_LANGUAGE, NATIVE);

        switch (showedLanguage){
            case NATIVE:
                SharedPreferencesUtils.setInt(context, PREF_KEY_SHOWED_LANGUAGE, ENGLISH);
                break;
            case ENGLISH:
                if(LanguageHelper.checkIfHavePronunciationSentence()) {
                    SharedPreferencesUtils.setInt(context, PREF_KEY_SHOWED_LANGUAGE, PRONUN);
                }else {
                    SharedPreferencesUtils.setInt(context, PREF_KEY_SHOWED_LANGUAGE, NATIVE);
                }
                break;
            case PRONUN:
                SharedPreferencesUtils.setInt(context, PREF_KEY_SHOWED_LANGUAGE, NATIVE);
                break;
        }

        // The listener is told false after the new value is saved, and the method always returns
        // null.
        if(customActionListener != null) customActionListener.action(false);

        return null;
    }
}
