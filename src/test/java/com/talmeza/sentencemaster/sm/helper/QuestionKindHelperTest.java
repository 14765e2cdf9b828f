/*
 * Tests how QuestionKindHelper lists, saves and randomly picks quiz kinds for a group of
 * sentences, using the content that ContentHelper loads into a static field. Kinds are worked out
 * off the main thread, so the tests poll with waitFor while idling the main looper. Dialogs are
 * read through their ListView rows and driven by simulated item clicks. Bookmarking sentences
 * changes what the bookmark group can be asked about.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.Fixtures;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityInstantPractice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuestionKindHelperTest {
    /**
     * Labels compared both with the arrays the helper returns and with the chooser's rows.
     */
    private static final String RANDOM = "Random quiz kind";
    private static final String REARRANGE = "Rearrange words to make a correct sentence/phrase";
    private static final String SELECT = "Select the correct sentence";
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Every MediaPlayer data source reports a 1000 ms duration and no preparation delay, so
        // players the activity creates can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The sentences live in a static field that is kept between tests in one JVM, so they are
        // loaded only while it is still null.
        if (ContentHelper.sentences == null) {
            new ContentHelper().prepareData(context, true, null);
        }
    }

    /** The kinds are worked out off the main thread and handed back on it. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, 20 ms apart (about 4 s), running pending main-looper tasks each
        // round so results posted back get delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static ListView rows(AlertDialog dialog) {
        // The chooser's rows, looked up as a ListView in the dialog's decor view.
        return Fixtures.find(dialog.getWindow().getDecorView(), ListView.class, null);
    }


    /**
     * Collects the adapter items in order so they can be compared with a list of labels.
     */
    private static List<Object> items(ListView list) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add(list.getItemAtPosition(i));
        }
        return items;
    }

    private static void pick(ListView list, int position) {
        // Clicks through the adapter's own row view so the dialog's item listener runs as for a
        // tap; the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void englishOffersOnlyTheKindsItsSentencesCanBeAskedIn() {
        // No sentence has a translation in this build, so the translation kind is never offered.
        assertArrayEquals(new String[]{RANDOM, REARRANGE, SELECT}, QuestionKindHelper.getQuestionKinds(context, null));
        // A named group is offered the same three kinds.
        assertArrayEquals(new String[]{RANDOM, REARRANGE, SELECT}, QuestionKindHelper.getQuestionKinds(context, "##group 3"));
        // Nothing to ask about: no kind.
        assertNull(QuestionKindHelper.getQuestionKinds(context, GroupHelper.ITEM_BOOKMARK));
        // "Hello." cannot be rearranged, but it can be told from the wrong options, which come
        // from all the sentences; one kind needs no random choice.
        BookmarkHelper.switchBookmarkASentence(context, null, "972");
        assertArrayEquals(new String[]{SELECT}, QuestionKindHelper.getQuestionKinds(context, GroupHelper.ITEM_BOOKMARK));
        // Adding sentence "15" brings rearrange back, and with two real kinds the random kind is
        // offered again.
        BookmarkHelper.switchBookmarkASentence(context, null, "15");
        assertArrayEquals(new String[]{RANDOM, REARRANGE, SELECT}, QuestionKindHelper.getQuestionKinds(context, GroupHelper.ITEM_BOOKMARK));
    }

    @Test
    public void quizKindChosenInTheInstantPracticeIsSavedAndShown() throws Exception {
        // Instant practice in its PRACTICE case; the label shows the current kind, which starts as
        // rearrange.
        Intent intent = new Intent(context, ActivityInstantPractice.class)
                .putExtra(ActivityInstantPractice.INTENT_EXTRA_INSTANT_CASE, ActivityInstantPractice.PRACTICE);
        Activity activity = Robolectric.buildActivity(ActivityInstantPractice.class, intent).setup().get();
        TextView kindLabel = activity.findViewById(R.id.quiz_tvQuestionKind);
        assertEquals(REARRANGE, kindLabel.getText().toString());

        kindLabel.performClick();
        // The chooser only appears once the kinds are ready.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListView kinds = rows(chooser);
        assertEquals(Arrays.asList(RANDOM, REARRANGE, SELECT), items(kinds));
        // Row 1, rearrange, is marked as the current kind.
        assertEquals(1, kinds.getCheckedItemPosition());
        // Picking row 2 saves Select; the label updates asynchronously.
        pick(kinds, 2);
        waitFor(() -> SELECT.equals(kindLabel.getText().toString()));
        assertEquals(SELECT, QuestionKindHelper.getSavedQuestionKind(context));

        // Open again: the saved kind is marked. "Change group" lists the groups, and the kinds of
        // the group picked are offered next.
        kindLabel.performClick();
        // Waits for a new dialog, not the first chooser.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != chooser);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, rows(again).getCheckedItemPosition());
        // Bookmarked before changing group, so the bookmark group holds "Hello." and can only be
        // asked as Select.
        BookmarkHelper.switchBookmarkASentence(context, null, "972");
        // The neutral button is "Change group".
        again.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        ListView groups = rows(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(GroupHelper.ITEM_BOOKMARK, groups.getItemAtPosition(1));
        pick(groups, 1);
        // The kinds dialog for the bookmark group lists Select alone.
        waitFor(() -> items(rows(ShadowAlertDialog.getLatestAlertDialog())).equals(Arrays.asList((Object) SELECT)));
    }

    @Test
    public void randomKindTakesTheRealKindsOfTheQuizGroupInTurn() throws Exception {
        // Collects distinct kinds; each callback adds its result.
        HashSet<String> kinds = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // Waiting for the set to reach i + 1 makes the two calls give different kinds, and the
            // final assert shows neither is the random kind.
            QuestionKindHelper.getRandomQuestionKind(context, kinds::add);
            int expected = i + 1;
            waitFor(() -> kinds.size() == expected);
        }
        assertEquals(new HashSet<>(Arrays.asList(REARRANGE, SELECT)), kinds);

        // A quiz group with nothing to ask about falls back on the default kind.
        PlayControlHelper.setSavedPlayListForQuiz(context, GroupHelper.ITEM_BOOKMARK);
        // A one-element array lets the lambda store the result.
        String[] kind = new String[1];
        QuestionKindHelper.getRandomQuestionKind(context, result -> kind[0] = result);
        waitFor(() -> kind[0] != null);
        assertEquals(REARRANGE, kind[0]);
    }
}
