/*
 * Tests the upgrade gate of PremiumHelper.askForUpgrade. The listener turns every callback into a
 * word in answers, and answerOffer presses a button of the newest dialog. A premium-only request
 * (third argument true) shows the offer at once and spends no free use. An ordinary request spends
 * one of five shared free uses and answers "yes" with no dialog. Once the uses are spent, the
 * offer appears, and its positive button answers "no" and starts ActivityPremium.
 */
package com.talmeza.sentencemaster.sm.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PremiumHelperTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity and an
     * empty answers list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /** What the gate answered: "yes", "no" (went to the premium screen) or "reject". */
    private final List<String> answers = new ArrayList<>();
    /**
     * Records callbacks in order, so the expected history can be compared as one string such as
     * "[yes, no]".
     */
    private final PremiumHelper.PremiumHelperListener listener = new PremiumHelper.PremiumHelperListener() {
        @Override
        public void takeAction(boolean isYes) {
            answers.add(isYes ? "yes" : "no");
        }

        @Override
        public void actionReject() {
            answers.add("reject");
        }
    };

    /**
     * Fails if no offer is on screen. Idling afterwards runs what the button click posted, so
     * answers is complete before it is checked.
     */
    private void answerOffer(int button) {
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("the upgrade is offered", offer.isShowing());
        ((AlertDialog) offer).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void unpaidUserIsOfferedTheUpgradeOnceTheFreeUsesAreSpent() {
        PremiumHelper.askForUpgrade(false, activity, true, listener);
        answerOffer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[reject]", answers.toString());
        // After the rejected premium-only offer the count is still at its start value of 5.
        assertEquals("a premium-only feature spends no free use", 5, PremiumHelper.getRemainingTrialUse(activity, "instant search"));

        answers.clear();
        // Each ordinary call spends one use: the first leaves 4, the fifth leaves 0, and both
        // feature names read the same count each time.
        for (int left = 4; left >= 0; left--) {
            PremiumHelper.askForUpgrade(false, activity, false, listener);
            assertEquals(left, PremiumHelper.getRemainingTrialUse(activity, "instant practice"));
            assertEquals("practice and search share the free uses", left, PremiumHelper.getRemainingTrialUse(activity, "instant search"));
        }
        assertEquals("[yes, yes, yes, yes, yes]", answers.toString());

        // The rejected dialog is still the latest one. Comparing against it proves that the sixth
        // call opened a new offer.
        Dialog before = ShadowDialog.getLatestDialog();
        PremiumHelper.askForUpgrade(false, activity, false, listener);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        answerOffer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("[yes, yes, yes, yes, yes, no]", answers.toString());
        assertEquals(ActivityPremium.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
