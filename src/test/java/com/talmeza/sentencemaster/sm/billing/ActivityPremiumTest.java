/*
 * Exercises the premium screen over the test BillingClient, whose products and purchases are
 * seeded per test and cleared after each one. The screen is reached either directly or as a user
 * would: the home screen is started, the loop waits for its "sentences" fragment, the locked
 * progress tab is tapped, and the upgrade offer is accepted. Checks cover the missing-products
 * notice, the price labels, a buy flow the store refuses as seen in the logs, and the premium
 * state that unlocks the tab and turns off interstitials.
 */
package com.talmeza.sentencemaster.sm.billing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityMain;
import com.talmeza.sentencemaster.sm.helper.AdUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityPremiumTest {

    @After
    public void clearStore() {
        // The fake store is static, so seeded products and purchases would otherwise leak into
        // later tests.
        BillingClient.clearForTests();
    }

    static void addProduct(String sku, String type, String price, String title) throws Exception {
        // Builds SkuDetails from JSON with the given id, type, price and title and a fixed
        // description "D".
        BillingClient.addProductForTests(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + type
                + "\",\"price\":\"" + price + "\",\"title\":\"" + title + "\",\"description\":\"D\"}"));
    }

    private static ActivityMain startMain() throws InterruptedException {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // the tabs are set up once the sentences are loaded
        for (int i = 0; i < 600 && main.getSupportFragmentManager().findFragmentByTag("sentences") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return main;
    }

    /** Taps the progress tab of the home screen, takes the upgrade offer and opens the screen it starts. */
    private static ActivityPremium openPremiumFromTab3(ActivityMain main) {
        // Without known premium status the progress tab shows the upgrade offer instead of
        // opening.
        main.findViewById(R.id.bottomTab3).performClick();
        ShadowLooper.idleMainLooper();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue("tab 3 offers the upgrade", offer.isShowing());
        ((AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The premium screen is built from the intent main actually started, so any extras it
        // carries are kept.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPremium.class.getName(), next.getComponent().getClassName());
        ActivityPremium premium = Robolectric.buildActivity(ActivityPremium.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return premium;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutProductsThePremiumScreenAsksToCheckTheConnection() throws Exception {
        ActivityMain main = startMain();
        ActivityPremium premium = openPremiumFromTab3(main);

        assertEquals(View.VISIBLE, premium.findViewById(R.id.tvCheckConnection).getVisibility());
        // With no products in the store the screen asks to check the connection, and a buy tap
        // only shows a toast.
        assertTrue(text(premium, R.id.tvCheckConnection).startsWith("Check your connection"));
        premium.findViewById(R.id.acPre_ll_goPremiumSeries1_option2).performClick();
        assertEquals("Let's check your connection", ShadowToast.getTextOfLatestToast());
        assertFalse(BillingManagerHelper.isPremium(premium));
        // The progress fragment is never added while premium is off.
        assertNull("tab 3 stays locked", main.getSupportFragmentManager().findFragmentByTag("progress"));
    }

    @Test
    public void productsShowTheirPricesAndATapStartsABuyFlowTheStoreRefuses() throws Exception {
        addProduct("premium_subscription", "subs", "$2.99", "Monthly");
        addProduct("premium", "inapp", "$19.99", "Lifetime");
        // Built directly, without the home screen, since only the product prices matter here.
        ActivityPremium premium = Robolectric.buildActivity(ActivityPremium.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, premium.findViewById(R.id.tvCheckConnection).getVisibility());
        // The subscription price fills the first label and the one-time product the second.
        assertEquals("$2.99", text(premium, R.id.tvPrice1));
        assertEquals("$19.99", text(premium, R.id.tvPrice2));

        premium.findViewById(R.id.acPre_ll_goPremiumSeries1_option2).performClick();
        ShadowLooper.idleMainLooper();
        // Option 2 starts a buy flow for "premium", seen in the BillingClient log; the store's
        // refusal is logged by BillingManager.
        assertTrue(logged("BillingClient", "\"productId\":\"premium\""));
        assertTrue("the store refused it", logged("BillingManager", "user cancelled the purchase flow"));
        assertFalse(BillingManagerHelper.isPremium(premium));
        assertEquals(View.VISIBLE, premium.findViewById(R.id.view_upgradeButtons).getVisibility());
    }

    static boolean logged(String tag, String part) {
        // Returns true at the first log message for the tag containing part, false if none does.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aPurchaseTheStoreReportsUnlocksTab3AndEndsInterstitials() throws Exception {
        // The purchase is in the store before the home screen starts.
        BillingClient.addPurchaseForTests(BillingClient.SkuType.SUBS,
                new Purchase("{\"productId\":\"premium_subscription\",\"orderId\":\"o1\",\"purchaseToken\":\"t1\"}", "sig"));
        ActivityMain main = startMain();
        // Home still shows ads at this point, before the premium screen is opened.
        assertTrue("ads for a user without premium", AdUtils.isShowAd(main));

        ActivityPremium premium = openPremiumFromTab3(main);
        // The premium screen finds the purchase, shows the premium label and hides the upgrade
        // buttons.
        assertEquals(View.VISIBLE, premium.findViewById(R.id.tvPremium).getVisibility());
        assertTrue(text(premium, R.id.tvPremium).startsWith("PREMIUM VERSION"));
        assertEquals(View.GONE, premium.findViewById(R.id.view_upgradeButtons).getVisibility());
        premium.finish();

        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.bottomTab3).performClick();
        ShadowLooper.idleMainLooper();
        // No new dialog means the tab opened without an offer; the progress fragment is now
        // visible.
        assertSame("no offer", before, ShadowDialog.getLatestDialog());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("progress").isVisible());
        assertFalse("no interstitials for a premium user", AdUtils.isShowAd(main));
    }
}
