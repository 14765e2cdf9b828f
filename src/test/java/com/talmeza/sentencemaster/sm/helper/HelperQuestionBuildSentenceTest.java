/*
 * Drives the quiz engine through the screens that host it, by tapping real option views. openHome
 * starts ActivityMain and waits until the loading view tvP is gone. openPracticeTab and openTest
 * then reach the FragmentPractice inside the home or inside ActivityTest. answer and tapWord work
 * out the right option from the engine's current sentence through the same LanguageHelper calls
 * the engine's text goes through. Questions are drawn off the main thread, so waitFor polls in
 * real time while idling the main looper. Every started controller is kept in controllers so
 * tearDown can pause, stop and destroy it.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeza.sentencemaster.sm.Fixtures;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityMain;
import com.talmeza.sentencemaster.sm.activities.ActivityTest;
import com.talmeza.sentencemaster.sm.billing.ActivityPremium;
import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.fragments.FragmentPractice;
import com.talmeza.sentencemaster.sm.modals.AnswerRecordModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The quiz engine as the app hosts it: the practice tab of ActivityMain and ActivityTest,
 * answered by tapping the option views, the right answer worked out from the engine's sentence.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperQuestionBuildSentenceTest {
    private static final String REARRANGE = QuestionHelper.KIND_REARRANGE;
    private static final String SELECT = QuestionHelper.KIND_SELECT_SENTENCE;
    /**
     * Preference key holding the free practice time already used, in milliseconds; the time-limit
     * test writes it directly.
     */
    private static final String PASSED_FREE_TIME = "pref key passed free learning time";

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Filled by start(); tearDown needs every controller, including the home that openTest starts
     * first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // Every media source reports 1000 ms with no preparation delay, so sound played by the
        // screens can prepare and finish under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Marks the start-up theme preference as set before any activity is built.
        SharedPreferencesUtils.setBoolean(ctx, "pref key select theme at beginning", true);
    }

    @After
    public void tearDown() {
        // pausing stops the screens' timers
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
    }

    // ---- the practice tab ----

    @Test
    public void practiceTabJudgesTappedAnswersCountsAndRecordsThemAndGoesOn() throws Exception {
        FragmentPractice practice = openPracticeTab();
        HelperQuestionBuildSentence engine = practice.questionBuildSentenceHelper;
        Sentence first = engine.getCurrentSentence();

        // A right answer shows the result panel and counts one practice in total and one for this
        // sentence.
        answer(practice, true);
        assertEquals(View.VISIBLE, practice.getView().findViewById(R.id.quiz_viewResult).getVisibility());
        assertEquals(1, ProgressHelper.getTotal(ctx, ProgressHelper.PRACTICE));
        assertEquals(1, ProgressHelper.getTrackingCountOfSentence(ctx, first, ProgressHelper.PRACTICE));
        AnswerRecordModal record = ErrorRecordHelper.getAnswerRecordModals(ctx, null).get(0);
        assertTrue(record.aBooleanToDefineACorrectAnswer);
        // The record stores the text asked, which for a long sentence can be one of its parts, so
        // it is compared with questionText and not with the whole sentence.
        assertEquals(questionText(first), record.correctSentenceOrPhrase);

        practice.getView().findViewById(R.id.quiz_tvResultNext).performClick();
        // The next question is drawn in the background: wait for a different sentence and for its
        // options to be on screen.
        waitFor(() -> engine.getCurrentSentence() != first && !options(practice).isEmpty());
        assertEquals(View.GONE, practice.getView().findViewById(R.id.quiz_viewResult).getVisibility());

        answer(practice, false);
        assertEquals(2, ProgressHelper.getTotal(ctx, ProgressHelper.PRACTICE));
        List<AnswerRecordModal> wrong = ErrorRecordHelper.getAnswerRecordModalsByCorrectState(ctx, null, false);
        assertEquals(1, wrong.size());
        assertNotEquals(wrong.get(0).correctSentenceOrPhrase, wrong.get(0).answeredSentence);
        // One right answer and one wrong one give "1/2".
        assertEquals("Right answers: 1/2", text(practice, R.id.quiz_tvScore));
        // the group list that back shows ends with the group of the nine sentences left over
        assertEquals(222, ((RecyclerView) practice.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void rearrangedWordsAreRightOnlyInTheSentencesOrderAndSelectMarksTheRightOption() throws Exception {
        FragmentPractice practice = openPracticeTab();
        HelperQuestionBuildSentence engine = practice.questionBuildSentenceHelper;
        // a sentence with a word twice: either copy of the word may be tapped
        Sentence twice = null;
        // Looks for a sentence of at most 8 words on one line with a repeated word. For example
        // "the cat saw the dog" has 5 words but only 4 distinct ones.
        for (Sentence s : ContentHelper.getSentences(ctx, "build sentence", GroupHelper.ITEM_ALL, null)) {
            String[] w = words(s);
            if (w.length <= 8 && !questionText(s).contains("\n") && Arrays.stream(w).distinct().count() < w.length) {
                twice = s;
                break;
            }
        }
        // Shows this exact sentence; the kind argument is null.
        practice.actionShowQuestion(null, twice);
        assertSame(twice, engine.getCurrentSentence());

        String[] right = words(twice);
        List<String> wrongOrder = new ArrayList<>(Arrays.asList(right));
        Collections.reverse(wrongOrder);
        // Taps the words in reverse order, each time the first copy still visible.
        for (String w : wrongOrder) tapWord(practice, w, false);
        assertEquals("Oop! Incorrect!", text(practice, R.id.quiz_tvResultTitle));
        // The recorded answer is the tapped words joined by single spaces.
        assertEquals(String.join(" ", wrongOrder), ErrorRecordHelper.getAnswerRecordModals(ctx, null).get(0).answeredSentence);

        // try again: the same sentence; a word tapped by mistake is taken back by tapping the answer
        practice.getView().findViewById(R.id.quiz_tvResultTryAgain).performClick();
        assertSame(twice, engine.getCurrentSentence());
        // The first word is taken from its last copy, so either copy of a repeated word is
        // accepted. The last word is then tapped out of place on purpose.
        tapWord(practice, right[0], true);
        tapWord(practice, right[right.length - 1], true);
        // Tapping the answer line takes back the last word, leaving only right[0]. The rest is
        // then tapped from index 1.
        practice.getView().findViewById(R.id.quiz_tvAnswer).performClick();
        assertEquals(right[0], text(practice, R.id.quiz_tvAnswer));
        for (int i = 1; i < right.length; i++) tapWord(practice, right[i], true);
        assertEquals("Excellent!", text(practice, R.id.quiz_tvResultTitle));

        // select: a wrong pick is judged wrong and the right option is marked
        practice.actionShowQuestion(SELECT, twice);
        // The switch to the select kind is not immediate; wait until the engine reports it.
        waitFor(() -> SELECT.equals(engine.getCurrentQuestionKind()));
        String correct = twice.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(ctx);
        TextView rightOption = null, wrongOption = null;
        for (TextView option : options(practice)) {
            if (option.getText().toString().equals(correct)) rightOption = option;
            else wrongOption = option;
        }
        // If the options hold more than one wrong choice, wrongOption is the last of them in view
        // order.
        wrongOption.performClick();
        assertEquals("Oop! Incorrect!", text(practice, R.id.quiz_tvResultTitle));
        // The right option is recoloured with the theme's correct-answer colour.
        assertEquals(ctx.getResources().getColor(ThemeUtils.getTextColorOfCorrectQuizAnswer(ctx)), rightOption.getCurrentTextColor());
        // The reversed attempt was wrong, the retry right and this pick wrong: one right out of
        // three.
        assertEquals("Right answers: 1/3", text(practice, R.id.quiz_tvScore));
    }

    @Test
    public void freeUseEndsAfterSixtyMinutesWithAFiveMinuteLockOfferingPremium() throws Exception {
        FragmentPractice practice = openPracticeTab();
        HelperQuestionBuildSentence engine = practice.questionBuildSentenceHelper;
        View lock = practice.getView().findViewById(R.id.view_custom_dialog);
        Activity main = practice.getActivity();

        // Two seconds short of a full hour of free use.
        SharedPreferencesUtils.setLong(ctx, 60 * 60 * 1000 - 2000, PASSED_FREE_TIME);
        engine.updateTimeClock();
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_free_use_clock).getVisibility());
        assertEquals(View.GONE, lock.getVisibility());

        // The second call brings up the lock. Its countdown text starts with "00:0", a minutes
        // field under ten.
        engine.updateTimeClock();
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertTrue(text(lock.findViewById(R.id.custom_dialog_tv1)).startsWith("00:0"));
        lock.findViewById(R.id.custom_dialog_btn_upgrade).performClick();
        assertStartedPremium(main);

        // Pressing upgrade does not lift the lock.
        engine.updateTimeClock();
        assertEquals(View.VISIBLE, lock.getVisibility());

        // five minutes later the lock is over and a new hour starts
        SharedPreferencesUtils.setLong(ctx, System.currentTimeMillis() - 5 * 60 * 1000 - 1000, "pref key free learning time end ");
        engine.updateTimeClock();
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals("Free practice left: 100%", text(main.findViewById(R.id.tvFreeUseTime)));

        // an hour used up, its lock begun six minutes ago, and the app started again since
        SharedPreferencesUtils.setLong(ctx, 60 * 60 * 1000, PASSED_FREE_TIME);
        SharedPreferencesUtils.setLong(ctx, System.currentTimeMillis() - 66 * 60 * 1000, "pref key free learning time start ");
        SharedPreferencesUtils.setLong(ctx, System.currentTimeMillis() - 6 * 60 * 1000, "pref key free learning time end ");
        // status is a private static field of TimeLimitHelper, so it keeps its value within this
        // process. Reflection sets it to 0 before the two calls that follow.
        java.lang.reflect.Field status = TimeLimitHelper.class.getDeclaredField("status");
        status.setAccessible(true);
        status.setInt(null, 0);
        engine.updateTimeClock();
        engine.updateTimeClock();
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals("Free practice left: 99%", text(main.findViewById(R.id.tvFreeUseTime)));
    }

    @Test
    public void changingTheQuestionKindAsksAnUnpaidUserToUpgrade() throws Exception {
        FragmentPractice practice = openPracticeTab();
        // Kept so the test can show that choosing to upgrade leaves the saved question kind as it
        // was.
        String saved = QuestionKindHelper.getSavedQuestionKind(ctx);

        practice.getView().findViewById(R.id.quiz_tvQuestionKind).performClick();
        pickRow(SELECT);
        AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Upgrade to premium", shadowOf(upgrade).getTitle().toString());
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertStartedPremium(practice.getActivity());
        assertEquals(saved, QuestionKindHelper.getSavedQuestionKind(ctx));
    }

    // ---- ActivityTest ----

    @Test
    public void aTestOfTenQuestionsShowsErrorsAndTimeAndRestartsAndResets() throws Exception {
        ActivityTest test = openTest();
        FragmentPractice practice = (FragmentPractice) test.getSupportFragmentManager().findFragmentByTag("fragment");
        // Switching to 30 questions and back to 10 makes sure 10 is selected, and runTest always
        // answers exactly 10 questions.
        test.findViewById(R.id.tv30Ques).performClick();
        test.findViewById(R.id.tv10Ques).performClick();
        test.findViewById(R.id.tvQuizKind).performClick();
        pickRow(REARRANGE);
        assertEquals("Quiz: " + REARRANGE, text(test.findViewById(R.id.tvQuizKind)));

        // Ten right answers give "Error: 0", the trophy and a stored score of 3 for the group.
        runTest(test, practice, R.id.tvStart, 0);
        assertEquals(View.VISIBLE, test.findViewById(R.id.view_testResult).getVisibility());
        assertTrue(text(test.findViewById(R.id.tvTestResult)).matches("Finish: 10/10  Error: 0  Time: \\d\\d:\\d\\d"));
        assertEquals(View.VISIBLE, test.findViewById(R.id.imvTrophy).getVisibility());
        assertEquals(3, TestHelper.getScore(ctx, "##group 1"));

        // the restart's score counts its own right answers only
        runTest(test, practice, R.id.tvRestart, 1);
        assertTrue(text(test.findViewById(R.id.tvTestResult)).startsWith("Finish: 10/10  Error: 1  "));
        String detail = text(test.findViewById(R.id.tvDetail));
        assertTrue(detail.startsWith("*ERRORS: \n\n1/ ") && detail.contains("*CORRECT ANSWERS: "));
        assertEquals(View.GONE, test.findViewById(R.id.imvTrophy).getVisibility());
        assertTrue(TestHelper.getTestResult(ctx, "##group 1").startsWith("9/10  "));
        assertEquals(2, TestHelper.getScore(ctx, "##group 1"));

        // The first item of the test screen's menu resets the group's score to 0 and its result to
        // "0/0  ".
        test.findViewById(R.id.btnMenu).performClick();
        clickPopupMenuItem(0);
        assertEquals(0, TestHelper.getScore(ctx, "##group 1"));
        assertEquals("0/0  ", TestHelper.getTestResult(ctx, "##group 1"));
    }

    @Test
    public void theTestClockStopsWhileThePauseLastsAndGoesOnAfter() throws Exception {
        ActivityTest test = openTest();
        FragmentPractice practice = (FragmentPractice) test.getSupportFragmentManager().findFragmentByTag("fragment");
        test.findViewById(R.id.tvTimeSetting).performClick();
        // A one-minute test: after ten seconds the clock reads "00:50".
        pickRow("1 minutes");
        test.findViewById(R.id.tvStart).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        View clock = test.findViewById(R.id.tvTime);
        assertEquals("00:50", text(clock));

        ActivityController<?> controller = controllers.get(controllers.size() - 1);
        // While the activity is paused, thirty seconds pass with the clock still at "00:50".
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("00:50", text(clock));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten more seconds after resuming show "00:39".
        assertEquals("00:39", text(clock));

        practice.getView().findViewById(R.id.quiz_tvFinishTest).performClick();
        // the twenty seconds of the test, not the pause
        assertTrue(text(test.findViewById(R.id.tvTestResult)).matches("Finish: 0/10  Error: 0  Time: 00:2[0-2]"));
    }

    // ---- helpers ----

    /** Home, once it has loaded the data. */
    private ActivityMain openHome() throws Exception {
        ActivityMain main = start(ActivityMain.class, null);
        // tvP going away is taken as the sign that data loading has finished.
        waitFor(() -> main.findViewById(R.id.tvP).getVisibility() == View.GONE);
        return main;
    }

    private FragmentPractice openPracticeTab() throws Exception {
        ActivityMain main = openHome();
        // The second bottom tab brings up the practice fragment, found by its tag.
        main.findViewById(R.id.bottomTab2).performClick();
        FragmentPractice practice = (FragmentPractice) main.getSupportFragmentManager().findFragmentByTag(FragmentPractice.TAG_PRACTICE);
        waitFor(() -> practice.questionBuildSentenceHelper.getCurrentSentence() != null && !options(practice).isEmpty());
        return practice;
    }

    /** ActivityTest as home starts it for a group. */
    private ActivityTest openTest() throws Exception {
        // The home is opened first so the data is loaded before ActivityTest is built.
        openHome();
        // The group is passed the way home passes it, under the "intent extra group name" extra.
        ActivityTest test = start(ActivityTest.class, new Intent(ctx, ActivityTest.class).putExtra("intent extra group name", "##group 1"));
        FragmentPractice practice = (FragmentPractice) test.getSupportFragmentManager().findFragmentByTag("fragment");
        // a question is drawn behind the choices: wait for it, so it cannot come late
        waitFor(() -> practice.questionBuildSentenceHelper.getCurrentSentence() != null);
        return test;
    }

    /** Starts the test with the button and answers its ten questions, the last wrongAnswers wrong. */
    private void runTest(ActivityTest test, FragmentPractice practice, int button, int wrongAnswers) throws Exception {
        HelperQuestionBuildSentence engine = practice.questionBuildSentenceHelper;
        // The question drawn behind the choices is captured, so the first wait needs a newly drawn
        // one.
        Sentence before = engine.getCurrentSentence();
        test.findViewById(button).performClick();
        for (int q = 0; q < 10; q++) {
            Sentence last = q == 0 ? before : engine.getCurrentSentence();
            // Every question after the first is reached with the result panel's next button.
            if (q > 0) practice.getView().findViewById(R.id.quiz_tvResultNext).performClick();
            waitFor(() -> engine.getCurrentSentence() != last && !options(practice).isEmpty());
            // The app bar shows "TEST" on the first question and "q/10" afterwards.
            assertEquals(q == 0 ? "TEST" : q + "/10", text(test.findViewById(R.id.tvAppBar)));
            // With wrongAnswers = 1, questions 0 to 8 are answered right and question 9 wrong.
            answer(practice, q < 10 - wrongAnswers);
        }
    }

    private <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Gives up after 60 s of real time. The sleep lets background threads run, and idleMainLooper
     * runs what they post to the main thread.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    private String questionText(Sentence s) {
        // A long sentence may be cut into parts and one part asked; the same call gives the text
        // the engine asks.
        return LanguageHelper.checkIfASentenceIsTooLongAndCanBePartIntoSmallSentencesThenGetOneOfTheme(ctx, s.getSentence(ctx));
    }

    private String[] words(Sentence s) {
        // Splits the asked text into the words offered as options, with the engine's own rules.
        return LanguageHelper.splitStringToArray(ctx, questionText(s));
    }

    private static String text(FragmentPractice practice, int id) {
        return text(practice.getView().findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void assertStartedPremium(Activity from) {
        assertEquals(ActivityPremium.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Options sit in rows inside quiz_optionContainer; every child of a row is cast to TextView.
     */
    private static List<TextView> options(FragmentPractice practice) {
        List<TextView> options = new ArrayList<>();
        ViewGroup rows = practice.getView().findViewById(R.id.quiz_optionContainer);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) options.add((TextView) row.getChildAt(j));
        }
        return options;
    }

    /** Taps a word still on offer, its first copy or its last. */
    private static void tapWord(FragmentPractice practice, String word, boolean lastCopy) {
        // Reversing the list makes the loop find the last copy of a repeated word.
        List<TextView> options = options(practice);
        if (lastCopy) Collections.reverse(options);
        for (TextView option : options) {
            // Hidden copies are words already tapped, so only visible ones count.
            if (option.getVisibility() == View.VISIBLE && option.getText().toString().equals(word)) {
                option.performClick();
                return;
            }
        }
        // Fails the test when no visible option has the word.
        throw new AssertionError("no word " + word);
    }

    private void answer(FragmentPractice practice, boolean right) {
        HelperQuestionBuildSentence engine = practice.questionBuildSentenceHelper;
        Sentence sentence = engine.getCurrentSentence();
        if (REARRANGE.equals(engine.getCurrentQuestionKind())) {
            List<String> order = new ArrayList<>(Arrays.asList(words(sentence)));
            if (!right) {
                // swap the first word with a different one
                for (int i = 1; i < order.size(); i++) {
                    if (!order.get(i).equals(order.get(0))) {
                        Collections.swap(order, 0, i);
                        break;
                    }
                }
            }
            for (String word : order) tapWord(practice, word, false);
        } else {
            // The select kind offers whole answers; this is the text of the right one.
            String correct = sentence.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(ctx);
            for (TextView option : options(practice)) {
                // For right = true this clicks the correct option; for false it clicks the first
                // option that is not correct.
                if (option.getText().toString().equals(correct) == right) {
                    option.performClick();
                    break;
                }
            }
        }
        assertEquals(right ? "Excellent!" : "Oop! Incorrect!", text(practice, R.id.quiz_tvResultTitle));
    }

    /** Picks a row of the latest list dialog (its rows are worked out in the background). */
    private static void pickRow(String rowText) throws Exception {
        // The rows of the dialog are worked out in the background, so wait until it is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ListView list = Fixtures.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ListView.class, null);
        int row = 0;
        while (!rowText.equals(list.getAdapter().getItem(row))) row++;
        click(list, row);
    }

    /** ViewUtil.showMenu's androidx PopupMenu: its list sits in the newest window. */
    @SuppressWarnings("unchecked")
    private static void clickPopupMenuItem(int row) throws Exception {
        // Lets the popup menu attach its window before the window list is read.
        ShadowLooper.idleMainLooper();
        // mViews is the framework's private list of attached windows; the newest one is the last
        // entry.
        java.lang.reflect.Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> windows = (List<View>) views.get(WindowManagerGlobal.getInstance());
        click(Fixtures.find(windows.get(windows.size() - 1), ListView.class, null), row);
    }

    private static void click(ListView list, int row) {
        // A row view from the adapter is passed so the item listener gets a real view. Idling runs
        // what the click posts.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ShadowLooper.idleMainLooper();
    }

}
