/*
 * Tracks per-sentence listening and practice counts and per-day totals in shared preferences,
 * turns them into target progress, and draws that progress onto round-corner bars. Counters are
 * written by updateSentenceTrackingCount and addTotal. getProgress walks the target list from
 * TargetHelper to find the completed and next targets and a percentage, and the setValue methods
 * paint those results. Per-day data lives in counters keyed by a prefix plus a "_day_month_year"
 * key, and the set of known day keys is kept as a JSON list so getProgressData can rebuild the
 * history. setTotalChartValue runs a background task that sorts every sentence into buckets by
 * completed-target count, then fills a container view on the UI thread.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.animation.ProgressBarAnimation;
import com.talmeza.sentencemaster.sm.helper.TargetHelper.TargetObject;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnValueListener2;
import com.talmeza.sentencemaster.sm.modals.ProgressResultModel;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.TreeMap;

public class ProgressHelper {
    public static final String PREF_KEY_CHART = "pref key chart";
    /**
     * Per-sentence counter prefixes. The sentence's tempSentenceIDForUse is appended to them, so
     * each sentence gets its own key per type.
     */
    private static final String PREF_KEY_SENTENCE_PRACTICE_COUNT = "pref key sentence practice count_";
    private static final String PREF_KEY_SENTENCE_LISTENING_COUNT = "pref key sentence listening count_";
    public static final String PREF_KEY_LISTENING_TARGET = "pref key listening targets";
    public static final String PREF_KEY_LISTENING_TARGET_NUMBER = "pref key listening target number";
    public static final String PREF_KEY_PRACTISING_TARGET_NUMBER = "pref key practising target number";
    public static final String PREFIX_TAG1 = "Unarchived target";
    public static final String PREFIX_TAG2 = "Archived target: ";
    public static final String PREF_KEY_STATUS1 = "status 1";
    private static final String PREF_KEY_TOTAL_PRACTICE = "pref key total answer";
    private static final String PREF_KEY_TOTAL_PRACTICE_CORRECT = "pref key total answer correct";
    private static final String PREF_KEY_TOTAL_PRACTICE_INCORRECT = "pref key total answer incorrect";
    private static final String PREF_KEY_TOTAL_LISTENING = "pref key total listening";
    private static final String PREF_KEY_IS_CHECKED_BY_USER = "pref key is checked by user ";
    private static final String PREF_KEY_DATE_LIST = "pref key date list";
    /**
     * Per-day prefixes. The "_day_month_year" key built in addTotal is appended, so each day gets
     * separate counters for correct answers, incorrect answers and listening.
     */
    private static final String PREF_KEY_PROGRESS_DATE_CORRECT = "pkd_r";
    private static final String PREF_KEY_PROGRESS_DATE_INCORRECT = "pkd_w";
    private static final String PREF_KEY_PROGRESS_DATE_LISTENING = "pref key total listening";
    /**
     * Prefix for a sentence's last tracking time, with its tempSentenceIDForUse appended.
     */
    private static final String RECENT_TIMESTAMP_ = "recent time_";
    /**
     * Type codes used by the counter and chart methods. PRACTICE_AND_LISTENING is only recognised
     * by getProgressDataAsTreeMap.
     */
    public static final int LISTEN = 1;
    public static final int PRACTICE = 2;
    private static final int PRACTICE_AND_LISTENING = 3;

    /**
     * Starts from the starting label and overwrites it for each target the sentence passes. The
     * result is the finish label of the last passed target in list order, or the starting label
     * when none pass.
     */
    public static String getStatusText(Context context, Sentence sentence) {
        String label = "";
        label = TargetHelper.getStartingLabel(context);
        ArrayList<TargetObject> targets = TargetHelper.getTargets(context);
        for (TargetObject targetObject : targets) {
            if (TargetHelper.checkSentence(context, sentence, targetObject)) {
                label = targetObject.getTargetFinishLabel();
            }
        }
        return label;
    }

    /**
     * A target counts only when every sentence of the group passes it, and the label is that of
     * the last such target in list order. With an empty group, passedCount and the size are both
     * 0, so every target matches and the label ends as the last target's finish label.
     */
    public static String getStatusTextOfGroup(Context context, ArrayList<Sentence> listInGroup) {
        String label = "";
        label = TargetHelper.getStartingLabel(context);
        ArrayList<TargetObject> targets = TargetHelper.getTargets(context);
        for (TargetObject targetObject : targets) {
            int passedCount = 0;
            for (Sentence sentence : listInGroup) {
                if (TargetHelper.checkSentence(context, sentence, targetObject)) {
                    passedCount++;
                }
            }
            if (passedCount == listInGroup.size()) {
                label = targetObject.getTargetFinishLabel();
            }
        }
        return label;
    }

    /**
     * Builds one sentence's progress against the ordered target list. It counts passed and failed
     * targets, picks the first failed target as the next goal, measures the sentence's counters
     * against that goal, and chooses colours from the next and last-passed targets.
     */
    static ProgressResultModel getProgress(Context context, Sentence sentence) {
        ArrayList<TargetObject> targets = TargetHelper.getTargets(context);
        ProgressResultModel resultModel = new ProgressResultModel();

        int progressListening = getTrackingCountOfSentence(context, sentence, LISTEN);
        int progressPractice = getTrackingCountOfSentence(context, sentence, PRACTICE);

        int percent = 0;
        int percentListening = 0;
        int percentPractice = 0;

        int countPassed = 0;
        int countNotPassed = 0;

        // Counts over all targets, so a target passed after a failed one still raises countPassed.
        for (TargetObject targetObject : targets) {
            if (!TargetHelper.checkSentence(context, sentence, targetObject)) {
                countNotPassed++;
            } else {
                countPassed++;
            }
        }

        TargetObject targetObjectPassed = null;
        TargetObject nextTarget = null;

        // Stops at the first failed target in list order. targetObjectPassed is then the passed
        // target just before it, or null when the first target fails or the list is empty. When
        // every target passes, nextTarget stays null and targetObjectPassed is the last target.
        for (TargetObject targetObject : targets) {
            if (!TargetHelper.checkSentence(context, sentence, targetObject)) {
                nextTarget = targetObject;
                break;
            }
            targetObjectPassed = targetObject;
        }

        // Percentages are measured against the next target only, and a zero target value gives 0
        // instead of dividing by zero. Example: listening 3 of a target of 4 gives 75, and
        // practice 2 of a target of 10 gives 20.
        if (nextTarget != null) {
            // percent
            percent = nextTarget.listeningTargetVal != 0 ? progressListening * 100 / nextTarget.listeningTargetVal : 0;
            percentListening = nextTarget.listeningTargetVal != 0 ? progressListening * 100 / nextTarget.listeningTargetVal : 0;
            percentPractice = nextTarget.practiseTargetVal != 0 ? progressPractice * 100 / nextTarget.practiseTargetVal : 0;
        }

        //cal percent
        if (SettingHelper.getAppSetting(context, "include listening into calculating progress", true)
                && SettingHelper.getAppSetting(context, "include practise into calculating progress", true)) {
            // With both settings on (each defaults to true), the two percentages are averaged with
            // integer division, so 75 and 20 give 47. When no target is left, both are 0 and so is
            // the result.
            percent = (percentPractice + percentListening) / 2;
        } else if (SettingHelper.getAppSetting(context, "include listening into calculating progress", true)) {
            // Listening included but practice excluded: only the listening share counts.
            percent = percentListening;
        } else {
            // Reached whenever listening is excluded, so the practice share is used whatever the
            // practice setting holds.
            percent = percentPractice;
        }

        resultModel.completeTargetCount = countPassed;
        resultModel.inCompleteTargetCount = countNotPassed;
        resultModel.percent = percent;

        // The progress colour comes from the next target and the background from the last passed
        // one, so the bar fills from the reached level toward the next. A fixed translucent
        // background is used when nothing has been passed yet.
        if (nextTarget != null) {
            resultModel.colorProgressInt = nextTarget.getColorInt();
            resultModel.color1 = "#" + nextTarget.getColorUnFinish();
            resultModel.color1b = "#" + nextTarget.getColorFinish();

            if (targetObjectPassed != null) {
                resultModel.colorBackgroundInt = targetObjectPassed.getColorInt();
                resultModel.color2 = "#" + targetObjectPassed.colorFinish;
                // id is the passed target's idStartWith0. It stays at the model's default when no
                // target has been passed, and setValueOfGroup compares it.
                resultModel.id = targetObjectPassed.idStartWith0;
            } else {
                resultModel.colorBackgroundInt = Color.parseColor("#27FFFFFF");
                resultModel.color2 = "#27FFFFFF";
            }
        } else {
            // Every target passed: the progress and background both use the last target's colours.
            if (targetObjectPassed != null) {
                resultModel.colorProgressInt = targetObjectPassed.getColorInt();
                resultModel.colorBackgroundInt = targetObjectPassed.getColorInt();
                resultModel.color1 = "#" + targetObjectPassed.getColorUnFinish();
                resultModel.color1b = "#" + targetObjectPassed.getColorFinish();
                resultModel.color2 = "#" + targetObjectPassed.colorFinish;
                resultModel.id = targetObjectPassed.idStartWith0;
            } else {
                // Empty target list: fixed default colours for every field.
                resultModel.colorProgressInt = Color.parseColor("#5B2DB3F1");
                resultModel.colorBackgroundInt = Color.parseColor("#27FFFFFF");
                resultModel.color1 = "#5B2DB3F1";
                resultModel.color1b = "#2db3f1";
                resultModel.color2 = "#27FFFFFF";
            }
        }
        return resultModel;
    }

    /**
     * An unknown type leaves the key empty, and that key is read with default 0.
     */
    public static int getTotal(Context context, int type) {
        String key1 = "";

        switch (type) {
            case PRACTICE:
                key1 = PREF_KEY_TOTAL_PRACTICE;
                break;
            case LISTEN:
                key1 = PREF_KEY_TOTAL_LISTENING;
                break;
        }

        return SharedPreferencesUtils.getInt(context, key1, 0);
    }

    /**
     * Adds one to the type's running total and to that day's counter, then records the day key in
     * the stored date list. For PRACTICE, progressDateValue picks the correct or incorrect day
     * counter. For a type other than PRACTICE or LISTEN, only the date list changes. The passed
     * Calendar is modified in place.
     */
    public static void addTotal(Context context, boolean progressDateValue, Calendar cal, int type) {
        String key1 = "";
        switch (type) {
            case PRACTICE:
                key1 = PREF_KEY_TOTAL_PRACTICE;
                break;
            case LISTEN:
                key1 = PREF_KEY_TOTAL_LISTENING;
                break;
        }

        // Zeroes the time fields, though the key uses only the day, the zero-based month and the
        // year. For example, day 5 of month index 2 yields "_5_2_" followed by the year.
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR, 0);
        String key2 = "" + "_" + cal.get(Calendar.DAY_OF_MONTH) + "_" + cal.get(Calendar.MONTH) + "_" + cal.get(Calendar.YEAR);


        if (type == PRACTICE) {
            SharedPreferencesUtils.setInt(context, PREF_KEY_TOTAL_PRACTICE, getTotal(context, PRACTICE) + 1);
            SharedPreferencesUtils.setInt(context, PREF_KEY_TOTAL_PRACTICE_CORRECT, SharedPreferencesUtils.getInt(context, PREF_KEY_TOTAL_PRACTICE_CORRECT, 0) + 1);
            SharedPreferencesUtils.setInt(context, PREF_KEY_TOTAL_PRACTICE_INCORRECT, SharedPreferencesUtils.getInt(context, PREF_KEY_TOTAL_PRACTICE_INCORRECT, 0) + 1);
            String key = progressDateValue ? PREF_KEY_PROGRESS_DATE_CORRECT : PREF_KEY_PROGRESS_DATE_INCORRECT;
            key += key2;
            setProgressOfDate(context, key);
        } else if (type == LISTEN) {
            // Uses key1, which for LISTEN is the running listening total.
            SharedPreferencesUtils.setInt(context, key1, getTotal(context, type) + 1);

            //track progress by day
            setProgressOfDate(context, PREF_KEY_PROGRESS_DATE_LISTENING + key2);
        }

        //store key to get all data
        HashSet<String> dateList = new HashSet<>(JsonUtil.parseJsonStringToList(SharedPreferencesUtils.getString(context, PREF_KEY_DATE_LIST, "")));
        // The set keeps each day once, however often it is recorded. The saved order follows the
        // set, so readers sort afterwards.
        dateList.add(key2);
        SharedPreferencesUtils.setString(context, PREF_KEY_DATE_LIST, JsonUtil.createJsonFromListString(new ArrayList<>(dateList)));
    }

    /**
     * Read, add one, write back on a single preference. A missing key starts at 0, so the first
     * call stores 1.
     */
    private static void setProgressOfDate(Context context, String keyDate) {
        int currentVal = SharedPreferencesUtils.getInt(context, keyDate, 0);
        SharedPreferencesUtils.setInt(context, keyDate, currentVal + 1);
    }

    /**
     * Builds dayNumber rows of random counters for consecutive days ending at the given calendar
     * day. It is used as chart sample data.
     */
    public static ArrayList<ProgressModal> getSampleProgressData(int dayNumber, Calendar calendar) {
        ArrayList<ProgressModal> dataProgress = new ArrayList<>();
        // Steps back dayNumber days, and the loop advances one day before each row. Example:
        // dayNumber 3 from day 10 produces days 8, 9 and 10. Day values out of range roll into the
        // neighbouring month under Calendar's default lenient mode. The calendar is left at the
        // last day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - dayNumber);
        String keyDate;
        while (dataProgress.size() < dayNumber) {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
            keyDate = "" + "_" + calendar.get(Calendar.DAY_OF_MONTH) + "_" + calendar.get(Calendar.MONTH) + "_" + calendar.get(Calendar.YEAR);
            // The constructor order is correct, incorrect, listening, so listening gets the wider
            // 0 to 100 range.
            dataProgress.add(new ProgressModal(keyDate, RandUtils.randInt(0, 10), RandUtils.randInt(0, 10), RandUtils.randInt(0, 100)));
        }
        return dataProgress;
    }

    /**
     * Rebuilds one row per stored day key from that day's counters and returns the rows newest
     * first, which is the order getProgressDataAsTreeMap relies on when keeping the first rowCount
     * rows.
     */
    public static ArrayList<ProgressModal> getProgressData(Context context) {
        ArrayList<ProgressModal> dataProgress = new ArrayList<>();
        ArrayList<String> dateList = new ArrayList<>(JsonUtil.parseJsonStringToList(SharedPreferencesUtils.getString(context, PREF_KEY_DATE_LIST, "")));
        for (int i = 0; i < dateList.size(); i++) {
            dataProgress.add(new ProgressModal(dateList.get(i), getProgressOfDate(context, dateList.get(i), PRACTICE, true),
                    getProgressOfDate(context, dateList.get(i), PRACTICE, false),
                    getProgressOfDate(context, dateList.get(i), LISTEN, false)));
        }

        // Sorts descending by parsed date. Equal dates compare as 0, so rows for the same day keep
        // their relative order.
        Collections.sort(dataProgress, new Comparator<ProgressModal>() {
            @Override
            public int compare(ProgressModal o1, ProgressModal o2) {
                return o1.getDate().after(o2.getDate()) ? -1 : o1.getDate().before(o2.getDate()) ? 1 : 0;
            }
        });
        return dataProgress;
    }

    /**
     * rowCount is how many rows of the newest-first list are kept, so the newest days are shown.
     * Any value out of range, including 0 or negative, means all rows. The TreeMap then reorders by
     * date ascending, and rows whose dates are equal keep only the last value put.
     */
    public static TreeMap<Date, Integer> getProgressDataAsTreeMap(Context context, int rowCount, int orderMode, boolean isFake) {
        TreeMap<Date, Integer> treeMap = new TreeMap<>();
        ArrayList<ProgressModal> progressModals;
        if (!isFake) {
            progressModals = getProgressData(context);
        } else {
            // Sample mode always uses 10 random days ending today, whatever is stored.
            progressModals = getSampleProgressData(10, Calendar.getInstance());
        }
        if (rowCount <= 0 || rowCount >= progressModals.size()) {
            rowCount = progressModals.size();
        }
        for (int i = 0; i < rowCount; i++) {
            ProgressModal progressModal = progressModals.get(i);
            int val = 0;
            // Value per row: PRACTICE_AND_LISTENING sums correct and listening, PRACTICE uses
            // correct only, and any other mode leaves 0.
            switch (orderMode) {
                case PRACTICE_AND_LISTENING:
                    val = progressModal.correct + progressModal.listening;
                    break;
                case LISTEN:
                    val = progressModal.listening;
                    break;
                case PRACTICE:
                    val = progressModal.correct;
            }
            treeMap.put(progressModal.getDate(), val);
        }
        return treeMap;

    }


    /**
     * LISTEN ignores isCorrectColumn. For any other mode the prefix stays empty, so the bare date
     * key is read, defaulting to 0.
     */
    private static int getProgressOfDate(Context context, String dateString, int orderMode, boolean isCorrectColumn) {
        String key = "";
        switch (orderMode) {
            case LISTEN:
                key = PREF_KEY_PROGRESS_DATE_LISTENING;
                break;
            case PRACTICE:
                key = isCorrectColumn ? PREF_KEY_PROGRESS_DATE_CORRECT : PREF_KEY_PROGRESS_DATE_INCORRECT;
                break;
        }
        return SharedPreferencesUtils.getInt(context, key + dateString, 0);
    }

    /**
     * Returns colour resource ids, not resolved colour values.
     */
    private static int[] getColor(Context context) {
        return new int[]{R.color.progressColorGreenStatus, R.color.progressColorBk};
    }

    /**
     * A sentence is checked when the user marked it, or when the listening target switch is on and
     * its listening count reaches the stored target number. The target number defaults to 1, so a
     * single listen is enough until it is set.
     */
    public static boolean isChecked(Context context, Sentence sentence) {
        if (isCheckedByUser(context, sentence)) {
            return true;
        }

        if (getTrackingCountOfSentence(context, sentence, LISTEN) >= getListeningTarget(context) && isSetListeningTarget(context)) {
            return true;
        }
        return false;
    }

    public static int getListeningTarget(Context context) {
        return SharedPreferencesUtils.getInt(context, PREF_KEY_LISTENING_TARGET_NUMBER, 1);

    }

    public static void setPracticeTarget(Context context, int progressTargetValue) {
        SharedPreferencesUtils.setInt(context, PREF_KEY_PRACTISING_TARGET_NUMBER, progressTargetValue);
    }

    /**
     * Reads the manual mark stored under the sentence's id, false when never set.
     */
    public static boolean isCheckedByUser(Context context, Sentence sentence) {
        return SharedPreferencesUtils.getBoolean(context, PREF_KEY_IS_CHECKED_BY_USER + sentence.tempSentenceIDForUse, false);
    }

    /**
     * Writes the negation of the current flag, so two calls restore the original state.
     */
    public static void switchUserCheckASentence(Context context, Sentence sentence) {
        SharedPreferencesUtils.setBoolean(context, PREF_KEY_IS_CHECKED_BY_USER + sentence.tempSentenceIDForUse, !SharedPreferencesUtils.getBoolean(context, PREF_KEY_IS_CHECKED_BY_USER + sentence.tempSentenceIDForUse, false));
    }

    /**
     * Adds one to the sentence's counter for the type, with codes other than PRACTICE falling back
     * to listening. It also stores the current time under the recent-time key, which getDateTime
     * reads.
     */
    static void updateSentenceTrackingCount(Context context, Sentence sentence, int listening_practice_increase) {
        String key;
        switch (listening_practice_increase) {
            case LISTEN:
                key = PREF_KEY_SENTENCE_LISTENING_COUNT;
                break;
            case PRACTICE:
                key = PREF_KEY_SENTENCE_PRACTICE_COUNT;
                break;
            default:
                key = PREF_KEY_SENTENCE_LISTENING_COUNT;
                break;
        }

        key += sentence.tempSentenceIDForUse;
        int record = SharedPreferencesUtils.getInt(context, key, 0);
        SharedPreferencesUtils.setInt(context, key, record + 1);
        // The value comes before the key in this setLong call.
        SharedPreferencesUtils.setLong(context, Calendar.getInstance().getTimeInMillis(), RECENT_TIMESTAMP_ + sentence.tempSentenceIDForUse);
    }

    /**
     * Returns null when no time was recorded, since 0 is the default for a missing key. Otherwise
     * it formats how long ago the last tracking happened.
     */
    public static DateTimeFormatUtils.CachDayModal getDateTime(Context context, Sentence sentence) {
        long timestamp = SharedPreferencesUtils.getLong(context, RECENT_TIMESTAMP_ + sentence.tempSentenceIDForUse, 0);
        if (timestamp == 0) {
            return null;
        }
        Date date = new Date();
        date.setTime(timestamp);
        return DateTimeFormatUtils.getAgoTimeString(date);
    }

    /**
     * Reads the counter written by updateSentenceTrackingCount using the same key rules, including
     * the listening fallback. A missing counter is 0.
     */
    public static int getTrackingCountOfSentence(Context context, Sentence sentence, int listening_practise) {
        String key;
        switch (listening_practise) {
            case LISTEN:
                key = PREF_KEY_SENTENCE_LISTENING_COUNT;
                break;
            case PRACTICE:
                key = PREF_KEY_SENTENCE_PRACTICE_COUNT;
                break;
            default:
                key = PREF_KEY_SENTENCE_LISTENING_COUNT;
                break;
        }

        key += sentence.tempSentenceIDForUse;
        return SharedPreferencesUtils.getInt(context, key, 0);
    }

    public static boolean isSetListeningTarget(Context context) {
        return SharedPreferencesUtils.getBoolean(context, PREF_KEY_LISTENING_TARGET, false);
    }

    /**
     * Fills the statistics container with one bar per completion level once the background task
     * has sorted all sentences into buckets. The loading indicator is hidden and old rows are
     * removed first, so repeated calls don't stack rows.
     */
    public static void setTotalChartValue(Activity context, View v) {
        new BackgroundTask1(context, new CustomReturnValueListener2() {
            @Override
            public void returnValue(ArrayList<ChartModal> chartModals) {
                v.findViewById(R.id.pb_loading).setVisibility(View.GONE);
                ArrayList<TargetObject> targets = TargetHelper.getTargets(context);
                LinearLayout progressCcntainer = ((LinearLayout) v.findViewById(R.id.progressCcntainer));
                progressCcntainer.removeAllViews();

                int percentMockData = 100;
                for (int i = 0; i < chartModals.size(); i++) {
                    // Share of all sentences in this bucket. For example, 50 of 200 sentences
                    // gives 25.
                    float percent = ((chartModals.get(i).data.size() * 100f) / ContentHelper.sentences.length);
                    float count = chartModals.get(i).data.size();
                    // In the fake dev mode, each row lowers the mock percentage by a random 15 to
                    // 20, starting below 100, and the count is derived back from it.
                    if (DevModeHelper.isOnOtherMode(context, "fake progress val")) {
                        percentMockData -= RandUtils.randInt(15, 20);
                        percent = percentMockData;
                        count = ContentHelper.sentences.length * percent / 100;
                    }
                    View view = context.getLayoutInflater().inflate(R.layout.view_progress_view_use_in_statistic,
                            null);
                    // Row 0 holds sentences with no completed target and uses the starting label
                    // and a translucent colour. Row i takes its colour and label from
                    // targets.get(i - 1) of the list fetched in this callback.
                    if (i == 0) {
                        setValue(context, view.findViewById(R.id.roundedCornerProgressBar),
                                ((TextView) view.findViewById(R.id.tvStatus)), percent,
                                Color.parseColor("#27FFFFFF"), context.getResources().getColor(R.color.transparent_light1),
                                TargetHelper.getStartingLabel(context) + ": " + (int) count + " sentences (" + FormatHelper.format1(percent) + "%)", false);
                    } else {
                        setValue(context, view.findViewById(R.id.roundedCornerProgressBar),
                                ((TextView) view.findViewById(R.id.tvStatus)), percent,
                                targets.get(i - 1).getColorInt(), context.getResources().getColor(R.color.transparent_light1),
                                targets.get(i - 1).getTargetFinishLabel() + ": " + (int) count + " sentences (" + FormatHelper.format1(percent) + "%)", false);

                    }

                    // The loop index is copied so the click listener can refer to its bucket.
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Collects the content text of every sentence in the tapped bucket.
                            ArrayList<Sentence> sentences = chartModals.get(finalI).data;
                            String[] data = new String[sentences.size()];
                            for (int i = 0; i < sentences.size(); i++) {
                                data[i] = sentences.get(i).sentenceContent;
                            }
                        }
                    });


                    progressCcntainer.addView(view);
                }
            }
        }).execute();
    }

    /**
     * One day's counters, identified by its "_day_month_year" key.
     */
    public static class ProgressModal {
        private final int listening;
        private final String dateKey;
        private final int correct;
        private final int incorrect;


        ProgressModal(String dateKey, int correct, int incorrect, int listening) {
            this.dateKey = dateKey;
            this.correct = correct;
            this.incorrect = incorrect;
            this.listening = listening;

        }

        public int getCorrect() {
            return correct;
        }

        /**
         * Splitting a key such as "_5_2_..." on underscores gives an empty first element, so the
         * day, month and year sit at indices 1 to 3. The month is already zero-based, as
         * Calendar.MONTH expects. The time fields are zeroed so rows for the same day compare
         * equal.
         */
        public Date getDate() {
            String[] date = dateKey.split("_");
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.HOUR, 0);
            cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(date[1]));
            cal.set(Calendar.MONTH, Integer.parseInt(date[2]));
            cal.set(Calendar.YEAR, Integer.parseInt(date[3]));
            return cal.getTime();
        }

        public int getIncorrect() {
            return incorrect;
        }

        public int getListening() {
            return listening;
        }

        /**
         * Text lines per app series. The listening line appears only for SERIES_1_SM, and any
         * other series code gets null.
         */
        public String[] getProgressText(Context context) {
            switch (MultiAppManager.defineSeriesCode(context)) {
                case MultiAppManager.SERIES_1_SM:
                    return new String[]{"Correct: " + correct,
                            "  Mistake: " + incorrect,
                            "Listening: " + listening};
                case MultiAppManager.SERIES_2_WIP:
                    return new String[]{"Correct: " + correct,
                            "  Mistake: " + incorrect};
            }
            return null;
        }

        /**
         * Formats the date parsed from the key.
         */
        public String getTimeText() {
            Calendar cal = Calendar.getInstance();
            cal.setTime(getDate());
            return DateTimeFormatUtils.formatDate(cal);
        }
    }

    /**
     * A bucket of sentences that share the same completed-target count.
     */
    public static class ChartModal {
        private final ArrayList<Sentence> data;
        private final int id;

        public ChartModal(int id, ArrayList<Sentence> data) {
            this.id = id;
            this.data = data;
        }

        public void add(Sentence sentence) {
            this.data.add(sentence);
        }
    }


    /**
     * Builds the buckets off the UI thread and hands them to the listener in onPostExecute, which
     * AsyncTask runs on the UI thread. It holds the context only through a weak reference.
     */
    private static class BackgroundTask1 extends AsyncTask<Void, Void, Void> {
        private WeakReference<Context> context;
        private CustomReturnValueListener2 customReturnValueListener;
        private ArrayList<ChartModal> chartModals;

        public BackgroundTask1(Context c, CustomReturnValueListener2 customReturnValueListener) {
            context = new WeakReference<>(c);
            this.customReturnValueListener = customReturnValueListener;
            ArrayList<TargetObject> targets = TargetHelper.getTargets(c);
            // Sorts the fetched target list by idStartWith0, largest first.
            Collections.sort(targets, new Comparator<TargetObject>() {
                @Override
                public int compare(TargetObject o1, TargetObject o2) {
                    return o1.idStartWith0 > o2.idStartWith0 ? -1 : o1.idStartWith0 < o2.idStartWith0 ? 1 : 0;
                }
            });
            chartModals = new ArrayList<>();
            // One bucket per possible completed count, 0 through targets.size() inclusive. Index
            // completeTargetCount therefore fits, as long as the number of targets doesn't change
            // before doInBackground runs.
            for (int i = 0; i <= targets.size(); i++) {
                chartModals.add(new ChartModal(i, new ArrayList<Sentence>()));
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Called with the "all, no filter" and "##group 2" arguments before the loop reads
            // ContentHelper.sentences. context.get() returns null once the context has been
            // garbage collected.
            ContentHelper.getSentences(context.get(), "all, no filter", "##group 2", null);
            for (Sentence sentence : ContentHelper.sentences) {
                ProgressResultModel progressResultModel = ProgressHelper.getProgress(context.get(), sentence);

                // The number of targets the sentence has completed selects its bucket.
                Integer key = progressResultModel.completeTargetCount;
                chartModals.get(key).add(sentence);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            customReturnValueListener.returnValue(chartModals);
        }
    }

    /**
     * Paints one sentence's bar from getProgress, using its colours and percentage, and hides the
     * status text and container views.
     */
    public static void setValue(Context context, View v, View tvStatus, View roundedCornerProgressBarContainer, Sentence sentence, boolean isShowAnimation) {
        ProgressResultModel result = getProgress(context, sentence);
        RoundCornerProgressBar roundCornerProgressBar = (RoundCornerProgressBar) v;
        int percent = result.percent;
        roundCornerProgressBar.setProgressColor(result.colorProgressInt);
        roundCornerProgressBar.setProgressBackgroundColor(result.colorBackgroundInt);
        roundCornerProgressBar.setMax((float) 100);
        tvStatus.setVisibility(View.INVISIBLE);
        roundedCornerProgressBarContainer.setVisibility(View.INVISIBLE);
        // Animates from 0 to the percentage with a duration argument of 1000. If starting the
        // animation throws, the progress is set directly so the bar still shows the value.
        if (isShowAnimation) {
            ProgressBarAnimation anim = new ProgressBarAnimation(roundCornerProgressBar, 0, (float) result.percent, 1000);
            try {
                v.startAnimation(anim);
            } catch (Exception e) {
                roundCornerProgressBar.setProgress((float) percent);
            }
        } else {
            roundCornerProgressBar.setProgress((float) percent);
        }
    }

    /**
     * Paints a bar from explicit values and writes note into tvStatus, leaving the visibility of
     * every view unchanged.
     */
    public static void setValue(Context context, View v, TextView tvStatus, float percent, int colorProgress, int colorBackground, String note, boolean isShowAnimation) {
        tvStatus.setText(note);
        RoundCornerProgressBar roundCornerProgressBar = (RoundCornerProgressBar) v;
        roundCornerProgressBar.setProgressColor(colorProgress);
        roundCornerProgressBar.setProgressBackgroundColor(colorBackground);
        roundCornerProgressBar.setMax((float) 100);
        if (isShowAnimation) {
            ProgressBarAnimation anim = new ProgressBarAnimation(roundCornerProgressBar, 0, percent, 1000);
            try {
                v.startAnimation(anim);
            } catch (Exception e) {
                roundCornerProgressBar.setProgress(percent);
            }
        } else {
            roundCornerProgressBar.setProgress(percent);
        }

    }

    /**
     * Colour calls run in order, so the last one wins. The progress colour is c when
     * statusBackGround isn't -1, otherwise colorBackground when statusProgress isn't -1, otherwise
     * colorProgress. The background is always colorProgressBackground. A status of -1 hides the
     * matching view.
     */
    public static void setValueGenericProgressBar(Context context, View v, View tvStatus, View roundedCornerProgressBarContainer, int percent, int statusProgress, int statusBackGround,
                                                  int colorProgress, int colorBackground, int c, int colorProgressBackground, boolean isShowAnimation) {
        RoundCornerProgressBar v2 = ((RoundCornerProgressBar) v);
        v2.setProgressColor(colorProgress);
        v2.setProgressBackgroundColor(colorProgressBackground);
        v2.setMax((float) 100);

        if (statusProgress == -1) {
            tvStatus.setVisibility(View.INVISIBLE);
        } else {
            v2.setProgressColor(colorBackground);
            v2.setProgressBackgroundColor(colorProgressBackground);
            v2.setMax((float) 100);
        }

        if (statusBackGround == -1) {
            roundedCornerProgressBarContainer.setVisibility(View.INVISIBLE);
        } else {
            v2.setProgressColor(c);
            v2.setProgressBackgroundColor(colorProgressBackground);
            v2.setMax((float) 100);
        }

        if (isShowAnimation) {
            ProgressBarAnimation anim = new ProgressBarAnimation(v2, 0, (float) percent, 1000);
            try {
                v.startAnimation(anim);
            } catch (Exception e) {
                v2.setProgress((float) percent);
            }
        } else {
            v2.setProgress((float) percent);
        }
    }

    /**
     * Averages the getProgress percentages of the group with integer division: 100, 50 and 25 give
     * 58. The colours come from the result with the highest id, and the comparison uses <=, so
     * ties go to the later sentence.
     */
    public static void setValueOfGroup(Context context, View v, View tvStatus, View roundedCornerProgressBarContainer, ArrayList<Sentence> group, boolean isShowAnimation) {
        int percent = 0;
        ProgressResultModel processing = null;
        ArrayList<ProgressResultModel> list = new ArrayList<>();
        for (Sentence sentence : group) {
            ProgressResultModel result = getProgress(context, sentence);
            list.add(result);
            if (processing == null || processing.id <= result.id) {
                processing = result;
            }
        }

        for (ProgressResultModel progressResult : list) {
            percent += progressResult.percent;
        }
        if (!list.isEmpty()) {
            percent = percent / list.size();
        }

        // An empty group leaves the bar colours unchanged and the percentage at 0.
        if (processing != null) {
            RoundCornerProgressBar roundCornerProgressBar = (RoundCornerProgressBar) v;
            roundCornerProgressBar.setProgressColor(processing.colorProgressInt);
            roundCornerProgressBar.setProgressBackgroundColor(processing.colorBackgroundInt);
            roundCornerProgressBar.setMax((float) 100);
        }
        tvStatus.setVisibility(View.INVISIBLE);
        roundedCornerProgressBarContainer.setVisibility(View.INVISIBLE);

        // The same animation with a direct fallback as in setValue, applied to the averaged
        // percentage.
        if (isShowAnimation) {
            RoundCornerProgressBar roundCornerProgressBar = (RoundCornerProgressBar) v;
            ProgressBarAnimation anim = new ProgressBarAnimation(roundCornerProgressBar, 0, (float) percent, 1000);
            try {
                v.startAnimation(anim);
            } catch (Exception e) {
                roundCornerProgressBar.setProgress((float) percent);
            }
        } else {
            ((RoundCornerProgressBar) v).setProgress((float) percent);
        }
    }

}
