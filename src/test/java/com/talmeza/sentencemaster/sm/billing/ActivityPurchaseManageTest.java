/*
 * Robolectric tests of the purchase-management screen. Products are registered through
 * ActivityPremiumTest.addProduct and purchases through BillingClient.addPurchaseForTests before
 * open() builds the screen. The assertions then read the row texts, the visibilities, the logged
 * lines and BillingManagerHelper.isPremium. clearStore runs after every test, so each test starts
 * from an empty billing store.
 */
package com.talmeza.sentencemaster.sm.billing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.talmeza.sentencemaster.sm.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityPurchaseManageTest {

    @After
    public void clearStore() {
        // The store is filled through static calls, so it would otherwise carry one test's
        // products and purchases into the next, and the empty-list test would see them.
        BillingClient.clearForTests();
    }

    private static ActivityPurchaseManage open() {
        ActivityPurchaseManage activity = Robolectric.buildActivity(ActivityPurchaseManage.class).setup().get();
        // Lets work posted to the main thread finish, such as answers coming back from the billing
        // client, before the list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Under Robolectric a RecyclerView creates no child rows until it is measured and laid
        // out. Without this step getChildCount is 0 and getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return activity;
    }

    /**
     * The row is a child index of the laid-out list, so only rows inside the 480x800 area can be
     * read; the view found by the id must be a TextView.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void withoutProductsTheListAsksToCheckTheConnection() {
        ActivityPurchaseManage activity = open();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_connection_view).getVisibility());
        assertEquals("Check your connection", ((TextView) activity.findViewById(R.id.check_connection_view)).getText().toString());
    }

    @Test
    public void productsAreListedWithPricesAndOnlyAReportedPurchaseIsOwned() throws Exception {
        // The row shows only the part of the title before the parenthesis, trailing space kept:
        // "Monthly (Sentence Master)" is read back as "Monthly ".
        ActivityPremiumTest.addProduct("premium_subscription", "subs", "$2.99", "Monthly (Sentence Master)");
        ActivityPremiumTest.addProduct("premium", "inapp", "$19.99", "Lifetime (Sentence Master)");
        ActivityPurchaseManage activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, activity.findViewById(R.id.check_connection_view).getVisibility());
        assertEquals(2, list.getChildCount());
        assertEquals("Monthly ", rowText(list, 0, R.id.tv1));
        assertEquals("$2.99", rowText(list, 0, R.id.tvBuy));
        assertEquals("Lifetime ", rowText(list, 1, R.id.tv1));
        assertEquals("$19.99", rowText(list, 1, R.id.tvBuy));

        // Buying row 1 must send productId "premium" to the billing client. The test store answers
        // that the user cancelled, so the user stays unpaid.
        list.getChildAt(1).findViewById(R.id.tvBuy).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ActivityPremiumTest.logged("BillingClient", "\"productId\":\"premium\""));
        assertTrue("the store refused it", ActivityPremiumTest.logged("BillingManager", "user cancelled the purchase flow"));
        assertFalse(BillingManagerHelper.isPremium(activity));

        // the hidden developer switch gives no premium
        for (int i = 0; i < 10; i++) {
            activity.findViewById(R.id.textView).performClick();
        }
        activity.findViewById(R.id.tvFreePremium).performClick();
        assertFalse(BillingManagerHelper.isPremium(activity));

        // A purchase the store now reports as owned. Reopening the screen builds a new activity
        // that reads it.
        BillingClient.addPurchaseForTests(BillingClient.SkuType.INAPP,
                new Purchase("{\"productId\":\"premium\",\"orderId\":\"o1\",\"purchaseToken\":\"t1\"}", "sig"));
        activity = open();
        list = activity.findViewById(R.id.recyclerView);
        assertTrue(BillingManagerHelper.isPremium(activity));
        // Only the owned row shows the check mark and hides its price button; the subscription row
        // keeps both as before.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.icCheck).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.icCheck).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.tvBuy).getVisibility());
    }
}
