/*
 * Opens the settings screen and checks what its switches and editors change in the code that reads
 * them: the correct-answer, result and flip sounds, the order of the next sentence load, and the
 * targets used by the goal statistics. setUp gives every shadow player a 1000 ms clip and reloads
 * the sentences from nothing, so each test starts with a fresh array. Each test opens its own
 * settings screen through ActivityFragmentContainerTest.open. Sounds are counted as created
 * MediaPlayers, and goal rows are read from a progress layout filled directly by ProgressHelper.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.Fixtures;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityFragmentContainerTest;
import com.talmeza.sentencemaster.sm.activities.ActivitySentenceViewpager;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.atomic.AtomicInteger;

import static com.talmeza.sentencemaster.sm.activities.ActivityFragmentContainerTest.answerLatestDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the switches and editors of the settings screen change in the jobs that read them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsReachJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        loadSentences();
    }

    private void loadSentences() {
        // The array and the hidden list are cleared before prepareData, so a reload reflects the
        // current settings rather than data kept from earlier.
        ContentHelper.sentences = null;
        ContentHelper.hiddenSentences.clear();
        new ContentHelper().prepareData(context, true, null);
    }

    private static Activity openSettings() {
        return ActivityFragmentContainerTest.open("FragmentSetting", "SETTING");
    }

    @Test
    public void soundSwitchesMuteTheirSounds() throws Exception {
        AtomicInteger played = new AtomicInteger();
        // Each MediaPlayer created counts as one sound, so the counter measures players made, not
        // audio heard.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.incrementAndGet());
        Activity activity = openSettings();
        Sound sound = new Sound();

        sound.playCorrectAnswerSound(activity);
        // With the default settings the correct-answer sound makes one player.
        assertEquals(1, played.get());

        // Turning this switch off mutes both the correct-answer and the result sound, so the count
        // stays at 1.
        activity.findViewById(R.id.switchOtherSound).performClick();
        sound.playCorrectAnswerSound(activity);
        sound.playResult(activity, true);
        assertEquals(1, played.get());

        // Turning it back on lets the result sound make a second player.
        activity.findViewById(R.id.switchOtherSound).performClick();
        sound.playResult(activity, true);
        assertEquals(2, played.get());

        // The flip sound of the flashcards, opened as FragmentSentences opens them; with no
        // sentence audio on flip, only the flip sound makes a player.
        FlashCardHelper.setPlayAudioWhenFlip(context, false);
        // The flip-sound switch is toggled from its default; the 0 after the next flip shows that
        // default is on.
        activity.findViewById(R.id.switchFlipSound).performClick();
        Intent intent = new Intent(context, ActivitySentenceViewpager.class)
                .putExtra(ActivitySentenceViewpager.INTENT_EXTRA_QUIZ_KIND, "all, no filter")
                .putExtra(ActivitySentenceViewpager.INTENT_EXTRA_GROUP, GroupHelper.getGroupName(ContentHelper.sentences[0]));
        Activity cards = Robolectric.buildActivity(ActivitySentenceViewpager.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fixtures.idleBackground();
        // The count is reset so players made while the flashcards open are not counted.
        played.set(0);
        cards.findViewById(R.id.viewBtnFlip).performClick();
        assertEquals(0, played.get());
        activity.findViewById(R.id.switchFlipSound).performClick();
        cards.findViewById(R.id.viewBtnFlip).performClick();
        // Toggling the switch again restores the flip sound: one flip makes one player.
        assertEquals(1, played.get());
    }

    @Test
    public void sortByLengthOrdersTheSentencesOfTheNextLoad() {
        int count = ContentHelper.sentences.length;
        // The default load is not sorted by length, so the later check shows the switch's effect;
        // the count shows the reload neither loses nor adds sentences.
        assertFalse(sortedByLength(ContentHelper.sentences));

        openSettings().findViewById(R.id.switchSortByLength).performClick();
        // The switch only changes the next load, hence the reload.
        loadSentences();

        assertEquals(count, ContentHelper.sentences.length);
        assertTrue(sortedByLength(ContentHelper.sentences));
    }

    private static boolean sortedByLength(Sentence[] sentences) {
        // Lengths must never decrease; equal lengths pass, and an array of zero or one sentence
        // counts as sorted.
        for (int i = 1; i < sentences.length; i++) {
            if (sentences[i - 1].sentenceContent.length() > sentences[i].sentenceContent.length()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void targetAddedInSettingsReachesTheGoalStatistics() throws InterruptedException {
        Activity settings = openSettings();
        // The goal switch is turned on before a target is added.
        settings.findViewById(R.id.switchSetGoal).performClick();
        settings.findViewById(R.id.tvAddTarget).performClick();
        Dialog newTarget = ShadowDialog.getLatestDialog();
        // Each row opens an input dialog, answered with "2" listens and the label "level one".
        newTarget.findViewById(R.id.vTargetListen).performClick();
        answerLatestDialog("2");
        newTarget.findViewById(R.id.vTargetLabel2).performClick();
        answerLatestDialog("level one");
        assertEquals("Listening 2 times", ((TextView) newTarget.findViewById(R.id.tvListenTarget)).getText().toString());
        ((android.app.AlertDialog) newTarget).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, ((LinearLayout) settings.findViewById(R.id.ll_targets)).getChildCount());
        assertEquals(1, TargetHelper.getTargets(context).size());
        assertEquals(2, TargetHelper.getTargets(context).get(0).listeningTargetVal);

        // One sentence is listened to twice: it alone reaches the target.
        Sentence listened = ContentHelper.sentences[3];
        // After one listen the sentence is still "New"; the second reaches the 2-listen target,
        // and its label is shown capitalised.
        ProgressHelper.updateSentenceTrackingCount(context, listened, ProgressHelper.LISTEN);
        assertEquals("New", ProgressHelper.getStatusText(context, listened));
        ProgressHelper.updateSentenceTrackingCount(context, listened, ProgressHelper.LISTEN);
        assertEquals("Level one", ProgressHelper.getStatusText(context, listened));

        // The statistics of the progress tab (FragmentProgress.iniChart2) show one bar per
        // target plus the starting label. The tab itself is a premium feature.
        View progress = settings.getLayoutInflater().inflate(R.layout.fragment_progress, null);
        ProgressHelper.setTotalChartValue(settings, progress);
        LinearLayout bars = progress.findViewById(R.id.progressCcntainer);
        // The bars are built by a background task.
        for (int i = 0; i < 100 && bars.getChildCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, bars.getChildCount());
        int total = ContentHelper.sentences.length;
        // Two rows: every other sentence stays New (total − 1), and the one listened to twice is
        // at Level one.
        assertTrue(((TextView) bars.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString().startsWith("New: " + (total - 1) + " sentences"));
        assertTrue(((TextView) bars.getChildAt(1).findViewById(R.id.tvStatus)).getText().toString().startsWith("Level one: 1 sentences"));

        // targets past the fifteen colours take them again from the first
        for (int i = 1; i < 16; i++) {
            settings.findViewById(R.id.tvAddTarget).performClick();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(16, TargetHelper.getTargets(context).size());
        assertEquals(TargetHelper.getTargets(context).get(0).getColorInt(), TargetHelper.getTargets(context).get(15).getColorInt());

        // its listening switched off, the first target asks only for practice, none at that level
        ((LinearLayout) settings.findViewById(R.id.ll_targets)).getChildAt(0).findViewById(R.id.switch_targetListen).performClick();
        assertEquals("Level one", ProgressHelper.getStatusText(context, ContentHelper.sentences[4]));

        // With a target the settings screen closes on back.
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        // The screen finishes with RESULT_OK on back because a target exists.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }
}
