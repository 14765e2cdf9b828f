/*
 * Records two practice totals and five listening totals for today, then checks that
 * ActivityProgress shows the practice total first, switches between the two totals with its tab
 * views, lists one row, and closes on back.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.ProgressHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityProgressTest {

    @Test
    public void showsThePracticeTotalAndTheListeningTotalOnItsTab() {
        Context context = RuntimeEnvironment.getApplication();
        // Both loops add to today's date, so each kind gets a single day total: 2 for practice and
        // 5 for listening.
        for (int i = 0; i < 2; i++) ProgressHelper.addTotal(context, true, Calendar.getInstance(), ProgressHelper.PRACTICE);
        for (int i = 0; i < 5; i++) ProgressHelper.addTotal(context, true, Calendar.getInstance(), ProgressHelper.LISTEN);

        ActivityProgress activity = Robolectric.buildActivity(ActivityProgress.class).setup().get();
        TextView total = activity.findViewById(R.id.tv);
        assertEquals("2", total.getText().toString());
        // The list has one row for these records.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The second tab shows the listening total of 5; the first tab brings back the practice
        // total of 2, in the same TextView.
        activity.findViewById(R.id.tvShowChart2).performClick();
        assertEquals("5", total.getText().toString());
        activity.findViewById(R.id.tvShowChart).performClick();
        assertEquals("2", total.getText().toString());

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
