package com.talmeza.sentencemaster.sm.activities;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talmeza.sentencemaster.sm.Fixtures;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.FlashCardHelper;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.TagHelper;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: the flashcards, opened from the home's quick-learn board. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySentenceViewpagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivitySentenceViewpager cards;

    @Before
    public void setUp() throws Exception {
        Fixtures.setUp(app);
        ActivityMain home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Fixtures.idleBackground();
        home.findViewById(R.id.tvQuickLearn).performClick();
        RecyclerView board = home.findViewById(R.id.view_quick_learn_container).findViewById(R.id.recyclerView);
        board.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 1080, 1920);
        // "All sentences", its flashcards button
        board.getChildAt(0).findViewById(R.id.viewSub1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySentenceViewpager.class.getName(), intent.getComponent().getClassName());
        cards = Robolectric.buildActivity(ActivitySentenceViewpager.class, intent).setup().get();
        Fixtures.idleBackground();
    }

    @Test
    public void cardsFlipMoveTakeNotesAndTagsAndReadAloud() throws Exception {
        ViewPager pager = cards.findViewById(R.id.pager);
        List<Sentence> deck = ContentHelper.getSentences(app, "all, no filter", GroupHelper.ITEM_ALL, null);
        assertEquals(deck.size(), pager.getAdapter().getCount());
        assertEquals("Front", face());
        assertEquals(deck.get(0).getSentence(app), text(page(), R.id.fpTvSentence));

        cards.findViewById(R.id.viewBtnFlip).performClick();
        assertEquals("Back", face());
        assertEquals(View.GONE, page().findViewById(R.id.fpTvSentence).getVisibility());
        // back to the sentence's face: it is read aloud
        cards.findViewById(R.id.viewBtnFlip).performClick();
        Fixtures.idleBackground();
        assertEquals("audio " + deck.get(0).tempSentenceIDForUse, Fixtures.readPlayed());

        cards.findViewById(R.id.btnNext).performClick();
        Fixtures.idleBackground();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(deck.get(1).getSentence(app), text(page(), R.id.fpTvSentence));
        assertEquals("audio " + deck.get(1).tempSentenceIDForUse, Fixtures.readPlayed());
        Fixtures.finishClip();

        cards.findViewById(R.id.iconTag).performClick();
        Fixtures.pickRow(0);
        assertEquals(TagHelper.getTagsText(app)[0], text(cards.getWindow().getDecorView(), R.id.tvTag));

        assertEquals(View.VISIBLE, cards.findViewById(R.id.tvAddCustomDef).getVisibility());
        cards.findViewById(R.id.tvAddCustomDef).performClick();
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        Fixtures.find(note.getWindow().getDecorView(), EditText.class).setText("my note");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, cards.findViewById(R.id.tvAddCustomDef).getVisibility());
        cards.findViewById(R.id.viewBtnFlip).performClick();
        assertEquals("my note", text(page(), R.id.fpTvNote));
        assertEquals(View.VISIBLE, page().findViewById(R.id.fpTvNote).getVisibility());

        cards.findViewById(R.id.btnPrevious).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Add tag", text(cards.getWindow().getDecorView(), R.id.tvTag));
    }

    @Test
    public void settingsDialogTurnsOnTheAutoFlip() throws Exception {
        FlashCardHelper.setDuration(cards, 2);
        cards.findViewById(R.id.iconMenu).performClick();
        ListView menu = Fixtures.find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class);
        menu.performItemClick(null, 0, 1);
        android.app.AlertDialog settings = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        Fixtures.find(settings.getWindow().getDecorView(), CheckBox.class, "Flip automatically").setChecked(true);
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(FlashCardHelper.isAuto(cards));
        for (int i = 0; i < 100 && face().equals("Front"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Back", face());
        assertEquals(View.INVISIBLE, cards.findViewById(R.id.viewPB2).getVisibility());
    }

    /** The view of the card the pager shows. */
    private View page() {
        ShadowLooper.idleMainLooper();
        for (Fragment f : cards.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no card shown");
    }

    private String face() {
        return text(page(), R.id.fpTvFace);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
