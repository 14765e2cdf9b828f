/*
 * Drives the help pages the way a user reaches them: the settings screen is built inside
 * ActivityFragmentContainer, its help row is tapped, and the intent it starts is used to build
 * ActivityHelpContent. The single test then pages backwards and forwards across both ends, checks
 * the page counter, title and which of the image, translate and contact views are shown, and
 * follows the mail, share and back actions. The page count comes from FAQHelper, so the counter
 * checks hold for any number of pages.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.FAQHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The help pages as the settings screen opens them (FAQHelper.createFAQIntent): paging both ways
 * with wrap-around, translate and contact.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityHelpContentTest {

    /**
     * Reads the text of a TextView by id, cast without a check, so an id that is not a TextView
     * fails with a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void helpPagesWrapAroundAndOfferTranslateAndContact() {
        // The two extras select the settings fragment and its title inside the generic container
        // activity.
        Activity settings = Robolectric.buildActivity(ActivityFragmentContainer.class, new Intent()
                .putExtra("intent extra fragment name", "FragmentSetting")
                .putExtra("intent extra app tittle", "SETTING")).setup().get();
        settings.findViewById(R.id.tvHelp).performClick();
        // Takes the intent the help row started instead of building one, so the test follows any
        // change to how settings opens help.
        Intent help = shadowOf(settings).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ActivityHelpContent.class, help).setup().get();

        // With, say, 12 pages the counter runs from "1/12" to "12/12", and the wrap checks below
        // expect exactly those ends.
        int total = FAQHelper.getTotalPage(activity);
        assertEquals("Change theme color", text(activity, R.id.tv));
        assertEquals("1/" + total, text(activity, R.id.tvIdexPage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.circleImv).getVisibility());

        // Back from the first page wraps to the last one, the contact page without an image.
        activity.findViewById(R.id.btnLast).performClick();
        assertEquals(total + "/" + total, text(activity, R.id.tvIdexPage));
        assertEquals(activity.getString(R.string.titleCanNotFind), text(activity, R.id.tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnContact).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.icTranslate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.circleImv).getVisibility());
        activity.findViewById(R.id.btnContact).performClick();
        // The contact button must start a SENDTO intent whose data is a bare "mailto:" URI.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());

        // Next from the last page wraps to the first, then moves on; each page shows its image.
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("1/" + total, text(activity, R.id.tvIdexPage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.circleImv).getVisibility());
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("2/" + total, text(activity, R.id.tvIdexPage));
        assertEquals("Bookmark", text(activity, R.id.tv));
        assertEquals(View.GONE, activity.findViewById(R.id.btnContact).getVisibility());

        activity.findViewById(R.id.icTranslate).performClick();
        Intent translate = shadowOf(activity).getNextStartedActivity();
        // The translate action may start a chooser wrapping the share intent or the share intent
        // itself; unwrapping EXTRA_INTENT lets both pass.
        Intent sent = Intent.ACTION_CHOOSER.equals(translate.getAction())
                ? (Intent) translate.getParcelableExtra(Intent.EXTRA_INTENT) : translate;
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text is the page title, a newline, then the body, as "Bookmark\nYou can tap
        // this icon…" for page 2.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Bookmark\nYou can tap this icon"));

        activity.findViewById(R.id.iconBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
