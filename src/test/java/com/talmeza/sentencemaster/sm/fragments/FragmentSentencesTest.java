package com.talmeza.sentencemaster.sm.fragments;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeza.sentencemaster.sm.Fixtures;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityFragmentContainer;
import com.talmeza.sentencemaster.sm.activities.ActivityMain;
import com.talmeza.sentencemaster.sm.helper.BookmarkHelper;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.DefinitionHelper;
import com.talmeza.sentencemaster.sm.helper.TagHelper;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: the sentence list of the home's tab 1 and of the "Sentences" screen. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSentencesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Fixtures.setUp(app);
    }

    @Test
    public void homeListSearchesPlaysBookmarksTagsAndNotes() throws Exception {
        ActivityMain home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Fixtures.idleBackground();
        RecyclerView list = home.findViewById(R.id.fsRecyclerView);
        assertEquals(ContentHelper.sentences.length + " sentences", text(home, R.id.fsTvCount));
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_playController).getVisibility());

        Sentence target = ContentHelper.sentences[1];
        ((EditText) home.findViewById(R.id.fsEtSearch)).setText(target.getSentence(app).toUpperCase());
        View row = firstRow(list);
        assertEquals(target.getSentence(app), text(row, R.id.rowTvSentence));
        assertTrue(list.getAdapter().getItemCount() < ContentHelper.sentences.length);

        // play one sentence: its audio comes from the expansion file; the row is marked until the end
        row.findViewById(R.id.rowBtnPlay).performClick();
        Fixtures.idleBackground();
        assertEquals("audio " + target.tempSentenceIDForUse, Fixtures.readPlayed());
        assertNotEquals(Color.TRANSPARENT, ((ColorDrawable) firstRow(list).getBackground()).getColor());
        Fixtures.finishClip();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) firstRow(list).getBackground()).getColor());

        firstRow(list).findViewById(R.id.rowBtnBookmark).performClick();
        assertTrue(BookmarkHelper.containedSentence(app, "" + target.tempSentenceIDForUse));

        firstRow(list).findViewById(R.id.rowBtnTag).performClick();
        Fixtures.pickRow(2);
        assertEquals(TagHelper.getTagsText(app)[2], text(firstRow(list), R.id.rowTvTag));

        firstRow(list).findViewById(R.id.rowBtnNote).performClick();
        AlertDialog noteDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Fixtures.find(noteDialog.getWindow().getDecorView(), EditText.class).setText("my own zebra note");
        noteDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("my own zebra note", DefinitionHelper.getCreatedDef(app, "" + target.tempSentenceIDForUse));
        // the search also finds a sentence by its custom note
        ((EditText) home.findViewById(R.id.fsEtSearch)).setText("ZEBRA");
        assertEquals("1 sentence", text(home, R.id.fsTvCount));
        assertEquals(target.getSentence(app), text(firstRow(list), R.id.rowTvSentence));
    }

    @Test
    public void sentencesScreenFromTheHomeMenu() throws Exception {
        ActivityMain home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Fixtures.idleBackground();
        home.findViewById(R.id.iconMenu).performClick();
        ListView menu = Fixtures.find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
        menu.performItemClick(null, 1, 2);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityFragmentContainer.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(ActivityFragmentContainer.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.fsRecyclerView);
        assertEquals(ContentHelper.sentences[0].getSentence(app), text(firstRow(list), R.id.rowTvSentence));
        screen.findViewById(R.id.fsIconClose).performClick();
        assertTrue(screen.isFinishing());
    }

    private static String text(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static View firstRow(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }
}
