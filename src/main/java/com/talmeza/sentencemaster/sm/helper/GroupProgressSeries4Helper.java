/*
 * Keeps per-group and overall progress for a series of grouped practice sessions in shared
 * preferences, and draws that progress onto views. Per-group values use a fixed key prefix with
 * the group's adapter position appended, so every reader and writer must build the key the same
 * way, and reset walks positions 0 up to the group count to clear them.
 * updateSeries4GroupPracticeProgress is the write path for each answer: it bumps the overall
 * answer and correct totals, the group's correct or incorrect count, the group's question counter
 * and the score. The view methods read those same values back to set stars, percentages, counters
 * and a progress bar.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;

import cz.ursiny.countertextview.library.CounterTextView;

public class GroupProgressSeries4Helper {
    /**
     * Questions per practice session. The question counter wraps only after passing it, and
     * completeness treats five sessions of this size as a whole group.
     */
    public static final int SERIES_4_QUESTION_IN_A_PRACTICE_SESSION = 5;
    /**
     * Holds one adapter position, not a per-group value. It sets which groups show sub-info and
     * counts as the completed total for the overall progress bar.
     */
    private static final String PREF_KEY_RECENT_PRACTICE_GROUP_ADAPTER_POSITION = "pref key recent practice group position";
    private static final String PREF_KEY_SERIES_4_GROUP_QUESTION_COUNT = "pref key practice group current question number";
    private static final String PREF_KEY_SERIES_4_GROUP_CORRECT = "pref key total correct series 4";
    private static final String PREF_KEY_SERIES_4_GROUP_INCORRECT = "pref key total incorrect series 4";
    private static final String PREF_KEY_SERIES_4_FINISH_COUNT_OF_A_GROUP_TEST = "pref key number of finish practice of a group (1-5) ";
    private static final String PREF_KEY_SERIES_4_TOTAL_SCORE = "pref key total score series 4";
    private static final String PREF_KEY_SERIES_4_TOTAL_CORRECT = "pref key total correct series 4";
    private static final String PREF_KEY_SERIES_4_TOTAL_ANSWER = "pref key total answer series 4";
    private static final String PREF_KEY_SERIES_4_GROUP_ERROR = "pref key group error series 4 ";

    /**
     * Advances the group's question counter and returns the new value. A stored value up to 5 just
     * becomes one more, so 5 gives 6; only a stored value above 5 wraps, so 6 gives 1. The counter
     * therefore runs 1 to 6 before restarting.
     */
    private static int addOneQuestionCount(Context context, int adapterPosition) {
        int current = SharedPreferencesUtils.getInt(context, PREF_KEY_SERIES_4_GROUP_QUESTION_COUNT + adapterPosition, 0);
        if (current > SERIES_4_QUESTION_IN_A_PRACTICE_SESSION) {
            SharedPreferencesUtils.setInt(context, PREF_KEY_SERIES_4_GROUP_QUESTION_COUNT + adapterPosition, 1);
            current = 0;
        }
        current++;
        SharedPreferencesUtils.setInt(context, PREF_KEY_SERIES_4_GROUP_QUESTION_COUNT + adapterPosition, current);
        return current;

    }

    public static int getCurrentTestNumber(Context context) {
        return SharedPreferencesUtils.getInt(context, PREF_KEY_RECENT_PRACTICE_GROUP_ADAPTER_POSITION, 0);
    }

    private static int getErrorCount(Context context, int adapterPosition) {
        return SharedPreferencesUtils.getInt(context, PREF_KEY_SERIES_4_GROUP_ERROR + adapterPosition, 0);
    }

    public static int getFinishCountOfAGroupTest(Context context, int adapterPosition) {
        return SharedPreferencesUtils.getInt(context, PREF_KEY_SERIES_4_FINISH_COUNT_OF_A_GROUP_TEST + adapterPosition, 0);
    }

    static int getGroupQuestionCount(Context context, int adapterPosition) {

        return SharedPreferencesUtils.getInt(context, PREF_KEY_SERIES_4_GROUP_QUESTION_COUNT + adapterPosition, 0);
    }

    /**
     * Returns a fraction from 0 to 1, not a percent: 3 correct and 1 incorrect give 0.75. With no
     * answers recorded the total is zero, and 0 is returned instead of dividing.
     */
    public static double getPracticeGroupCorrectPercentage(Context context, int adapterPosition) {


        float correct = SharedPreferencesUtils.getFloatPref(context, PREF_KEY_SERIES_4_GROUP_CORRECT + adapterPosition, 0);
        float incorrect = SharedPreferencesUtils.getFloatPref(context, PREF_KEY_SERIES_4_GROUP_INCORRECT + adapterPosition, 0);

        double percent = 0;
        float total = (correct + incorrect);
        if (total != 0) {
            percent = (correct) / total;
        }
        return percent;

    }

    /**
     * Turns the question counter into a percent of one session: 3 gives 60.0. Since the counter
     * can reach 6, the result can be 120.0.
     */
    public static float getPracticeGroupLatestPercentage(Context context, int adapterPosition) {
        int totalCOunt = SharedPreferencesUtils.getInt(context, PREF_KEY_SERIES_4_GROUP_QUESTION_COUNT + adapterPosition, 0);
        float percentage = ((float) totalCOunt * 100) / (float) SERIES_4_QUESTION_IN_A_PRACTICE_SESSION;
        return percentage;
    }

    private static String getPracticeGroupResult(Context context, int adapterPosition) {
        String result;
        // Truncates rather than rounds: 0.756 becomes 75, and 0.07 becomes 7 before padding.
        int percentage = (int) (getPracticeGroupCorrectPercentage(context, adapterPosition) * 100);
        //always at least two digits, e.g. 00%
        String percentageSub = String.format("%02d", percentage);
        result = percentageSub + "% correctness";
        return result;
    }

    public static float getTotalScoreDropSeries(Context context) {
        return SharedPreferencesUtils.getFloatPref(context, PREF_KEY_SERIES_4_TOTAL_SCORE, 0);
    }

    /**
     * Clears the overall score, the totals and the recent position, then zeroes every per-group
     * key for positions 0 up to the current group count. Positions at or beyond that count keep
     * their stored values.
     */
    public static void reset(Context context) {
        GroupProgressSeries4Helper.setRecentPracticeGroupPosition(context, 0);

        SharedPreferencesUtils.setFloatPref(context, 0, PREF_KEY_SERIES_4_TOTAL_SCORE);

        SharedPreferencesUtils.setFloatPref(context, 0, PREF_KEY_SERIES_4_TOTAL_CORRECT);

        SharedPreferencesUtils.setFloatPref(context, 0, PREF_KEY_SERIES_4_TOTAL_ANSWER);

        int order = 0;
        // The count comes from the same group name list that updateTotalScoreView uses, so both
        // agree on how many positions exist.
        int size = ArrayUtil.arrayAsList(GroupHelper.getGroupNamesWithOutAll("##group ")).size();
        for (int i = 0; i < size; i++) {
            int finishCount = 0;
            GroupProgressSeries4Helper.setFinishCountOfAGroupTest(context, order, finishCount);

            String errorKey = PREF_KEY_SERIES_4_GROUP_ERROR +
                    order;
            SharedPreferencesUtils.setInt(context, errorKey, 0);

            String correctKey = PREF_KEY_SERIES_4_GROUP_CORRECT +
                    order;
            SharedPreferencesUtils.setFloatPref(context, 0, correctKey);

            String incorrectKey = PREF_KEY_SERIES_4_GROUP_INCORRECT +
                    order;
            SharedPreferencesUtils.setFloatPref(context, 0, incorrectKey);

            String key = PREF_KEY_SERIES_4_GROUP_QUESTION_COUNT + order;

            SharedPreferencesUtils.setInt(context, key, 0);
            order++;
        }

    }

    /**
     * Only the question counter is cleared. Finish, error and correctness counts stay as they are.
     */
    public static void resetQuestionCount(Context context, int adapterPosition) {
        SharedPreferencesUtils.setInt(context, PREF_KEY_SERIES_4_GROUP_QUESTION_COUNT + adapterPosition, 0);
    }

    public static void setFinishCountOfAGroupTest(Context context, int adapterPosition, int count) {
        String key = PREF_KEY_SERIES_4_FINISH_COUNT_OF_A_GROUP_TEST + adapterPosition;
        SharedPreferencesUtils.setInt(context, key, count);
    }

    public static void setRecentPracticeGroupPosition(Context context, int adapterPosition) {
        String key = PREF_KEY_RECENT_PRACTICE_GROUP_ADAPTER_POSITION;
        SharedPreferencesUtils.setInt(context, key, adapterPosition);
    }

    /**
     * Thresholds are strict: exactly 30% correct shows no star, 31% shows one, and 95% shows all
     * three.
     */
    public static void setUpStarViews(Context context, View view, int adapterPosition) {
        double totalCorrectPercentage = getPracticeGroupCorrectPercentage(context, adapterPosition);
        view.findViewById(R.id.imv1).setVisibility(totalCorrectPercentage > 0.30 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.imv2).setVisibility(totalCorrectPercentage > 0.60 ? View.VISIBLE : View.INVISIBLE);
        view.findViewById(R.id.imv3).setVisibility(totalCorrectPercentage > 0.90 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Groups past the stored recent position get both lines set to GONE, so they take no layout
     * space.
     */
    public static void setUpTestResultSubInfoText(Context context, int adapterPosition, View view) {
        if (adapterPosition > getCurrentTestNumber(context)) {
            view.findViewById(R.id.tv2).setVisibility(View.GONE);
            view.findViewById(R.id.tv3).setVisibility(View.GONE);
            return;
        }
        view.findViewById(R.id.tv2).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv3).setVisibility(View.VISIBLE);
        int errorCount = getErrorCount(context, adapterPosition);

        int finishCount = getFinishCountOfAGroupTest(context, adapterPosition);
        int questionCount = getGroupQuestionCount(context, adapterPosition);
        // Integer math over five sessions of five questions: 2 finished sessions and 3 answered
        // questions give (10 + 3) * 100 / 25 = 52.
        int completeStatus = ((finishCount * SERIES_4_QUESTION_IN_A_PRACTICE_SESSION) + questionCount) * 100 / (5 * SERIES_4_QUESTION_IN_A_PRACTICE_SESSION);

        // Only counts above 1 are plural, so 0 shows "0 error".
        String errorCountText = errorCount > 1 ? errorCount + " errors" : errorCount + " error";

        String correct = getPracticeGroupResult(context, adapterPosition);

        String result;

        result = completeStatus + "% completeness";

        ((TextView) view.findViewById(R.id.tv2)).setText(result);
        result = errorCountText + " " + correct;
        // The completeness text is set, but tv2 is hidden again here. Only tv3, with errors and
        // correctness, stays visible.
        view.findViewById(R.id.tv2).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv3))
                .setText(result);
    }

    /**
     * Within this class, only setUpTestResultSubInfoText reads this counter back.
     */
    static void updateErrorCount(Context context, int adapterPosition) {
        int count = getErrorCount(context, adapterPosition);
        count++;
        SharedPreferencesUtils.setInt(context, PREF_KEY_SERIES_4_GROUP_ERROR + adapterPosition, count);
    }

    /**
     * Records one answer for a group. The overall totals change first for every answer. A correct
     * answer then advances the question counter, adds 10 to the score and bumps the group's
     * correct count; an incorrect one only bumps the incorrect count. The listener gets
     * action(false) only when the advanced counter equals exactly 5, so the fifth correct answer
     * of a session fires it and the sixth does not.
     */
    public static void updateSeries4GroupPracticeProgress(Context context, boolean isCorrect, int adapterPosition, CustomActionListener adapterPositionClient) {
        updateTotalCorrect(context, isCorrect);

        // Both counts are read before either is written, so each branch stores the old value plus
        // one.
        float correct = SharedPreferencesUtils.getFloatPref(context, PREF_KEY_SERIES_4_GROUP_CORRECT + adapterPosition, 0);
        float incorrect = SharedPreferencesUtils.getFloatPref(context, PREF_KEY_SERIES_4_GROUP_INCORRECT + adapterPosition, 0);
        //stays -1 when the answer is incorrect
        int firstNumberOfATest = -1;
        if (isCorrect) {
            firstNumberOfATest = addOneQuestionCount(context, adapterPosition);
            //always add 10
            updateTotalScore(context, 10);
            String key = PREF_KEY_SERIES_4_GROUP_CORRECT + adapterPosition;
            SharedPreferencesUtils.setFloatPref(context, correct + 1, key);
        } else {
            String key = PREF_KEY_SERIES_4_GROUP_INCORRECT + adapterPosition;
            SharedPreferencesUtils.setFloatPref(context, incorrect + 1, key);
        }

        if (firstNumberOfATest == SERIES_4_QUESTION_IN_A_PRACTICE_SESSION && adapterPositionClient != null) {
            adapterPositionClient.action(false);
        }

        float newpercentage = (firstNumberOfATest * 100) / SERIES_4_QUESTION_IN_A_PRACTICE_SESSION;
    }

    /**
     * The answer total rises on every call, and the correct total only on correct answers.
     * updateTotalStarView divides one by the other.
     */
    private static void updateTotalCorrect(Context context, boolean isCorrect) {
        float total = SharedPreferencesUtils.getFloatPref(context, PREF_KEY_SERIES_4_TOTAL_CORRECT, 0);

        float totalAnswer = SharedPreferencesUtils.getFloatPref(context, PREF_KEY_SERIES_4_TOTAL_ANSWER, 0);

        String key = PREF_KEY_SERIES_4_TOTAL_ANSWER;
        SharedPreferencesUtils.setFloatPref(context, totalAnswer + 1, key);

        if (isCorrect) {
            key = PREF_KEY_SERIES_4_TOTAL_CORRECT;
            SharedPreferencesUtils.setFloatPref(context, total + 1, key);
        }
    }

    /**
     * The score is stored as a float, and callers add whole points.
     */
    private static void updateTotalScore(Context context, int score) {
        float totalScore = getTotalScoreDropSeries(context);
        String key = PREF_KEY_SERIES_4_TOTAL_SCORE;
        SharedPreferencesUtils.setFloatPref(context, totalScore + score, key);
    }

    /**
     * The float score is truncated to a whole number for the counter widget, and the scoring sound
     * plays only when it is positive. The progress bar part runs only when the layout has a
     * progress bar, and it then also expects tvCorrectness2.
     */
    public static void updateTotalScoreView(Context context, View view, Sound sound) {
        long totalScore = (int) getTotalScoreDropSeries(context);
        if (totalScore > 0) {
            sound.playScoring(context);
        }
        ((CounterTextView) view.findViewById(R.id.counter)).setTarget(totalScore);
        ((CounterTextView) view.findViewById(R.id.counter)).setTypeface(FontUtil.brandonBold(context));
        ((CounterTextView) view.findViewById(R.id.counter)).targetAction();
        if (view.findViewById(R.id.progressBar) != null) {
            int groupCount = ArrayUtil.arrayAsList(GroupHelper.getGroupNamesWithOutAll("##group ")).size();
            int totalCompletedLevel = getCurrentTestNumber(context);
            // Integer percent of groups reached: position 3 with 12 groups gives 25, shown as
            // "3/12, 25 % completion".
            int totalCompletePercent = (totalCompletedLevel * 100) / groupCount;
            ((ProgressBar) view.findViewById(R.id.progressBar)).setProgress(totalCompletePercent);
            ((TextView) view.findViewById(R.id.tvCorrectness2)).setText(totalCompletedLevel + "/" + groupCount + ", " + totalCompletePercent + " % completion");

        }
    }


    /**
     * Uses the overall totals rather than one group's, with the same strict 30/60/90 thresholds as
     * setUpStarViews. When animating, all stars start hidden, each qualifying star pops in 200
     * after the previous one starting at startDelay, and the correctness text fades in at
     * startDelay + 800. Otherwise visibility is set at once.
     */
    public static void updateTotalStarView(Context context, View view, boolean isAnimate, int startDelay) {

        float correct = SharedPreferencesUtils.getFloatPref(context, PREF_KEY_SERIES_4_TOTAL_CORRECT, 0);
        float allAnswer = SharedPreferencesUtils.getFloatPref(context, PREF_KEY_SERIES_4_TOTAL_ANSWER, 0);

        double percent = 0;

        if (allAnswer != 0) {
            percent = (correct) / allAnswer;
        }
        if (view.findViewById(R.id.tvCorrectness) != null) {
            // Truncated like the group text but without zero padding, so 7% shows as "7%
            // correctness".
            int totalCorrectPercent = (int) (percent * 100);
            ((TextView) view.findViewById(R.id.tvCorrectness)).setText(totalCorrectPercent + "% correctness");
        }

        if (isAnimate) {
            view.findViewById(R.id.imv1).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.imv2).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.imv3).setVisibility(View.INVISIBLE);
            if (percent > 0.30) {
                new AnimationUtils(context).animation(true, view.findViewById(R.id.imv1),
                        R.anim.drop_style_abc_popup_enter, startDelay + 0, 0, null);
            }
            if (percent > 0.60) {
                new AnimationUtils(context).animation(true, view.findViewById(R.id.imv2),
                        R.anim.drop_style_abc_popup_enter, startDelay + 200, 0, null);
            }

            if (percent > 0.90) {
                new AnimationUtils(context).animation(true, view.findViewById(R.id.imv3),
                        R.anim.drop_style_abc_popup_enter, startDelay + 400, 0, null);
            }


            if (view.findViewById(R.id.tvCorrectness) != null) {
                view.findViewById(R.id.tvCorrectness).setVisibility(View.INVISIBLE);
                new AnimationUtils(context).animation(true, view.findViewById(R.id.tvCorrectness),
                        R.anim.drop_style_abc_fade_in, startDelay + 800, 0, null);
            }
        } else {
            view.findViewById(R.id.imv1).setVisibility(percent > 0.3 ? View.VISIBLE : View.INVISIBLE);
            view.findViewById(R.id.imv2).setVisibility(percent > 0.6 ? View.VISIBLE : View.INVISIBLE);
            view.findViewById(R.id.imv3).setVisibility(percent > 0.9 ? View.VISIBLE : View.INVISIBLE);
            if (view.findViewById(R.id.tvCorrectness) != null) {
                view.findViewById(R.id.tvCorrectness).setVisibility(View.VISIBLE);
            }

        }
    }


}
