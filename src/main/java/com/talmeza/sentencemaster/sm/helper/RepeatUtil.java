/*
 * Defines the seven repeat modes for sentence playback as int codes paired with their display
 * titles. It stores the chosen mode in shared preferences and turns a selected title back into its
 * code.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

public class RepeatUtil {
    /**
     * Codes 0 to 6 are what get persisted; each has a matching TITTLE_ string below that
     * parseRepeatMode maps back to it.
     */
    public static final int REPEAT_PLAY_ONCE_AND_STOP = 0;
    public static final int REPEAT_X_TIME_AND_STOP = 1;
    public static final int REPEAT_PLAY_REPEATEDLY_UNTIL_CLICK_STOP = 2;
    public static final int REPEAT_PLAY_LIST_UNTIL_THE_END = 3;
    public static final int REPEAT_PLAY_LIST_UNTIL_THE_END_AND_REPLAY = 4;
    public static final int REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON = 5;
    public static final int REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON_AND_REPLAY = 6;

    /**
     * The titles double as switch keys in parseRepeatMode, so changing any text here changes which
     * stored code a selection produces.
     */
    public static final String TITTLE_REPEAT_PLAY_ONCE_AND_STOP = "Play current sentence ONE TIME and then STOP";
    public static final String TITTLE_REPEAT_X_TIME_AND_STOP = "Play current sentence X TIME and then STOP";
    public static final String TITTLE_REPEAT_PLAY_REPEATEDLY_UNTIL_CLICK_STOP = "Play current sentence REPEATEDLY until you click stop";
    public static final String TITTLE_REPEAT_PLAY_LIST_UNTIL_THE_END = "Play ALL sentences in list CONTINUOUSLY and STOP when the last one is finished";
    public static final String TITTLE_REPEAT_PLAY_LIST_UNTIL_THE_END_AND_REPLAY = "Play ALL sentences in list CONTINUOUSLY and REPLAY when the last one is finished";
    public static final String TITTLE_REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON = "Play ALL sentences in list CONTINUOUSLY and STOP when the last one is finished. But each sentence will be replayed X TIME.";
    public static final String TITTLE_REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON_AND_REPLAY = "Play ALL sentences in list CONTINUOUSLY and REPLAY when the last is finished. But each sentence will be replayed X TIME";

    /**
     * An unset preference yields mode 4, which replays the whole list after the last sentence.
     */
    public static int getRepeatOption(Context context) {
        return SharedPreferencesUtils.getInt2("pref key repeat mode", context, REPEAT_PLAY_LIST_UNTIL_THE_END_AND_REPLAY);
    }


    /**
     * Parses the title and persists the code in one step, returning the code saved. An unknown
     * title stores 0.
     */
    public static int setRepeatOption(Context context, String selectedRepeat) {
        int selectedOption = parseRepeatMode(selectedRepeat);
        SharedPreferencesUtils.setInt(context, "pref key repeat mode", selectedOption);

        return selectedOption;
    }

    /**
     * Matches the exact title text. A null argument makes the string switch throw
     * NullPointerException.
     */
    public static int parseRepeatMode(String repeatMode) {
        switch (repeatMode){
            case TITTLE_REPEAT_PLAY_ONCE_AND_STOP:
                return REPEAT_PLAY_ONCE_AND_STOP;
            case TITTLE_REPEAT_X_TIME_AND_STOP:
                return REPEAT_X_TIME_AND_STOP;
            case TITTLE_REPEAT_PLAY_REPEATEDLY_UNTIL_CLICK_STOP:
                return REPEAT_PLAY_REPEATEDLY_UNTIL_CLICK_STOP;
            case TITTLE_REPEAT_PLAY_LIST_UNTIL_THE_END:
                return REPEAT_PLAY_LIST_UNTIL_THE_END;
            case TITTLE_REPEAT_PLAY_LIST_UNTIL_THE_END_AND_REPLAY:
                return REPEAT_PLAY_LIST_UNTIL_THE_END_AND_REPLAY;
            case TITTLE_REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON:
                return REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON;
            case TITTLE_REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON_AND_REPLAY:
                return REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON_AND_REPLAY;
            // Any text not equal to a title, including different case or spacing, falls back to
            // playing once and stopping.
            default:
                return REPEAT_PLAY_ONCE_AND_STOP;
        }
    }
}
