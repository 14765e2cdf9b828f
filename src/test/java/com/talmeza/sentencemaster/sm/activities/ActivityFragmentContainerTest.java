/*
 * Each test first reloads the shared sentence data. It then seeds stored state through a helper
 * (TestHelper, DefinitionHelper or ErrorRecordHelper) and opens one screen with open, which builds
 * ActivityFragmentContainer from an intent naming the fragment. Dialogs the screens raise are
 * answered with answerLatestDialog. row inflates list rows straight from the adapter. Results are
 * checked both on the views and through the helpers that hold the stored values.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.fragments.FragmentArchive;
import com.talmeza.sentencemaster.sm.fragments.FragmentCustomNotesManager;
import com.talmeza.sentencemaster.sm.fragments.FragmentErrorReport;
import com.talmeza.sentencemaster.sm.fragments.FragmentSetting;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.DefinitionHelper;
import com.talmeza.sentencemaster.sm.helper.DevModeHelper;
import com.talmeza.sentencemaster.sm.helper.ErrorRecordHelper;
import com.talmeza.sentencemaster.sm.helper.TestHelper;
import com.talmeza.sentencemaster.sm.modals.AnswerRecordModal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings and record screens, opened through ActivityFragmentContainer with the extras the
 * app passes (FragmentPractice / ActivityMain / FragmentSetting).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentContainerTest {

    /**
     * The application Robolectric builds for the test, handed to every helper call that seeds or
     * checks state.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void loadSentences() {
        // ContentHelper keeps its sentences and hidden sentences in static fields. Clearing both
        // before prepareData stops one test's data from leaking into the next.
        ContentHelper.sentences = null;
        ContentHelper.hiddenSentences.clear();
        new ContentHelper().prepareData(context, true, null);
    }

    /** Opens a screen as the app does: the fragment name and, for the settings, a title. */
    public static Activity open(String fragment, String title) {
        // The fragment is chosen by its simple class name, e.g. "FragmentSetting".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFragmentContainer.class)
                .putExtra("intent extra fragment name", fragment);
        // With no title extra the screen is opened the way FragmentPractice opens it. The archive
        // test shows the app bar is then hidden.
        if (title != null) {
            intent.putExtra("intent extra app tittle", title);
        }
        // setup() takes the activity through create, start and resume. Idling the main looper
        // afterwards runs work posted during those steps, so the fragment's views exist before the
        // caller looks them up.
        Activity activity = Robolectric.buildActivity(ActivityFragmentContainer.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Types text (unless null) into the latest dialog, of either AlertDialog kind, and presses Ok. */
    public static void answerLatestDialog(String text) {
        // Precondition: the caller's last action must have shown a dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Text goes into the first EditText in the dialog's tree; null skips typing for
        // confirm-only dialogs. The positive button is then taken from whichever AlertDialog class
        // it is, AndroidX or platform, since the two share no getButton type.
        if (text != null) {
            editTextOf(dialog.getWindow().getDecorView()).setText(text);
        }
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        // Runs the work the Ok click posted before the caller checks its effect.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null when there
     * is none.
     */
    private static EditText editTextOf(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount() && !(view instanceof EditText); i++) {
                EditText found = editTextOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // A leaf, or a group with no EditText below it, returns itself only if it is an EditText.
        return view instanceof EditText ? (EditText) view : null;
    }

    /**
     * The list is never laid out here, so it may have no child views; the row is built from the
     * adapter instead. That also means it shows the adapter's data at call time, so callers ask
     * again after a change.
     */
    private static View row(Activity activity, int index) {
        ListView lv = activity.findViewById(R.id.lv);
        return lv.getAdapter().getView(index, null, lv);
    }

    @Test
    public void settingsShowGoalAndDevModeOnlyWhenAskedAndOpenTheRecords() {
        // The title extra "SETTING" must come back as the app bar's text.
        Activity activity = open(FragmentSetting.class.getSimpleName(), "SETTING");
        assertEquals("SETTING", ((TextView) activity.findViewById(R.id.tvAppBar)).getText().toString());

        // The goal part shows only with the goal switch on.
        assertEquals(View.GONE, activity.findViewById(R.id.view_goal).getVisibility());
        // Turning the goal switch on must reveal the goal section.
        activity.findViewById(R.id.switchSetGoal).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_goal).getVisibility());

        // Ten taps on the title ask for the password; a wrong one leaves dev mode off.
        View title = activity.findViewById(R.id.tvAppBar);
        // Nine taps must show no dialog; only the tenth opens the password prompt.
        for (int i = 0; i < 9; i++) {
            title.performClick();
        }
        assertEquals(null, ShadowDialog.getLatestDialog());
        title.performClick();
        // A wrong password gives a toast and leaves both the stored dev mode and its section off.
        answerLatestDialog("guess");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(DevModeHelper.isOnDevMode(context));
        assertEquals(View.GONE, activity.findViewById(R.id.view_dev_mode).getVisibility());

        title.performClick();
        // The accepted password turns dev mode on at once, both in storage and on screen.
        answerLatestDialog("DEV_MODE_PASSWORD");
        assertTrue(DevModeHelper.isOnDevMode(context));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_dev_mode).getVisibility());
        // The fake-progress switch stores the FAKE_PROGRESS_VAL mode, checked through
        // DevModeHelper.
        activity.findViewById(R.id.switchFakeProgress).performClick();
        assertTrue(DevModeHelper.isOnOtherMode(context, DevModeHelper.FAKE_PROGRESS_VAL));
        // Dev mode off hides the section and turns its switches off.
        activity.findViewById(R.id.switchDevMode).performClick();
        // Turning dev mode off also clears the fake-progress mode, not just the dev-mode flag.
        assertFalse(DevModeHelper.isOnDevMode(context));
        assertFalse(DevModeHelper.isOnOtherMode(context, DevModeHelper.FAKE_PROGRESS_VAL));
        assertEquals(View.GONE, activity.findViewById(R.id.view_dev_mode).getVisibility());

        // With the goal on and no target the back press keeps the screen open.
        activity.onBackPressed();
        // The goal switch is still on with no target set, so back must not finish the screen.
        assertFalse(activity.isFinishing());

        // The record entries open the record screens through the same container.
        activity.findViewById(R.id.tvAnswerRecords).performClick();
        // The records entry opens a second container naming FragmentErrorReport, rather than
        // swapping the fragment in place.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityFragmentContainer.class.getName(), next.getComponent().getClassName());
        assertEquals("FragmentErrorReport", next.getStringExtra(ActivityFragmentContainer.INTENT_EXTRA_FRAGMENT_NAME));
    }

    @Test
    public void archiveShowsPastTestResults() {
        // One stored result under "##group 2", with 9 and 1, must show as a row reading "9/10" and
        // "Good!".
        TestHelper.setScore(context, "##group 2", 9, 1);
        // Opened as FragmentPractice opens it: no title extra.
        Activity activity = open(FragmentArchive.class.getSimpleName(), null);
        // No title extra means the app bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_app_bar_view).getVisibility());
        ListView lv = activity.findViewById(R.id.lv);
        // One stored result gives exactly one row, and the empty message stays hidden.
        assertEquals(1, lv.getAdapter().getCount());
        View row = row(activity, 0);
        assertEquals("##group 2", ((TextView) row.findViewById(R.id.tv)).getText().toString());
        assertEquals("Good!", ((TextView) row.findViewById(R.id.tv2)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv3)).getText().toString().startsWith("9/10  "));
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void customNotesAreEditedAndDeletedThroughDefinitionHelper() {
        // The note is keyed by sentence id "7". The row then shows that sentence's text, looked up
        // through ContentHelper.
        DefinitionHelper.setCreatedDef(context, "7", "my note");
        Activity activity = open(FragmentCustomNotesManager.class.getSimpleName(), null);
        ListView lv = activity.findViewById(R.id.lv);
        assertEquals(1, lv.getAdapter().getCount());
        View row = row(activity, 0);
        assertEquals(ContentHelper.getSentenceBySentenceId("7").sentenceContent, ((TextView) row.findViewById(R.id.tvSentence)).getText().toString());
        assertEquals("my note", ((TextView) row.findViewById(R.id.tvNote)).getText().toString());

        // Editing writes through DefinitionHelper. The row is rebuilt to see the new note, because
        // the earlier row view is stale.
        row.findViewById(R.id.tvEdit).performClick();
        answerLatestDialog("changed");
        assertEquals("changed", DefinitionHelper.getCreatedDef(context, "7"));
        assertEquals("changed", ((TextView) row(activity, 0).findViewById(R.id.tvNote)).getText().toString());

        // Deleting leaves an empty string stored for id "7", empties the list and shows the empty
        // message.
        row(activity, 0).findViewById(R.id.tvDelete).performClick();
        answerLatestDialog(null);
        assertEquals("", DefinitionHelper.getCreatedDef(context, "7"));
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void errorReportShowsAndFiltersTheRecords() {
        // One record whose first argument is true and one whose first argument is false. The
        // filters below show that this flag is what splits correct from incorrect.
        ErrorRecordHelper.recordAnAnswer(context, new AnswerRecordModal(true, "I go home.", "go", "go", "Fill the gap", "kind", 1));
        ErrorRecordHelper.recordAnAnswer(context, new AnswerRecordModal(false, "She runs.", "runs", "run", "Fill the gap 2", "kind", 2));
        Activity activity = open(FragmentErrorReport.class.getSimpleName(), null);
        ListView lv = activity.findViewById(R.id.lv);
        assertEquals(2, lv.getAdapter().getCount());

        // The incorrect filter keeps only the false record, whose given answer is "run"; the
        // correct filter keeps only "go".
        activity.findViewById(R.id.tvIncorrect).performClick();
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(((TextView) row(activity, 0).findViewById(R.id.tv)).getText().toString().contains("Your answer: \"run\""));
        activity.findViewById(R.id.tvCorrect).performClick();
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(((TextView) row(activity, 0).findViewById(R.id.tv)).getText().toString().contains("Your answer: \"go\""));

        // The view is reset to all records before delete-all, which empties the list once Ok is
        // pressed.
        activity.findViewById(R.id.tvAll).performClick();
        activity.findViewById(R.id.tvDeleteAll).performClick();
        answerLatestDialog(null);
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvEmpty).getVisibility());

        // With no goal pending, back finishes this screen, unlike the settings case above.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
