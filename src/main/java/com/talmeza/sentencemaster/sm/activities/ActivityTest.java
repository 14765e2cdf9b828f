/*
 * Runs a sentence test for one group. A pre-test panel sets the question count (10, 30 or 50), the
 * quiz kind and a time limit, and the count and limit are saved in shared preferences. startTest
 * passes these to the embedded FragmentPractice, which reports each answer back through a
 * CustomTestUpdateListener; the activity counts answered and correct questions and sorts the
 * answer records into mistakes and corrects. Either a CountDownTimer (when a limit is set) or a
 * java.util.Timer (no limit) drives the clock in tvTime. When the fragment signals the end, or the
 * countdown runs out, showResult stops the clock, shows the summary, saves the score and resets
 * the counters for another run.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.fragments.FragmentPractice;
import com.talmeza.sentencemaster.sm.helper.ArrayUtil;
import com.talmeza.sentencemaster.sm.helper.DateTimeFormatUtils;
import com.talmeza.sentencemaster.sm.helper.DialogUtils;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.QuestionKindHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.TestHelper;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.ViewUtil;
import com.talmeza.sentencemaster.sm.interfaces.AdInterface;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListenerReturnArrayListString;
import com.talmeza.sentencemaster.sm.interfaces.CustomTestUpdateListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener;
import com.talmeza.sentencemaster.sm.modals.AnswerRecordModal;
import com.talmeza.sentencemaster.sm.modals.TestTimeModal;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityTest extends AppCompatActivity implements AdInterface, View.OnClickListener {
    /**
     * Intent extra keys: the group name feeds the fragment and TestHelper, and the quiz kind, when
     * given, locks the kind selector.
     */
    static final String INTENT_EXTRA_GROUP_NAME = "intent extra group name";
    public static final String INTENT_EXTRA_SPECIFIC_QUIZ_KIND = "intent extra specific quiz kind";
    /**
     * Shared-preference keys: the first stores a choice code 1, 2 or 3 for 10, 30 or 50 questions,
     * the second stores the limit in seconds, with -1 for no limit.
     */
    private static final String PREF_KEY_TEST_QUESTIONS_NUMBER = "pref key quiz number";
    private static final String PREF_KEY_TEST_TIME = "pref key time";
    /**
     * At most one of timer and countDownTimer is running at a time; the preference read in
     * startClock decides which one.
     */
    private Timer timer;
    private String groupName;
    private FragmentPractice fm;
    /**
     * Running tallies for the current run; answered rises once per takeAction callback, and
     * correct only when its result is true.
     */
    private int correct;
    private int answered;
    /**
     * Answer records from recordAnMistake, split by aBooleanToDefineACorrectAnswer and listed in
     * the result detail.
     */
    private ArrayList<AnswerRecordModal> mistakes = new ArrayList<>();
    private ArrayList<AnswerRecordModal> corrects = new ArrayList<>();
    private CountDownTimer countDownTimer;
    /**
     * Elapsed test time in milliseconds, raised by 1000 on each clock tick and kept across a pause
     * so startClock can go on from it.
     */
    private int timeInMilSec;
    /**
     * True from startTest until showResult; it decides whether the top icon asks for confirmation
     * and whether onResume restarts the clock.
     */
    private boolean onTheTest;
    /**
     * Quiz kind passed to the fragment; it stays at this default unless the user picks one or the
     * intent supplies one.
     */
    private String selectQuizKind = "Random quiz kind";
    private int questionNumber;

    /**
     * Builds the result detail: an ERRORS section numbered from 1, then a CORRECT ANSWERS section,
     * each line holding the record's content. With both lists empty the builder stays empty.
     */
    private SpannableStringBuilder getMistakeDetail(Context context) {

        SpannableStringBuilder mistakeBS = new SpannableStringBuilder();
        if (mistakes.size() > 0) {
            mistakeBS.append("*ERRORS: ");
            int i = 0;
            for (AnswerRecordModal answerRecord : mistakes) {
                i += 1;
                mistakeBS.append("\n\n" + i + "/ ").append(answerRecord.getContent(context));
            }
            // The trailing blank lines go after whichever section comes last, so the text always
            // ends with padding.
            if (corrects.isEmpty()) {
                mistakeBS.append("\n\n\n\n\n\n\n\n");
            } else mistakeBS.append("\n\n\n\n");
        }
        if (corrects.size() > 0) {
            mistakeBS.append("*CORRECT ANSWERS: ");
            int i = 0;
            for (AnswerRecordModal answerRecord : corrects) {
                i += 1;
                mistakeBS.append("\n\n" + i + "/ ").append(answerRecord.getContent(context));
            }
            mistakeBS.append("\n\n\n\n\n\n\n\n");
        }
        return mistakeBS;
    }

    /**
     * Builds the time-limit choices in a fixed order; the index of each entry is the index the
     * selection dialog returns, so the order must match between the dialog and the preference
     * lookup.
     */
    private ArrayList<TestTimeModal> getTimesModals() {
        ArrayList<TestTimeModal> times = new ArrayList<>();
        times.add(new TestTimeModal("1 minutes", 60));
        times.add(new TestTimeModal("2 minutes", 120));
        times.add(new TestTimeModal("3 minutes", 180));
        times.add(new TestTimeModal("4 minutes", 240));
        times.add(new TestTimeModal("5 minutes", 300));
        // The -1 entry matches the default of the time preference and makes startClock count up
        // instead of down.
        times.add(new TestTimeModal("None", -1));
        return times;
    }

    /**
     * Sets up the pre-test panel. It hides the clock and the result view and routes every panel
     * button to onClick.
     */
    private void iniPreTestView() {

        // reset must run after setContentView, because it reads views to mark the saved question
        // count.
        reset();

        ((TextView) findViewById(R.id.tvTime)).setVisibility(View.GONE);
        findViewById(R.id.view_testResult).setVisibility(View.GONE);

        findViewById(R.id.tv10Ques).setOnClickListener(this);
        findViewById(R.id.tv30Ques).setOnClickListener(this);
        findViewById(R.id.tv50Ques).setOnClickListener(this);

        findViewById(R.id.tvQuizKind).setOnClickListener(this);
        findViewById(R.id.tvStart).setOnClickListener(this);

        findViewById(R.id.tvRestart).setOnClickListener(this);

        findViewById(R.id.tvBack).setOnClickListener(this);

        findViewById(R.id.tvTimeSetting).setOnClickListener(this);
    }

    /**
     * Clears the tallies and elapsed time, then reloads the saved question count and time limit
     * into the fields and the labels.
     */
    private void reset() {
        mistakes.clear();
        corrects.clear();
        answered = 0;
        correct = 0;
        timeInMilSec = 0;
        mistakes = new ArrayList<>();

        findViewById(R.id.tv10Ques).setAlpha(0.3f);
        findViewById(R.id.tv30Ques).setAlpha(0.3f);
        findViewById(R.id.tv50Ques).setAlpha(0.3f);

        // Choice code 1 gives 10 questions, 2 gives 30 and 3 gives 50; any other stored value
        // leaves questionNumber as it was.
        int quizNumberPref = SharedPreferencesUtils.getInt(this, PREF_KEY_TEST_QUESTIONS_NUMBER, 1);
        switch (quizNumberPref) {
            case 1:
                findViewById(R.id.tv10Ques).setAlpha(1f);
                questionNumber = 10;
                break;
            case 2:
                findViewById(R.id.tv30Ques).setAlpha(1f);
                questionNumber = 30;
                break;
            case 3:
                findViewById(R.id.tv50Ques).setAlpha(1f);

                questionNumber = 50;
                break;
        }
        // The label is only rewritten when the stored seconds match an entry; the default -1
        // matches "None".
        ArrayList<TestTimeModal> times = getTimesModals();
        for (int i = 0; i < times.size(); i++) {
            if (SharedPreferencesUtils.getInt(this, PREF_KEY_TEST_TIME, -1) == times.get(i).timeInSec) {
                ((TextView) findViewById(R.id.tvTimeSetting)).setText("Time limit: " + times.get(i).label);
            }
        }
    }

    private void resumeTimer() {
        // onPause stopped the clock; a test still running goes on from the time already used.
        if (onTheTest) startClock();
    }


    /**
     * Ends the current run. It stops both timers, writes the summary, shows the detail and saves
     * the score, then resets so that tvRestart can start again with the saved settings.
     */
    private void showResult() {
        onTheTest = false;

        findViewById(R.id.tvTime).setVisibility(View.GONE);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        ((TextView) findViewById(R.id.tvAppBar)).setText("Good job!");

        // For example, 8 answered out of 10 with 2 errors after 95000 ms shows the counts and the
        // duration formatted by DateTimeFormatUtils.
        String resultText = "Finish: " + answered + "/" + questionNumber +
                "  Error: " + mistakes.size() +
                "  Time: " + DateTimeFormatUtils.formatDurationFromMilli_MS(timeInMilSec);

        ((TextView) findViewById(R.id.tvTestResult)).setText(resultText);

        // The trophy and second result line appear only when there are no mistakes and every
        // question was answered; a run ended by the countdown before the last question never shows
        // them.
        boolean noError = mistakes.size() == 0;
        boolean finishAllQuiz = answered == questionNumber;

        if (noError && finishAllQuiz) {
            findViewById(R.id.imvTrophy).setVisibility(View.VISIBLE);
            findViewById(R.id.tvTestResult2).setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.imvTrophy).setVisibility(View.GONE);
            findViewById(R.id.tvTestResult2).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.tvDetail)).setText(getMistakeDetail(this));
        // The group's stars and result (TestHelper, reset by "Reset test info") come from this run.
        TestHelper.setScore(this, groupName, correct, answered - correct);

        // The fragment container is hidden here and shown again by tvStart or tvRestart.
        findViewById(R.id.fl).setVisibility(View.GONE);
        findViewById(R.id.view_testResult).setVisibility(View.VISIBLE);

        // reset runs last, because the result text above still needs answered, mistakes and
        // timeInMilSec.
        reset();
    }

    /**
     * Marks the test as running, asks the fragment to serve questionNumber questions of the chosen
     * kind for the group, and starts the clock from timeInMilSec.
     */
    private void startTest() {

        onTheTest = true;

        fm.actionShowQuestionForATest(
                groupName,
                selectQuizKind,
                questionNumber,
                new CustomTestUpdateListener() {
                    @Override
                    public void takeAction(int more, boolean result) {
                        // With questionNumber 10 and more 7, the app bar reads 3/10.
                        answered += 1;
                        if (result) correct += 1;

                        ((TextView) findViewById(R.id.tvAppBar)).setText((questionNumber - more) + "/" + questionNumber);
                    }

                    @Override
                    public void takeAction_FinishTest() {
                        showResult();
                    }

                    @Override
                    public void recordAnMistake(AnswerRecordModal answerRecord) {
                        // A null record is ignored; any other record goes into exactly one of the
                        // two lists, depending on its flag.
                        if (answerRecord != null && !answerRecord.aBooleanToDefineACorrectAnswer)
                            mistakes.add(answerRecord);
                        if (answerRecord != null && answerRecord.aBooleanToDefineACorrectAnswer)
                            corrects.add(answerRecord);
                    }
                }

        );

        startClock();
    }

    /**
     * Starts the clock of the running test from timeInMilSec, the time already used (0 for a new
     * run), so resumeTimer can go on after a pause.
     */
    private void startClock() {
        // The time limit is read again on every start, so a change made on the pre-test panel
        // applies to the next run.
        int timeInSec = SharedPreferencesUtils.getInt(this, PREF_KEY_TEST_TIME, -1);
        ((TextView) findViewById(R.id.tvTime)).setVisibility(View.VISIBLE);
        if (timeInSec != -1) {
            // The countdown length subtracts the time already used. With a 120-second limit and
            // 30000 ms used before a pause, it resumes from 90000 ms.
            countDownTimer = new CountDownTimer(timeInSec * 1000 - timeInMilSec, 1000) {
                public void onTick(long millisUntilFinished) {
                    ((TextView) findViewById(R.id.tvTime)).setText(DateTimeFormatUtils.formatDurationFromMilli_MS(millisUntilFinished));
                    // timeInMilSec grows on each tick so that a pause can resume from the right
                    // point and the summary can show the time used.
                    timeInMilSec += 1000;
                }

                // Running out of time ends the test through the same path as the fragment's finish
                // callback.
                public void onFinish() {
                    showResult();
                }
            };
            countDownTimer.start();

        } else {
            // Cancels any earlier count-up timer before creating a new one, so only one of them
            // ticks.
            if (timer != null) timer.cancel();
            timer = new Timer();
            // The first tick comes 100 ms after scheduling and the next ones every 1000 ms,
            // counting up without limit.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on a background thread, so the field update and the view
                    // change are posted to the UI thread.
                    ActivityTest.this.runOnUiThread(new Runnable() {
                        public void run() {
                            timeInMilSec += 1000;
                            ((TextView) findViewById(R.id.tvTime)).setText(DateTimeFormatUtils.formatDurationFromMilli_MS(timeInMilSec));
                        }
                    });
                }
            }, 100, 1000);
        }
    }


    /**
     * Stops both timer kinds and drops them; onPause calls this, and onResume starts the clock
     * again through resumeTimer.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Calls the listener straight away with false and shows nothing.
     */
    @Override
    public void actionShowAds(boolean requestHaveToShow, CustomActionListener customActionListener) {
        if (customActionListener != null) customActionListener.action(false);
    }

    @Override
    public void onClick(View v) {
        // Dispatches every click from the pre-test panel, the result view and the top icon.
        switch (v.getId()) {
            case R.id.iconTop:
                // Outside a test the icon closes the activity. During a test a dialog asks first:
                // the first listener closes both the dialog and the activity, and the second only
                // closes the dialog.
                if (!onTheTest) finish();
                else DialogUtils.showMessageDialog(this, "Do you want to cancel the test?", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                break;
            // Each count button highlights itself, sets questionNumber and saves the matching
            // choice code for reset to restore later.
            case R.id.tv10Ques:
                findViewById(R.id.tv10Ques).setAlpha(1f);
                findViewById(R.id.tv30Ques).setAlpha(0.3f);
                findViewById(R.id.tv50Ques).setAlpha(0.3f);
                questionNumber = 10;
                SharedPreferencesUtils.setInt(this, PREF_KEY_TEST_QUESTIONS_NUMBER, 1);
                break;
            case R.id.tv30Ques:
                findViewById(R.id.tv10Ques).setAlpha(0.3f);
                findViewById(R.id.tv30Ques).setAlpha(1f);
                findViewById(R.id.tv50Ques).setAlpha(0.3f);
                questionNumber = 30;
                SharedPreferencesUtils.setInt(this, PREF_KEY_TEST_QUESTIONS_NUMBER, 2);

                break;
            case R.id.tv50Ques:
                findViewById(R.id.tv10Ques).setAlpha(0.3f);
                findViewById(R.id.tv30Ques).setAlpha(0.3f);
                findViewById(R.id.tv50Ques).setAlpha(1f);
                questionNumber = 50;
                SharedPreferencesUtils.setInt(this, PREF_KEY_TEST_QUESTIONS_NUMBER, 3);
                break;
            case R.id.tvQuizKind:
                // The kinds for the group are loaded in the background, and the list dialog opens
                // only when they come back.
                QuestionKindHelper.getQuestionKindsInBackground(this, groupName, new CustomListenerReturnArrayListString() {
                    @Override
                    public void returnResult(String[] kinds) {
                        DialogUtils.showCustomListDialog(ActivityTest.this, true, "Select quiz kind", kinds, 0, false, new ListSelectListener() {
                            @Override
                            public void action(DialogInterface dialogInterface, String selectedString, int selectedIndex) {
                                // The chosen kind is only stored here; it is used when startTest
                                // next runs.
                                selectQuizKind = selectedString;
                                ((TextView) findViewById(R.id.tvQuizKind)).setText("Quiz: " + selectQuizKind);
                            }
                        }, null);
                    }
                });


                break;
            // Starts from the pre-test panel with the current settings.
            case R.id.tvStart:
                findViewById(R.id.view_preTest).setVisibility(View.GONE);
                findViewById(R.id.fl).setVisibility(View.VISIBLE);
                startTest();
                break;
            // Starts again from the result view. The tallies were already cleared by reset at the
            // end of showResult.
            case R.id.tvRestart:
                ((TextView) findViewById(R.id.tvAppBar)).setText("TEST");
                findViewById(R.id.view_testResult).setVisibility(View.GONE);
                findViewById(R.id.fl).setVisibility(View.VISIBLE);
                startTest();
                break;
            // Goes back to the pre-test panel so the settings can be changed before the next run.
            case R.id.tvBack:
                ((TextView) findViewById(R.id.tvAppBar)).setText("TEST");
                findViewById(R.id.view_preTest).setVisibility(View.VISIBLE);
                findViewById(R.id.view_testResult).setVisibility(View.GONE);
                break;
            case R.id.tvTimeSetting:

                ArrayList<TestTimeModal> times = getTimesModals();

                // The dialog preselects the entry whose seconds match the stored limit, or entry 0
                // when none matches.
                int defaultPosition = 0;
                String[] timeStrings = new String[times.size()];
                for (int i = 0; i < times.size(); i++) {

                    timeStrings[i] = times.get(i).label;
                    if (SharedPreferencesUtils.getInt(this, PREF_KEY_TEST_TIME, -1) == times.get(i).timeInSec) {
                        defaultPosition = i;
                    }
                }
                DialogUtils.showCustomListDialog(this, true, "Select time", timeStrings, defaultPosition, false, new ListSelectListener() {
                    @Override
                    public void action(DialogInterface dialogInterface, String selectedString, int selectedIndex) {
                        ((TextView) findViewById(R.id.tvTimeSetting)).setText("Time limit: " + selectedString);
                        // Saves the seconds of the entry at the picked index, which relies on the
                        // dialog listing the entries in getTimesModals order.
                        SharedPreferencesUtils.setInt(ActivityTest.this, PREF_KEY_TEST_TIME, times.get(selectedIndex).timeInSec);
                    }
                }, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme decides whether the app bar and clock text are white or dark, and the top icon
        // is tinted to match.
        setContentView(R.layout.activity_test);

        //status bar
        ThemeUtils.setStatusBarColor(this, findViewById(R.id.layout_app_bar), null, 0);
        ((TextView) findViewById(R.id.tvAppBar)).setTextColor(getResources().getColor(ThemeUtils.isGradient(this) ? R.color.White : R.color.dark));
        ((TextView) findViewById(R.id.tvTime)).setTextColor(getResources().getColor(ThemeUtils.isGradient(this) ? R.color.White : R.color.dark));

        ((ImageView) findViewById(R.id.topIconImv)).setColorFilter(ContextCompat.getColor(this, ThemeUtils.getColorTintSentenceList(this)), android.graphics.PorterDuff.Mode.MULTIPLY);

        //group name
        groupName = getIntent().getStringExtra(INTENT_EXTRA_GROUP_NAME);
        ((TextView) findViewById(R.id.tvAppBar)).setText("TEST");
        String specificQuizKind = getIntent().getStringExtra(INTENT_EXTRA_SPECIFIC_QUIZ_KIND);
        // A kind passed by the caller replaces the default and disables the kind selector, so
        // every run uses that kind.
        if (specificQuizKind != null) {
            ((TextView) findViewById(R.id.tvQuizKind)).setText("Quiz: " + specificQuizKind);
            selectQuizKind = specificQuizKind;
            findViewById(R.id.tvQuizKind).setAlpha(0.8f);
            findViewById(R.id.tvQuizKind).setEnabled(false);
        }


        // Wires the panel before the fragment is added; fm is assigned further down, before any
        // click can reach startTest.
        iniPreTestView();
        findViewById(R.id.iconTop).setOnClickListener(this);
        // The overflow menu holds one entry that clears the stored test results for the group
        // names returned by GroupHelper.
        findViewById(R.id.btnMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ViewUtil.MenuItemHelperModal> menuItemHelperModals = new ArrayList<>();
                menuItemHelperModals.add(new ViewUtil.MenuItemHelperModal("Reset test info", -1, -1, Menu.NONE, 1, 1));
                ViewUtil.showMenu(v, ActivityTest.this, menuItemHelperModals, R.menu.menu_empty, new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case 1:
                                TestHelper.reset(ActivityTest.this, ArrayUtil.arrayAsList(GroupHelper.getGroupNamesWithOutAll("##group ")));
                                // Rebuilds the fragment's group list so the cleared results show
                                // at once.
                                fm.iniPracticeGroupListView();
                                break;
                        }
                        return false;
                    }
                });
            }
        });

        //add fragment
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        // The fragment is placed in R.id.fl and also serves the test questions through fm.
        fm = FragmentPractice.newInstance("test style 2", null);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, fm, "fragment").commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
    }

    /**
     * onResume also runs after onCreate, but onTheTest is still false then, so no clock starts
     * before tvStart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeTimer();

    }

}
