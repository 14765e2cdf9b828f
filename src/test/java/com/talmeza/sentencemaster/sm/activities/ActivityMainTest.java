/*
 * Drives the home screen under Robolectric through its tabs, menu and quick-learn board. startHome
 * builds the activity and uses waitFor to poll, idling the main looper each round, until the
 * "sentences" tab exists, since the data may be parsed on a background task. The tests click views
 * and check the shown fragments, the latest dialog and the next started intent. pickPopupItem and
 * quickLearn reach into the popup list and the board's grid. tearDown calls
 * BillingClient.clearForTests after each test.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.talmeza.sentencemaster.sm.Fixtures;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.billing.ActivityPremium;
import com.talmeza.sentencemaster.sm.fragments.FragmentPractice;
import com.talmeza.sentencemaster.sm.fragments.FragmentSentences;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.PlayControlHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @After
    public void tearDown() {
        BillingClient.clearForTests();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 rounds of 50 ms, about 30 seconds. Each round idles the main looper so posted
        // callbacks such as the task's progress and end can run. The final assert fails the test
        // if the condition never held.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Home as Android starts it, once its data are parsed and the tabs are set up. */
    public static ActivityMain startHome() throws InterruptedException {
        // Any data source is reported as 1000 ms long with no preparation delay, so a player made
        // by the screen has media info to use.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup takes the activity through create, start and resume, as Android would.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("sentences") != null);
        return main;
    }


    /** Taps the item titled `title` of the popup menu just opened. */
    public static void pickPopupItem(String title) {
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The ListView inside the latest popup window of the app holds the menu items.
        ListView items = Fixtures.find(popup.getContentView(), ListView.class, null);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by their string form, and every match is clicked; a title that
            // matches nothing clicks nothing.
            if (title.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static boolean shown(ActivityMain main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A tab that has been added but is now hidden counts as not shown.
        return fragment != null && fragment.isVisible();
    }

    @Test
    public void tabsSwitchProgressAsksForUpgradeAndBackGoesToThePracticeFirst() throws Exception {
        ActivityMain main = startHome();
        assertTrue(shown(main, "sentences"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("sentences") instanceof FragmentSentences);
        assertEquals("Play List", ((TextView) main.findViewById(R.id.bottomTab1Tv)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_playController).getVisibility());

        // Tab 2 replaces the play list with the practice and hides the play bar.
        main.findViewById(R.id.bottomTab2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main, FragmentPractice.TAG_PRACTICE));
        assertFalse(shown(main, "sentences"));
        assertEquals(View.GONE, main.findViewById(R.id.view_playController).getVisibility());
        // the free-use countdown of a non-premium user
        waitFor(() -> main.findViewById(R.id.view_free_use_clock).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) main.findViewById(R.id.tvFreeUseTime)).getText().toString().startsWith("Free practice left: "));

        // Progress asks the unpaid user to upgrade and stays on the practice.
        main.findViewById(R.id.bottomTab3).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Upgrade to premium", shadowOf(offer).getTitle().toString());
        // The progress fragment was never added, so the unpaid user did not reach that tab.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("progress"));
        assertTrue(shown(main, FragmentPractice.TAG_PRACTICE));
        // The positive button of the offer is expected to open the premium screen.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent premium = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPremium.class.getName(), premium.getComponent().getClassName());

        // Back leaves the question for the practice list first, then closes home.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The first back is used by the practice, the second reaches the default handling and
        // finishes the screen.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Taps action `sub` (R.id.viewSub1..4) of card `card` on a freshly opened quick-learn board. */
    private static void quickLearn(ActivityMain main, int card, int sub) {
        // The board is opened again each time, since every action closes it.
        main.findViewById(R.id.tvQuickLearn).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = main.findViewById(R.id.view_quick_learn_container).findViewById(R.id.recyclerView);
        // card is the adapter position of a card in the board's grid and sub the id of one of its
        // four action buttons.
        grid.findViewHolderForAdapterPosition(card).itemView.findViewById(sub).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeRecreatedWhileItsDataLoadSetsUpTheNewScreen() throws Exception {
        // Clearing the sentences forces the background load, so the recreate happens while the
        // task runs. The destroyed screen skips its end callback and the new one loads for itself,
        // which the wait for its "sentences" tab confirms.
        ContentHelper.sentences = null;
        ActivityController<ActivityMain> home = Robolectric.buildActivity(ActivityMain.class).setup();
        home.recreate();
        waitFor(() -> home.get().getSupportFragmentManager().findFragmentByTag("sentences") != null);
    }

    @Test
    public void menuAndQuickLearnBoardOpenTheirScreensAndBackClosesTheBoardFirst() throws Exception {
        ActivityMain main = startHome();
        main.findViewById(R.id.iconMenu).performClick();
        pickPopupItem("Setting");
        Intent setting = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityFragmentContainer.class.getName(), setting.getComponent().getClassName());
        // The menu passes the simple class name of the chosen fragment.
        assertEquals("FragmentSetting", setting.getStringExtra(ActivityFragmentContainer.INTENT_EXTRA_FRAGMENT_NAME));

        FrameLayout board = main.findViewById(R.id.view_quick_learn_container);
        main.findViewById(R.id.tvQuickLearn).performClick();
        assertEquals(1, board.getChildCount());
        main.onBackPressed();
        assertEquals(0, board.getChildCount());
        assertFalse(main.isFinishing());

        quickLearn(main, 0, R.id.viewSub1); // "All sentences" -> Flashcards
        Intent cards = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySentenceViewpager.class.getName(), cards.getComponent().getClassName());
        assertEquals("all, no filter", cards.getStringExtra(ActivitySentenceViewpager.INTENT_EXTRA_QUIZ_KIND));
        assertEquals(GroupHelper.ITEM_ALL, cards.getStringExtra(ActivitySentenceViewpager.INTENT_EXTRA_GROUP));
        assertEquals(0, board.getChildCount());

        quickLearn(main, 3, R.id.viewSub4); // "Preposition" -> Test on all sentences
        Intent test = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityTest.class.getName(), test.getComponent().getClassName());
        assertEquals(GroupHelper.ITEM_ALL, test.getStringExtra(ActivityTest.INTENT_EXTRA_GROUP_NAME));

        quickLearn(main, 2, R.id.viewSub3); // "Group" -> Practice on the first group, checked by default
        // Accepting the group dialog as it opens takes the group checked by default.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main, FragmentPractice.TAG_PRACTICE));
        // The practice is expected to read the group that was saved for the quiz.
        assertEquals(GroupHelper.getGroupNames_OnlyGroup(main)[0], PlayControlHelper.getSavedPlayListForQuiz(main));

        quickLearn(main, 0, R.id.viewSub2); // "All sentences" -> Play list: tab 1, then the premium gate
        // Play switches to tab 1 first; the premium dialog for the unpaid user then follows from
        // pressing play.
        assertTrue(shown(main, "sentences"));
        assertEquals("Upgrade to premium", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
