/*
 * Keeps the app's text-size settings in shared preferences and turns them into concrete sizes. Two
 * stepper methods move a stored size label one place down or up through a fixed nine-label list,
 * or let the user pick one from a dialog. Each stepper uses its own preference key and then
 * notifies an optional listener with false. A separate integer level from 1 to 7 is stepped the
 * same way and combined with a word count to size grid items. The remaining getters read the
 * stored labels back and map each to an sp size or dp radius from integer resources, with fixed
 * fallbacks for unrecognised labels.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontSizeUtil {
    // direction: -1 = one size smaller, 0 = pick from a dialog, 1 = one size larger
    static void actionChangeTextSize(final Activity activity, int direction, final CustomActionListener customActionListener) {
        // Reads the stored label under the shared key, falling back to M3, and finds its position
        // in the nine-label list S1 to L3. T1 to T3 are not in this list.
        String[] textSizeArr = getTextSizeArr();
        List<String> textSizeList = new ArrayList<>(Arrays.asList(textSizeArr));
        String currentValue = SharedPreferencesUtils.getString(activity, "pref key font size", FontSizeUtil.M3);
        int currentIndex = textSizeList.indexOf(currentValue);
        // Any direction other than -1, 0 or 1 matches no case, so nothing is saved and the
        // listener is not called.
        switch (direction) {
            case -1:
                // Steps one label down and stays put at the first entry. For example, M1 at index
                // 3 becomes S3 at index 2, while S1 at index 0 stays S1.
                String value = textSizeList.get(currentIndex > 0 ? currentIndex - 1 : currentIndex);
                SharedPreferencesUtils.setString(activity, "pref key font size", value);
                // The listener is optional; in each branch it is told false only after the save
                // call.
                if (customActionListener != null)
                    customActionListener.action(false);
                break;
            case 0:
                // Shows the whole list with the current label preselected. The save and the
                // listener call happen later, inside the selection callback, not before this
                // method returns.
                DialogUtils.showCustomListDialog(activity, true, "Select font size", textSizeArr, currentIndex, false, new ListSelectListener() {
                    @Override
                    public void action(DialogInterface dialog, String text, int which) {
                        // Stores the chosen label text itself, so the saved value is one of the
                        // list strings that the getters below compare against.
                        SharedPreferencesUtils.setString(activity, "pref key font size", text);
                        if (customActionListener != null)
                            customActionListener.action(false);
                    }
                }, null);
                break;
            case 1:
                // Steps one label up and stays put at the last entry: L2 becomes L3, and L3 stays
                // L3.
                String value2 = textSizeList.get(currentIndex < textSizeList.size() - 1 ? currentIndex + 1 : currentIndex);
                SharedPreferencesUtils.setString(activity, "pref key font size", value2);
                if (customActionListener != null)
                    customActionListener.action(false);
                break;
        }
    }

    /**
     * Same stepping and dialog as actionChangeTextSize, but on the separate sentence-list key with
     * default S3. Changing one setting therefore leaves the other as it was.
     */
    public static void actionChangeTextSizeSentenceList(final Activity activity, int direction, final CustomActionListener customActionListener) {
        String[] textSizeArr = getTextSizeArr2();
        List<String> textSizeList = new ArrayList<>(Arrays.asList(textSizeArr));
        String currentValue = SharedPreferencesUtils.getString(activity, "pref key font size 2", S3);
        int currentIndex = textSizeList.indexOf(currentValue);
        switch (direction) {
            case -1:
                String value = textSizeList.get(currentIndex > 0 ? currentIndex - 1 : currentIndex);
                SharedPreferencesUtils.setString(activity, "pref key font size 2", value);
                if (customActionListener != null)
                    customActionListener.action(false);
                break;
            case 0:
                DialogUtils.showCustomListDialog(activity, true, "Select font size", textSizeArr, currentIndex, false, new ListSelectListener() {
                    @Override
                    public void action(DialogInterface dialog, String text, int which) {
                        SharedPreferencesUtils.setString(activity, "pref key font size 2", text);
                        if (customActionListener != null)
                            customActionListener.action(false);
                    }
                }, null);
                break;
            case 1:
                String value2 = textSizeList.get(currentIndex < textSizeList.size() - 1 ? currentIndex + 1 : currentIndex);
                SharedPreferencesUtils.setString(activity, "pref key font size 2", value2);
                if (customActionListener != null)
                    customActionListener.action(false);
                break;
        }
    }

    /**
     * Preference key for the integer size level shared by changeTextSize and
     * getTextSizeGridItemSeriesGK. Both default it to 4.
     */
    private static final String PREF_KEY_TEXT_SIZE_CARD_SERIES_GK_VARIABLE = "pref key text size card series gk";

    /**
     * Steps the stored level by direction, clamped to 1..7, writes it back and notifies the
     * listener. Direction 0, or any value outside -1..1, leaves the level unchanged but still
     * rewrites it and calls the listener; for example, a stored 3 stays 3.
     */
    public static void changeTextSize(Context context, int direction, CustomActionListener customActionListener) {
        int currentValue = SharedPreferencesUtils.getInt(context, PREF_KEY_TEXT_SIZE_CARD_SERIES_GK_VARIABLE, 4);
        switch (direction) {
            case -1:
                currentValue--;
                // Clamps at the bottom: level 1 with direction -1 stays 1, and level 7 with
                // direction 1 likewise stays 7 below.
                if (currentValue < 1) {
                    currentValue = 1;
                }
                break;
            case 0:
                break;
            case 1:
                currentValue++;
                if (currentValue > 7) {
                    currentValue = 7;
                }
                break;
        }
        SharedPreferencesUtils.setInt(context, PREF_KEY_TEXT_SIZE_CARD_SERIES_GK_VARIABLE, currentValue);
        if (customActionListener != null)
            customActionListener.action(false);
    }

    /**
     * Picks an sp size for a grid item from the stored level and the text's word count as split by
     * LanguageHelper. More words give a smaller size.
     */
    public static float getTextSizeGridItemSeriesGK(Context context, String text) {
        int currentValue = SharedPreferencesUtils.getInt(context, PREF_KEY_TEXT_SIZE_CARD_SERIES_GK_VARIABLE, 4);
        int sizeOffsetSp = 0;
        // Level 4, and any level outside 1..7, matches no case and keeps offset 0. The steps are
        // uneven: level 3 subtracts 2, but level 2 subtracts 4.
        switch (currentValue) {
            case 1:
                sizeOffsetSp = -5;
                break;
            case 2:
                sizeOffsetSp = -4;
                break;
            case 3:
                sizeOffsetSp = -2;
                break;
            case 5:
                sizeOffsetSp = 2;
                break;
            case 6:
                sizeOffsetSp = 4;
                break;
            case 7:
                sizeOffsetSp = 5;
                break;
        }
        // Base sizes run from 28 sp down to 6 sp in steps of 2, and each is shifted by the offset.
        // Only indices 0 to 8 are returned below.
        int[] dataInSpArray = new int[]{28, 26, 24, 22, 20, 18, 16, 14, 12, 10, 8, 6};
        for (int i = 0; i < dataInSpArray.length; i++) {
            dataInSpArray[i] += sizeOffsetSp;
        }

        // Thresholds are checked from the largest count down, so the first match wins. For
        // example, level 6 (offset +4) with 15 words fails the >20, >18 and >16 tests, passes >14
        // and returns index 5, 18 + 4 = 22 sp. Six words or fewer return index 0, 28 + 4 = 32 sp.
        if (LanguageHelper.splitStringToArray(context, text).length > 20) {
            return dataInSpArray[8];
        } else if (LanguageHelper.splitStringToArray(context, text).length > 18) {
            return dataInSpArray[7];
        } else if (LanguageHelper.splitStringToArray(context, text).length > 16) {
            return dataInSpArray[6];
        } else if (LanguageHelper.splitStringToArray(context, text).length > 14) {
            return dataInSpArray[5];
        } else if (LanguageHelper.splitStringToArray(context, text).length > 12) {
            return dataInSpArray[4];
        } else if (LanguageHelper.splitStringToArray(context, text).length > 10) {
            return dataInSpArray[3];
        } else if (LanguageHelper.splitStringToArray(context, text).length > 8) {
            return dataInSpArray[2];
        } else if (LanguageHelper.splitStringToArray(context, text).length > 6) {
            return dataInSpArray[1];
        } else {
            return dataInSpArray[0];
        }
    }

    /**
     * Size labels are saved in preferences as these exact strings and matched against them in the
     * switches below. Changing a string leaves previously saved values unmatched, so they fall to
     * each switch's default.
     */
    public static final String T1 = "Size 1";
    public static final String T2 = "Size 2";
    public static final String T3 = "Size 3";
    public static final String S1 = "Size 4";
    public static final String S2 = "Size 5";
    public static final String S3 = "Size 6";
    public static final String M1 = "Size 7";
    public static final String M2 = "Size 8";
    public static final String M3 = "Size 9";
    public static final String L1 = "Size 10";
    public static final String L2 = "Size 11";
    public static final String L3 = "Size 12";

    /**
     * Nine labels from S1 to L3 used by the main stepper and dialog. A new array is built on each
     * call.
     */
    private static String[] getTextSizeArr() {
        return new String[]{
                S1, S2, S3, M1, M2, M3, L1, L2, L3
        };
    }

    /**
     * The same nine labels, used for the sentence-list setting.
     */
    private static String[] getTextSizeArr2() {
        return new String[]{
                S1, S2, S3, M1, M2, M3, L1, L2, L3
        };
    }


    /**
     * Maps the main size label to a corner radius in dp. T and S labels and unknown labels give 2,
     * M labels give 4, and L labels give an integer resource.
     */
    public static int getRadiusFontSizeFromSettingInDP(Context context) {
        String currentValue = SharedPreferencesUtils.getString(context, "pref key font size", M3);
        switch (currentValue) {
            case T1:
            case T2:
            case T3:
            case S1:
            case S2:
            case S3:
                return 2;
            case M1:
            case M2:
            case M3:
                return 4;
            case L1:
            case L2:
            case L3:
                return context.getResources().getInteger(R.integer.frPractice_button_radius_in_dp);
            default:
                return 2;
        }
    }

    /**
     * Maps the main size label, default M3, to its sp size from a per-label integer resource. A
     * stored label matching none of the twelve constants gives 22.
     */
    static float getFontSizeFromSettingInSP(Context context) {
        String currentValue = SharedPreferencesUtils.getString(context, "pref key font size", M3);
        int fontSize = 0;
        switch (currentValue) {
            case T1:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_t1_in_sp);
                break;
            case T2:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_t2_in_sp);
                break;
            case T3:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_t3_in_sp);
                break;
            case S1:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_s1_in_sp);
                break;
            case S2:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_s2_in_sp);
                break;
            case S3:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_s3_in_sp);
                break;
            case M1:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_m1_in_sp);
                break;
            case M2:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_m2_in_sp);
                break;
            case M3:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_m3_in_sp);
                break;
            case L1:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_l1_in_sp);
                break;
            case L2:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_l2_in_sp);
                break;
            case L3:
                fontSize = context.getResources().getInteger(R.integer.fmPractice_text_snippet_l3_in_sp);
                break;
            default:
                fontSize = 22;
                break;
        }

        return fontSize;
    }


    /**
     * Items other than the first use the resource two steps up, capped at L3. For example, S3
     * gives s3 for the first item and m2 for the rest. An unrecognised label gives 22.
     */
    public static float getTextSizeSentenceListItemInSP(Context context, boolean isFirstItem) {
        // Reads the sentence-list key, default S3. This key is separate from the one read by
        // getFontSizeFromSettingInSP.
        String currentValue = SharedPreferencesUtils.getString(context, "pref key font size 2", S3);
        int fontSize = 0;
        switch (currentValue) {
            case T1:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_t1_in_sp : R.integer.fmPractice_text_snippet_t3_in_sp);
                break;
            case T2:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_t2_in_sp : R.integer.fmPractice_text_snippet_s1_in_sp);
                break;
            case T3:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_t3_in_sp : R.integer.fmPractice_text_snippet_s2_in_sp);
                break;
            case S1:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_s1_in_sp : R.integer.fmPractice_text_snippet_s3_in_sp);
                break;
            case S2:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_s2_in_sp : R.integer.fmPractice_text_snippet_m1_in_sp);
                break;
            case S3:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_s3_in_sp : R.integer.fmPractice_text_snippet_m2_in_sp);
                break;
            case M1:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_m1_in_sp : R.integer.fmPractice_text_snippet_m3_in_sp);
                break;
            case M2:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_m2_in_sp : R.integer.fmPractice_text_snippet_l1_in_sp);
                break;
            case M3:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_m3_in_sp : R.integer.fmPractice_text_snippet_l2_in_sp);
                break;
            case L1:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_l1_in_sp : R.integer.fmPractice_text_snippet_l3_in_sp);
                break;
            case L2:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_l2_in_sp : R.integer.fmPractice_text_snippet_l3_in_sp);
                break;
            case L3:
                fontSize = context.getResources().getInteger(isFirstItem ? R.integer.fmPractice_text_snippet_l3_in_sp : R.integer.fmPractice_text_snippet_l3_in_sp);
                break;
            default:
                fontSize = 22;
                break;
        }

        return fontSize;
    }

}
