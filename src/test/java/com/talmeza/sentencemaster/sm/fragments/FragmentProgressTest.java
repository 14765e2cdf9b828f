package com.talmeza.sentencemaster.sm.fragments;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityMain;
import com.talmeza.sentencemaster.sm.activities.ActivityMainTest;
import com.talmeza.sentencemaster.sm.billing.ActivityPremium;
import com.talmeza.sentencemaster.sm.billing.BillingManagerHelper;
import com.talmeza.sentencemaster.sm.helper.DateTimeFormatUtils;
import com.talmeza.sentencemaster.sm.helper.ProgressHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentProgressTest {

    @After
    public void tearDown() {
        BillingClient.clearForTests();
    }

    private static Calendar daysAgo(int days) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -days);
        return cal;
    }

    /** The last labelled x of the chart: the newest day it plots. */
    private static String newestChartLabel(CombinedChart chart) {
        String last = "";
        for (int x = 0; x < 20; x++) {
            String label = chart.getXAxis().getFormattedLabel(x);
            if (!label.isEmpty()) last = label;
        }
        return last;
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

        // The store reports the purchase when the premium screen opens.
        BillingClient.addPurchaseForTests(BillingClient.SkuType.INAPP,
                new Purchase("{\"productId\":\"premium\",\"orderId\":\"o1\",\"purchaseToken\":\"t1\"}", "sig"));
        Robolectric.buildActivity(ActivityPremium.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(BillingManagerHelper.isPremium(context));

        ActivityMain main = ActivityMainTest.startHome();
        main.findViewById(R.id.bottomTab3).performClick();
        ShadowLooper.idleMainLooper();
        FragmentProgress progress = (FragmentProgress) main.getSupportFragmentManager().findFragmentByTag("progress");
        assertTrue(progress.isVisible());

        android.view.View layout = progress.getView();
        assertEquals("15", ((TextView) layout.findViewById(R.id.tv)).getText().toString());
        assertEquals("2", ((TextView) layout.findViewById(R.id.tv2)).getText().toString());
        // The chart plots the ten newest days, ending today.
        assertEquals(DateTimeFormatUtils.formatTime(new Date()), newestChartLabel(layout.findViewById(R.id.chart1)));
        RecyclerView days = layout.findViewById(R.id.recyclerView);
        assertEquals(12, days.getAdapter().getItemCount());
        layout.measure(0, 0);
        layout.layout(0, 0, 1080, 1920);
        TextView today = days.getChildAt(0).findViewById(R.id.tvProgressDayText);
        assertEquals("Correct: 3  Mistake: 1\nListening: 2", today.getText().toString());
    }
}
