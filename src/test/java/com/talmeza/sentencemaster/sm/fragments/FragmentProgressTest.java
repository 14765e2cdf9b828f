/*
 * Checks the progress tab of a premium user. Practice and listening totals are recorded through
 * ProgressHelper before the tab opens. openProgressTab queues a purchase on the test
 * BillingClient, opens the premium screen so it is reported, then taps the Progress tab at home.
 * The tests then check the totals, the newest chart label, the list of days, the switch between
 * simulation data and real progress, and the goal statistics. tearDown clears the queued purchases
 * so each test starts without them.
 */
package com.talmeza.sentencemaster.sm.fragments;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.appizona.yehiahd.fastsave.FastSave;
import com.github.mikephil.charting.charts.CombinedChart;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityMain;
import com.talmeza.sentencemaster.sm.activities.ActivityMainTest;
import com.talmeza.sentencemaster.sm.billing.ActivityPremium;
import com.talmeza.sentencemaster.sm.billing.BillingManagerHelper;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.DateTimeFormatUtils;
import com.talmeza.sentencemaster.sm.helper.ProgressHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.TargetHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentProgressTest {

    @After
    public void tearDown() {
        // Purchases queued with addPurchaseForTests persist otherwise; clearing them keeps each
        // test's premium state its own.
        BillingClient.clearForTests();
    }

    private static Calendar daysAgo(int days) {
        // Calendar.add rolls across month and year ends, so daysAgo(1) is always yesterday at the
        // current time of day.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -days);
        return cal;
    }

    /** The last labelled x of the chart: the newest day it plots. */
    private static String newestChartLabel(CombinedChart chart) {
        // Stays "" when the chart labels none of the first twenty x values.
        String last = "";
        // Only x from 0 to 19 is scanned; ten plotted days fit well inside, and the last non-empty
        // label is the newest day.
        for (int x = 0; x < 20; x++) {
            String label = chart.getXAxis().getFormattedLabel(x);
            if (!label.isEmpty()) last = label;
        }
        return last;
    }

    /** A premium user (the store reports the purchase when the premium screen opens) taps Progress at home. */
    private static FragmentProgress openProgressTab() throws Exception {
        // The purchase must be queued before the premium screen is built, since that is when it is
        // reported; isPremium then confirms the user is premium.
        BillingClient.addPurchaseForTests(BillingClient.SkuType.INAPP,
                new Purchase("{\"productId\":\"premium\",\"orderId\":\"o1\",\"purchaseToken\":\"t1\"}", "sig"));
        Robolectric.buildActivity(ActivityPremium.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(BillingManagerHelper.isPremium(RuntimeEnvironment.getApplication()));

        ActivityMain main = ActivityMainTest.startHome();
        // The third bottom tab shows the fragment tagged "progress".
        main.findViewById(R.id.bottomTab3).performClick();
        ShadowLooper.idleMainLooper();
        FragmentProgress progress = (FragmentProgress) main.getSupportFragmentManager().findFragmentByTag("progress");
        assertTrue(progress.isVisible());
        return progress;
    }

    private static void chartMenu(android.view.View layout, String title) {
        layout.findViewById(R.id.btnSettingChart).performClick();
        // The popup item is chosen by its title, so these strings must match the menu texts.
        ActivityMainTest.pickPopupItem(title);
    }

    @Test
    public void progressTabOfAPremiumUserShowsTodaysCountsInChartListAndTotals() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Practice on eleven earlier days, then today 3 right, 1 wrong and 2 listens.
        for (int day = 11; day >= 1; day--) {
            ProgressHelper.addTotal(context, true, daysAgo(day), ProgressHelper.PRACTICE);
        }
        for (int i = 0; i < 3; i++) ProgressHelper.addTotal(context, true, Calendar.getInstance(), ProgressHelper.PRACTICE);
        ProgressHelper.addTotal(context, false, Calendar.getInstance(), ProgressHelper.PRACTICE);
        for (int i = 0; i < 2; i++) ProgressHelper.addTotal(context, true, Calendar.getInstance(), ProgressHelper.LISTEN);

        android.view.View layout = openProgressTab().getView();
        // The practice total counts right and wrong answers alike: 11 earlier + 3 correct + 1
        // wrong = 15; the 2 listens go to the second total.
        assertEquals("15", ((TextView) layout.findViewById(R.id.tv)).getText().toString());
        assertEquals("2", ((TextView) layout.findViewById(R.id.tv2)).getText().toString());
        // The chart plots the ten newest days, ending today.
        assertEquals(DateTimeFormatUtils.formatTime(new Date()), newestChartLabel(layout.findViewById(R.id.chart1)));
        RecyclerView days = layout.findViewById(R.id.recyclerView);
        // Twelve rows: the eleven earlier days plus today.
        assertEquals(12, days.getAdapter().getItemCount());
        // Measuring and laying out the tab makes the RecyclerView create its rows, so
        // getChildAt(0) exists; the first row is today.
        layout.measure(0, 0);
        layout.layout(0, 0, 1080, 1920);
        TextView today = days.getChildAt(0).findViewById(R.id.tvProgressDayText);
        // Today's row joins its counts: 3 correct, 1 wrong and 2 listens.
        assertEquals("Correct: 3  Mistake: 1\nListening: 2", today.getText().toString());
    }

    @Test
    public void simulationDataReplacesTheRealDaysAndGoalStatisticsShowOnceTargetsAreSet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A single correct practice today, so the real view has one day with a total of 1.
        ProgressHelper.addTotal(context, true, Calendar.getInstance(), ProgressHelper.PRACTICE);
        android.view.View layout = openProgressTab().getView();
        // With no goal set, the statistics block is hidden.
        assertEquals(android.view.View.GONE, layout.findViewById(R.id.view_statistic).getVisibility());

        RecyclerView days = layout.findViewById(R.id.recyclerView);
        chartMenu(layout, "Show simulation data");
        // The simulation shows ten days, still ending with today's label.
        assertEquals(10, days.getAdapter().getItemCount());
        assertEquals(DateTimeFormatUtils.formatTime(new Date()), newestChartLabel(layout.findViewById(R.id.chart1)));
        chartMenu(layout, "Show real progress");
        // Switching back restores the one real day and its total.
        assertEquals(1, days.getAdapter().getItemCount());
        assertEquals("1", ((TextView) layout.findViewById(R.id.tv)).getText().toString());

        // A goal with one target: sentences by the targets they passed.
        SharedPreferencesUtils.setBoolean(context, "pref key set goal", true);
        TargetHelper.TargetObject target = new TargetHelper.TargetObject();
        target.setTargetFinishLabel("learned");
        target.listeningTargetVal = 1;
        target.practiseTargetVal = 1;
        target.listeningTargetEnable = true;
        target.practiseTargetEnable = true;
        // The target list is stored through FastSave under KEY_TARGETS; choosing "Show real
        // progress" again reloads the tab so it reads the goal.
        FastSave.getInstance().saveObjectsList(TargetHelper.KEY_TARGETS, Collections.singletonList(target));
        chartMenu(layout, "Show real progress");
        assertEquals(android.view.View.VISIBLE, layout.findViewById(R.id.view_statistic).getVisibility());
        LinearLayout statistic = layout.findViewById(R.id.progressCcntainer);
        // The statistic rows are built asynchronously, so the test waits for two: the starting
        // label plus one per target.
        ActivityMainTest.waitFor(() -> statistic.getChildCount() == 2);
        assertTrue(((TextView) statistic.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString()
                .startsWith("New: " + ContentHelper.sentences.length + " sentences"));
        assertTrue(((TextView) statistic.getChildAt(1).findViewById(R.id.tvStatus)).getText().toString().startsWith("Learned: 0 sentences"));
    }
}
