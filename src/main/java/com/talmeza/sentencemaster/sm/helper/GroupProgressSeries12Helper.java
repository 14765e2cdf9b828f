/*
 * Keeps a per-group count of correct practice answers in shared preferences, keyed by the prefix
 * followed by the group number, and derives from it a level from 0 to 4 and a percentage.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

public class GroupProgressSeries12Helper {

    private final static String PREF_KEY_SERIES_12_GROUP_PRACTISE_PROGRESS_CORRECT_COUNT = "pref key series 12 group practice progress correct count";

    /**
     * With forceSet the count is set to add. Otherwise add 1 increments and add -1 decrements the
     * stored value with no lower bound; any other value changes nothing.
     */
    public static void setProgress(Context context, int group, boolean forceSet, int add) {
        if (forceSet) {
            SharedPreferencesUtils.setInt(context,
                PREF_KEY_SERIES_12_GROUP_PRACTISE_PROGRESS_CORRECT_COUNT + group, add);
        } else {
            if (add != -1) {
                if (add == 1) {
                    SharedPreferencesUtils.setInt(context,
                            PREF_KEY_SERIES_12_GROUP_PRACTISE_PROGRESS_CORRECT_COUNT + group,
                            getProgress(context, group) + 1);
                }
            } else {
                SharedPreferencesUtils.setInt(context,
                        PREF_KEY_SERIES_12_GROUP_PRACTISE_PROGRESS_CORRECT_COUNT + group,
                        getProgress(context, group) - 1);
            }
        }
    }

    public static int getProgress(Context context, int group) {
        int correctCount = SharedPreferencesUtils.getInt(context,
                PREF_KEY_SERIES_12_GROUP_PRACTISE_PROGRESS_CORRECT_COUNT + group, 0);
        return correctCount;
    }

    /**
     * Ten correct answers per level, capped at 4: 25 gives level 2, and 40 or more gives 4.
     */
    public static int getProgressLevel(Context context, int group) {
        int correctCount = SharedPreferencesUtils.getInt(context,
                PREF_KEY_SERIES_12_GROUP_PRACTISE_PROGRESS_CORRECT_COUNT + group, 0);

        int levelSize = 10;

        if (correctCount >= levelSize * 4) {
            return 4;
        }
        if (correctCount >= levelSize * 3) {
            return 3;
        }
        if (correctCount >= levelSize * 2) {
            return 2;
        }
        if (correctCount >= levelSize) {
            return 1;
        }

        return 0;
    }

    public static int getProgressValue(Context context, int group) {
        int correctCount = SharedPreferencesUtils.getInt(context,
                PREF_KEY_SERIES_12_GROUP_PRACTISE_PROGRESS_CORRECT_COUNT + group, 0);
        // Percent of the 40 answers needed for the top level, using integer division: 25 gives 62,
        // and counts above 40 give more than 100.
        return correctCount * 100 / (4 * 10);
    }

}
