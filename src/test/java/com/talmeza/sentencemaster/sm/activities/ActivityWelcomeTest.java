/*
 * Walks the first launch: the welcome screen forwards to onboarding, five Next taps reach the last
 * page, "Get Started" leads to theme and language dialogs, and the second choice opens
 * ActivityMain with FLAG_ACTIVITY_CLEAR_TASK. Because the saved preferences remain within the
 * test, a second launch goes straight home, and onboarding opened with the tour extra ends with
 * "Back", which only closes it.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.app.Activity;
import android.content.Intent;

import com.talmeza.sentencemaster.sm.Fixtures;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityWelcomeTest {

    /**
     * Pops the next activity the given activity started, or null if none is pending.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks row `which` of the latest list dialog, as a tap would. */
    private static void pickRow(int which) {
        // The dialog is shown from posted work, so the looper is idled before the row is picked.
        ShadowLooper.idleMainLooper();
        Fixtures.pickRow(which);
    }

    @Test
    public void firstRunClicksThroughOnboardingThemeAndLanguageToHomeThenLaterRunsGoStraightHome() {
        // Builds the launcher intent that a home-screen tap would deliver.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity welcome = Robolectric.buildActivity(ActivityWelcome.class, launcher).setup().get();
        Intent intent = next(welcome);
        assertEquals(ActivityOnBoarding.class.getName(), intent.getComponent().getClassName());

        ActivityOnBoarding onBoarding = Robolectric.buildActivity(ActivityOnBoarding.class, intent).setup().get();
        // Five Next taps, each followed by an idle so the page change runs, bring the pager to its
        // last page.
        for (int i = 0; i < 5; i++) {
            onBoarding.findViewById(com.codemybrainsout.onboarder.R.id.ivNext).performClick();
            ShadowLooper.idleMainLooper();
        }
        android.widget.TextView finish = onBoarding.findViewById(com.codemybrainsout.onboarder.R.id.btn_skip);
        assertEquals("Get Started", finish.getText().toString());
        finish.performClick();

        // Rows count from 0 while the theme is saved from 1 (default 1), so row 2 stores theme 3.
        pickRow(2); // the third theme
        assertEquals(3, SharedPreferencesUtils.getInt(onBoarding, "pref key theme", 1));
        // The theme choice alone starts nothing; the language dialog must come next.
        assertNull(next(onBoarding));
        pickRow(4); // a native language
        // The language is saved as the row position itself, so row 4 stores 4 (default 0).
        assertEquals(4, SharedPreferencesUtils.getInt(onBoarding, "pref key native language pos", 0));

        intent = next(onBoarding);
        assertEquals(ActivityMain.class.getName(), intent.getComponent().getClassName());
        // Home opens with FLAG_ACTIVITY_CLEAR_TASK set on its intent.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // A later run goes straight home.
        welcome = Robolectric.buildActivity(ActivityWelcome.class, launcher).setup().get();
        assertEquals(ActivityMain.class.getName(), next(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The tour from inside the app ends with "Back", which just closes it.
        ActivityOnBoarding tour = Robolectric.buildActivity(ActivityOnBoarding.class,
                new Intent().putExtra("pref key onboarding tour", true)).setup().get();
        for (int i = 0; i < 5; i++) {
            tour.findViewById(com.codemybrainsout.onboarder.R.id.ivNext).performClick();
            ShadowLooper.idleMainLooper();
        }
        finish = tour.findViewById(com.codemybrainsout.onboarder.R.id.btn_skip);
        assertEquals("Back", finish.getText().toString());
        finish.performClick();
        assertTrue(tour.isFinishing());
        assertNull(next(tour));
    }
}
