/*
 * Opens the flashcards screen from the home's quick-learn board and drives it end to end:
 * flipping, moving between cards, read-aloud audio, tagging, adding a note, picking a colour
 * theme, and the auto flip with its timer. Fixtures prepares the app, runs pending background work
 * and reports played clips. page() finds the card the pager currently shows, and text() reads a
 * TextView under a given root. The steps run in one order: later checks rely on the tag, note and
 * settings that earlier steps set on the same activity.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.*;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.talmeza.sentencemaster.sm.Fixtures;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.*;
import com.talmeza.sentencemaster.sm.modals.Sentence;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The flashcards of all sentences, opened from the home's quick-learn board. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySentenceViewpagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set once the flashcard activity is built; page() reads its fragment manager, so page() is
     * only usable after that.
     */
    private ActivitySentenceViewpager cards;

    @Test
    public void cardsFlipMoveTakeTagsAndNotesReadAloudAndFlipThemselves() throws Exception {
        Fixtures.setUp(app);
        ActivityMain home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Background work started by the home screen is run before the board is tapped, so the
        // quick-learn items exist.
        Fixtures.idleBackground();
        Fixtures.quickLearn(home, 0, R.id.viewSub1);
        // The tap only records the started intent, so the test builds the flashcard activity from
        // that intent itself, extras included.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivitySentenceViewpager.class.getName(), intent.getComponent().getClassName());
        cards = Robolectric.buildActivity(ActivitySentenceViewpager.class, intent).setup().get();
        Fixtures.idleBackground();

        ViewPager pager = cards.findViewById(R.id.pager);
        // The expected deck is loaded with the same kind and the all group; its order must match
        // the pager's, since card 0 and card 1 are compared with it.
        List<Sentence> deck = ContentHelper.getSentences(app, "all, no filter", GroupHelper.ITEM_ALL, null);
        assertEquals(deck.size(), pager.getAdapter().getCount());
        assertEquals("Front", text(page(), R.id.fpTvFace));
        assertEquals(deck.get(0).getSentence(app), text(page(), R.id.fpTvSentence));
        cards.findViewById(R.id.viewBtnFlip).performClick();
        assertEquals("Back", text(page(), R.id.fpTvFace));
        // the face with the sentence is read aloud, and so is each new card
        cards.findViewById(R.id.viewBtnFlip).performClick();
        // The flip that shows the sentence again starts playback in the background; idling records
        // it before readPlayed is read.
        Fixtures.idleBackground();
        assertEquals("audio " + deck.get(0).tempSentenceIDForUse, Fixtures.readPlayed());
        cards.findViewById(R.id.btnNext).performClick();
        Fixtures.idleBackground();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(deck.get(1).getSentence(app), text(page(), R.id.fpTvSentence));
        assertEquals("audio " + deck.get(1).tempSentenceIDForUse, Fixtures.readPlayed());
        // The second card's clip is ended before the tag and note steps.
        Fixtures.finishClip();

        cards.findViewById(R.id.iconTag).performClick();
        // The first row of the tag list is expected to be TAG_EASY.
        Fixtures.pickRow(0);
        // The tag label sits outside the card fragment, so it is looked up from the whole window.
        assertEquals(TagHelper.TAG_EASY, text(cards.getWindow().getDecorView(), R.id.tvTag));
        cards.findViewById(R.id.tvAddCustomDef).performClick();
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        Fixtures.find(note.getWindow().getDecorView(), EditText.class, null).setText("my note");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling applies the dialog's result before the add-note link is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, cards.findViewById(R.id.tvAddCustomDef).getVisibility());
        cards.findViewById(R.id.viewBtnFlip).performClick();
        assertEquals(View.VISIBLE, page().findViewById(R.id.fpTvNote).getVisibility());
        cards.findViewById(R.id.btnPrevious).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        // Card 0 has no tag, so the label falls back to "Add tag": the tag set above belongs to
        // card 1 only.
        assertEquals("Add tag", text(cards.getWindow().getDecorView(), R.id.tvTag));

        // the colours icon picks the cards' theme
        cards.findViewById(R.id.icFlashCardColors).performClick();
        Fixtures.pickRow(1);
        assertEquals(app.getColor(R.color.dark), ((android.graphics.drawable.ColorDrawable) page().findViewById(R.id.fpCard).getBackground()).getColor());

        // the settings dialog turns the auto flip on: the card turns after the countdown (2 s)
        FlashCardHelper.setDuration(cards, 2);
        cards.findViewById(R.id.iconMenu).performClick();
        // Position 0 of the menu popup opens the settings dialog.
        Fixtures.find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class, null).performItemClick(null, 0, 1);
        android.app.AlertDialog settings = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        Fixtures.find(settings.getWindow().getDecorView(), CheckBox.class, "Flip automatically").setChecked(true);
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The countdown runs on real time, so the test sleeps until the face leaves "Front"; each
        // text(page(), ...) call idles the main looper so posted flips get to run.
        for (int i = 0; i < 100 && text(page(), R.id.fpTvFace).equals("Front"); i++) {
            Thread.sleep(50);
        }
        assertEquals("Back", text(page(), R.id.fpTvFace));
        // Once the card has turned, the countdown bar is hidden.
        assertEquals(View.INVISIBLE, cards.findViewById(R.id.viewPB2).getVisibility());
        // the timer icon turns it off again
        cards.findViewById(R.id.icTime).performClick();
        assertFalse(FlashCardHelper.isAuto(cards));
    }

    /** The card the pager shows. */
    private View page() {
        // Idling first lets pending fragment and pager updates finish, so the current page has its
        // view.
        ShadowLooper.idleMainLooper();
        for (Fragment f : cards.getSupportFragmentManager().getFragments()) {
            // Among the pages the pager keeps alive, only the current one has the visible hint;
            // pages whose view is not created yet are skipped.
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no card shown");
    }

    private static String text(View root, int id) {
        // Throws if the id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
