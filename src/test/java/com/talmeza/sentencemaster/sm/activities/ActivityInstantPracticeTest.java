/*
 * Opens ActivityInstantPractice with the explicit intent the widget would send and checks each
 * mode: info, practice, search, group choice, play and listen. A shared helper builds the panel
 * and then settles it, advancing the main looper and sleeping on the real clock so that background
 * loading can finish. Trial counts, chosen groups and fake billing purchases are kept between
 * panels, so calls inside a test build on one another; tearDown empties the fake billing store
 * after every test.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.billing.ActivityPremium;
import com.talmeza.sentencemaster.sm.billing.PremiumHelper;
import com.talmeza.sentencemaster.sm.fragments.FragmentSentences;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.ProgressHelper;
import com.talmeza.sentencemaster.sm.services.ServicePlayConversation;
import com.talmeza.sentencemaster.sm.widget.AppWidgetProviderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The instant panel started as the widget starts it: an explicit intent with the mode in
 * "intent extra instant case" (and the sentence id for the info and listen modes).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityInstantPracticeTest {
    /**
     * The Robolectric application; panels and counters are read through it, and activities the
     * panel starts from it are checked on its shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every media source reports a 1000 ms length with no preparation delay, so sentence
        // playback completes within the looper time settle advances.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // Purchases and products added to the fake billing store would otherwise carry into the
        // next test and change what the panel offers.
        BillingClient.clearForTests();
    }

    /** Starts the panel in a mode and lets its loading, animations and delayed steps run. */
    private ActivityInstantPractice open(int mode, int sentenceId) throws InterruptedException {
        // The sentence id is sent in every mode; modes that do not use it get 0. NEW_TASK matches
        // a start from outside an activity.
        Intent intent = new Intent(app, ActivityInstantPractice.class)
                .putExtra(ActivityInstantPractice.INTENT_EXTRA_INSTANT_CASE, mode)
                .putExtra("extra list view item", sentenceId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityInstantPractice panel = Robolectric.buildActivity(ActivityInstantPractice.class, intent).setup().get();
        settle(panel);
        return panel;
    }

    /** Runs 3 s of the panel's time, and on while it still loads the content (at most 60 s). */
    private static void settle(ActivityInstantPractice panel) throws InterruptedException {
        View loading = panel.findViewById(R.id.view_loading_indicator_at_bottom);
        // Each pass advances the looper 100 ms and sleeps 20 ms of real time so loader threads can
        // run. The first 30 passes always run (3 s of looper time); after that it goes on only
        // while the loading indicator shows and the panel is not finishing, for at most 3000
        // passes, about 60 s of sleeping.
        for (int i = 0; i < 30 || (i < 3000 && loading.getVisibility() == View.VISIBLE && !panel.isFinishing()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The practice part: the quiz with a question whose words can be tapped. */
    private static void assertQuizShown(ActivityInstantPractice panel) {
        assertTrue(panel.findViewById(R.id.layout_quiz).isShown());
        // At least one option view means the question was built, not just the quiz layout made
        // visible.
        assertTrue(((ViewGroup) panel.findViewById(R.id.quiz_optionContainer)).getChildCount() > 0);
    }

    /** The search part: the sentence list with its search box. */
    private static void assertSearchShown(ActivityInstantPractice panel) {
        assertTrue(panel.findViewById(R.id.view_fragment_container).isShown());
        // The search part is a FragmentSentences added under the tag "fr".
        assertTrue(panel.getSupportFragmentManager().findFragmentByTag("fr") instanceof FragmentSentences);
        assertTrue(panel.findViewById(R.id.fsEtSearch).isShown());
    }

    /** Answers the offer to upgrade on screen. */
    private static void answerUpgradeOffer(int button) {
        // The offer is the latest dialog, and its positive button must read "Upgrade".
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Upgrade", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(button).performClick();
        // Runs whatever the button click posted, such as finishing the panel or starting the
        // premium screen.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void infoModeOpensThePagerOnTheSentenceAndItsPracticeButtonStartsTheQuiz() throws Exception {
        ActivityInstantPractice panel = open(ActivityInstantPractice.INFO, 7);
        assertTrue(panel.findViewById(R.id.layout_sentence_pager).isShown());
        ViewPager pager = panel.findViewById(R.id.pager);
        // Gets the fragment of the pager's current page and its view, to read the sentence text
        // shown there.
        View page = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        assertEquals(ContentHelper.getSentenceBySentenceId("7").sentenceContent,
                ((TextView) page.findViewById(R.id.fpTvSentence)).getText().toString());

        page.findViewById(R.id.fpTvInstantPractice).performClick();
        settle(panel);
        assertQuizShown(panel);
        // Starting the quiz from the info page used one of five trial uses, leaving 4 under
        // "instant practice".
        assertEquals(4, PremiumHelper.getRemainingTrialUse(app, "instant practice"));
    }

    @Test
    public void practiceAndSearchShareFiveTrialUsesThenOfferPremium() throws Exception {
        for (int use = 1; use <= 5; use++) {
            // Odd uses open practice and even uses open search; both lower the count read under
            // "instant search", so it goes 4, 3, 2, 1, 0.
            ActivityInstantPractice panel = open(use % 2 == 1 ? ActivityInstantPractice.PRACTICE : ActivityInstantPractice.SEARCH, 0);
            if (use % 2 == 1) assertQuizShown(panel); else assertSearchShown(panel);
            assertEquals(5 - use, PremiumHelper.getRemainingTrialUse(app, "instant search"));
        }

        // A sixth open shows no quiz but the upgrade offer; declining closes the panel.
        ActivityInstantPractice panel = open(ActivityInstantPractice.PRACTICE, 0);
        assertFalse(panel.findViewById(R.id.layout_quiz).isShown());
        answerUpgradeOffer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(panel.isFinishing());

        // Accepting the offer starts ActivityPremium from the application, which is why the
        // application's shadow is checked.
        panel = open(ActivityInstantPractice.SEARCH, 0);
        assertFalse(panel.findViewById(R.id.view_fragment_container).isShown());
        answerUpgradeOffer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ActivityPremium.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void practiceKeepsTheGroupChosenInTheQuizForTheNextPanel() throws Exception {
        ActivityInstantPractice panel = open(ActivityInstantPractice.PRACTICE, 0);
        // Tapping the group label opens a multi-choice dialog; after picking groups 1 and 3 and
        // confirming, the label reads "Group 3".
        panel.findViewById(R.id.quiz_tvGroup).performClick();
        AppWidgetProviderTest.pick(GroupHelper.PREFIX_GROUP + " 1");
        AppWidgetProviderTest.pick(GroupHelper.PREFIX_GROUP + " 3");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(panel);
        assertEquals("Group 3", ((TextView) panel.findViewById(R.id.quiz_tvGroup)).getText().toString());
        // A new panel shows the same group, so the choice is saved and read again when the quiz
        // opens.
        assertEquals("Group 3", ((TextView) open(ActivityInstantPractice.PRACTICE, 0).findViewById(R.id.quiz_tvGroup)).getText().toString());
    }

    @Test
    public void playModePlaysTheChosenListForPremiumUsers() throws Exception {
        // The purchase exists before any panel starts, so the first panel's billing start can find
        // it.
        BillingClient.addPurchaseForTests(BillingClient.SkuType.INAPP,
                new Purchase("{\"productId\":\"premium\",\"orderId\":\"o1\",\"purchaseToken\":\"t1\"}", "sig"));
        open(ActivityInstantPractice.SETTING, 0).finish(); // the panel's billing start reads the purchase

        ActivityInstantPractice panel = open(ActivityInstantPractice.PLAY_SERVICE, 0);
        AppWidgetProviderTest.pick("Play All sentences");
        // For a premium user, picking a list starts ServicePlayConversation and the panel closes
        // without playing anything itself.
        assertEquals(ServicePlayConversation.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(panel.isFinishing());
    }

    @Test
    public void listenModeReadsTheSentenceTwiceThenCloses() throws Exception {
        ActivityInstantPractice panel = open(ActivityInstantPractice.LISTEN_SENTENCE, 12);
        assertTrue(panel.isFinishing());
        // The listen mode plays sentence 12 twice, recording two LISTEN tracks, and closes on its
        // own during settle.
        assertEquals(2, ProgressHelper.getTrackingCountOfSentence(app, ContentHelper.getSentenceBySentenceId("12"), ProgressHelper.LISTEN));
    }
}
