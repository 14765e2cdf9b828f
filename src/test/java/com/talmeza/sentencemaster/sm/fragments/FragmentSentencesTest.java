/*
 * Tests the sentence list fragment in two places: the home screen of ActivityMain and the
 * ActivityFragmentContainer that the home menu opens. Fixtures prepares the application's data
 * before each home activity is built, and waits for background loading. The list is filtered by
 * typing into fsEtSearch. row() lays the list out and takes its first child, so every check after
 * a search looks at the top match. Playback, bookmark, tag and note actions are driven from that
 * row's buttons, and each result is checked in the helper that stores it.
 */
package com.talmeza.sentencemaster.sm.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.talmeza.sentencemaster.sm.Fixtures;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityFragmentContainer;
import com.talmeza.sentencemaster.sm.activities.ActivityMain;
import com.talmeza.sentencemaster.sm.helper.*;
import com.talmeza.sentencemaster.sm.modals.Sentence;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The sentence list, as the home's tab 1 and as the "Sentences" screen of the home's menu. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSentencesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityMain home;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so the home starts over the prepared data.
        // idleBackground then lets loading finish before the count and rows are read.
        Fixtures.setUp(app);
        home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Fixtures.idleBackground();
    }

    @Test
    public void homeListSearchesPlaysBookmarksTagsAndNotes() throws Exception {
        RecyclerView list = home.findViewById(R.id.fsRecyclerView);
        // The count label reads "<n> sentences", and "1 sentence" for a single match, as checked
        // below.
        assertEquals(ContentHelper.sentences.length + " sentences", text(home.findViewById(R.id.fsTvCount)));
        Sentence target = ContentHelper.sentences[1];
        // The helpers key a sentence by its id as a string, such as "1".
        String id = "" + target.tempSentenceIDForUse;
        // The query is the sentence in capitals, so a match shows that the search ignores case.
        search(target.getSentence(app).toUpperCase());
        assertEquals(target.getSentence(app), text(row(list).findViewById(R.id.rowTvSentence)));

        // its audio comes from the expansion file; the row is marked until the end
        row(list).findViewById(R.id.rowBtnPlay).performClick();
        // Playback starts in the background; readPlayed reports what was played as "audio <id>".
        Fixtures.idleBackground();
        assertEquals("audio " + id, Fixtures.readPlayed());
        assertNotEquals(Color.TRANSPARENT, ((ColorDrawable) row(list).getBackground()).getColor());
        // Ending the clip clears the row's highlight back to transparent.
        Fixtures.finishClip();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) row(list).getBackground()).getColor());

        row(list).findViewById(R.id.rowBtnBookmark).performClick();
        assertTrue(BookmarkHelper.containedSentence(app, id));
        row(list).findViewById(R.id.rowBtnTag).performClick();
        // The third row of the tag picker is the hard tag.
        Fixtures.pickRow(2);
        assertEquals(TagHelper.TAG_HARD, text(row(list).findViewById(R.id.rowTvTag)));

        row(list).findViewById(R.id.rowBtnNote).performClick();
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        // The note dialog holds a single EditText, found by type.
        Fixtures.find(note.getWindow().getDecorView(), EditText.class, null).setText("my own zebra note");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The saved note is stored under the sentence id.
        assertEquals("my own zebra note", DefinitionHelper.getCreatedDef(app, id));
        // the search finds a sentence by its note too
        search("ZEBRA");
        assertEquals("1 sentence", text(home.findViewById(R.id.fsTvCount)));
        assertEquals(target.getSentence(app), text(row(list).findViewById(R.id.rowTvSentence)));
    }

    @Test
    public void sentencesScreenFromTheHomeMenu() throws Exception {
        home.findViewById(R.id.iconMenu).performClick();
        // Item position 1 with id 2 of the home menu's list is the entry that opens the Sentences
        // screen.
        Fixtures.find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class, null).performItemClick(null, 1, 2);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityFragmentContainer.class.getName(), intent.getComponent().getClassName());

        // Built from the intent the home fired, so the container receives the same extras.
        Activity screen = Robolectric.buildActivity(ActivityFragmentContainer.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.fsRecyclerView);
        // Unfiltered, the screen's list starts with the first sentence of the table.
        assertEquals(ContentHelper.sentences[0].getSentence(app), text(row(list).findViewById(R.id.rowTvSentence)));
        screen.findViewById(R.id.fsIconClose).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * No looper idling follows the text change, and the tests read the list right after it, so the
     * filter takes effect synchronously.
     */
    private void search(String text) {
        ((EditText) home.findViewById(R.id.fsEtSearch)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Fixtures.layout gives the list a size first; without it the list has no children to read.
     */
    private static View row(RecyclerView list) {
        return Fixtures.layout(list).getChildAt(0);
    }
}
