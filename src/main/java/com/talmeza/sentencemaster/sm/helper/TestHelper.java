/*
 * Records and shows test results in SharedPreferences, with four values per test id under the keys
 * score_, correct_, incorrect_ and date_ followed by the id. setScore derives a score from 0 to 3
 * from the correct and incorrect counts and stamps the current date. The star and sub-info views
 * read that score back. reset clears results by writing zero counts and an empty date.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.R;

import java.util.ArrayList;
import java.util.Calendar;

public class TestHelper {

    /**
     * Formats the result as correct/total, two spaces, then the saved date. For example, 7 correct
     * and 3 incorrect give "7/10  " followed by the date; with nothing saved the result is "0/0
     * ".
     */
    public static String getTestResult(Context context,String testId){
        int correct = getCorrect(context,testId);
        int incorrect = getInCorrect(context,testId);
        String date = getDateAsString(context,testId);
        return correct + "/" + (correct + incorrect) + "  " + date;
    }

    public static int getCorrect(Context context, String testId){
        return SharedPreferencesUtils.getInt(context, "correct_" + testId, 0);
    }

    public static String getDateAsString(Context context, String testId){
        return SharedPreferencesUtils.getString(context, "date_" + testId, "");
    }

    public static int getInCorrect(Context context, String testId){
        return SharedPreferencesUtils.getInt(context, "incorrect_" + testId, 0);
    }

    public static int getScore(Context context, String testId){
        return SharedPreferencesUtils.getInt(context, "score_" + testId, 0);
    }

    /**
     * setDate runs after setScore because setScore stamps the current date, and this order leaves
     * the date empty. Zero counts give a score of 0.
     */
    public static void reset(Context context,ArrayList<String> testIds) {
        for (String testId : testIds){
            setScore(context,testId,0,0);
            setDate(context,testId,"");
        }
    }

    /**
     * The thresholds are strict: 9 of 10 is 0.9, not above 0.9, so it scores 2, and 4 of 10 scores
     * 1. When both counts are 0 the percent is NaN, every comparison is false, and the score is 0.
     */
    static int calculateScore(int correct, int inCorrect){
        double percent = calculatePercent(correct,inCorrect);
        return percent > 0.9 ? 3 : percent > 0.6 ? 2 : percent > 0.3 ? 1 : 0;
    }

    /**
     * Fraction correct, from 0.0 to 1.0. Because the division is done in double, 0/0 yields NaN
     * instead of throwing.
     */
    static double calculatePercent(int correct, int inCorrect){
        return (double) correct / ((double) inCorrect + (double) correct);
    }

    private static void setCorrect(Context context, String testId, int value){
        SharedPreferencesUtils.setInt(context, "correct_" + testId, value);
    }

    private static void setDate(Context context, String testId, String value){
        SharedPreferencesUtils.setString(context, "date_" + testId, value);
    }

    private static void setInCorrect(Context context, String testId, int value){
        SharedPreferencesUtils.setInt(context, "incorrect_" + testId, value);
    }

    /**
     * Writes the score first, then the raw counts, then today's date formatted by
     * DateTimeFormatUtils.
     */
    public static void setScore(Context context, String testId, int correctQuest, int inCorrectQuest){
        int score = calculateScore(correctQuest,inCorrectQuest);
        SharedPreferencesUtils.setInt(context, "score_" + testId, score);

        setCorrect(context,testId,correctQuest);
        setInCorrect(context,testId,inCorrectQuest);
        setDate(context,testId, DateTimeFormatUtils.formatDate(Calendar.getInstance()));
    }

    /**
     * Fills the three star images from the saved score; a score of 2 lights the first two stars.
     */
    public static void setUpStarViews(Context context, String testId, View rootView) {
        int score = getScore(context,testId);

        ImageView[] imageViews = new ImageView[3];
        imageViews[0] = rootView.findViewById(R.id.imv1);
        imageViews[1] = rootView.findViewById(R.id.imv2);
        imageViews[2] = rootView.findViewById(R.id.imv3);

        imageViews[0].setImageResource(score >= 1 ? R.drawable.icon_star : R.drawable.icon_star_empty_2);
        imageViews[1].setImageResource(score >= 2 ? R.drawable.icon_star : R.drawable.icon_star_empty_2);
        imageViews[2].setImageResource(score >= 3 ? R.drawable.icon_star : R.drawable.icon_star_empty_2);
    }

    public static void setUpTestResultSubInfoText(Context context,String testId, View rootView){
        int score = getScore(context,testId);

        // The message thresholds match the star counts, so two stars pair with "Good!".
        String subInfo = score >= 3 ? "Excellent!" : score >= 2 ? "Good!" : score >= 1 ? "No bad!" : "...";

        ((TextView)rootView.findViewById(R.id.tv2)).setText(subInfo);
        ((TextView)rootView.findViewById(R.id.tv3)).setText(TestHelper.getTestResult(context,testId));
    }
}
