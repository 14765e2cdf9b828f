/*
 * Steps a numeric sentence id backward or forward with wrap-around over 1 to
 * ContentHelper.getAllSentencesNumber(), returning it as a string.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

public class NextLastUtil {
    public static String getLastId(Context context, String currentId) {
        Integer id = Integer.valueOf(currentId);
        id = id - 1;
        // With 50 sentences, "1" steps back to "50".
        if (id < 1) {
            id = ContentHelper.getAllSentencesNumber();
        }
        return String.valueOf(id);
    }

    public static String getNextId(Context context, String currentId) {
        Integer id = Integer.valueOf(currentId);
        id = id + 1;
        // With 50 sentences, "50" steps forward to "1".
        if(id > ContentHelper.getAllSentencesNumber()){
            id = 1;
        }
        return String.valueOf(id);
    }
}
