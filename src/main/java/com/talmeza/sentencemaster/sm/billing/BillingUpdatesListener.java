package com.talmeza.sentencemaster.sm.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * What BillingManager reports to the screen that created it.
 */
public interface BillingUpdatesListener {
    void onBillingClientSetupFinished();

    /**
     * The counterpart of onBillingClientSetupFinished, for when the store connection could not be
     * set up.
     */
    void onBillingClientSetupUnSuccess();

    void onConsumeFinished(String token, int result);

    void onPurchasesUpdated(List<Purchase> purchases);

    /**
     * Called with every product the store has described so far (subscriptions and one-time
     * products together).
     */
    void actionOnGetSkuDetails(ArrayList<SkuDetails> skuDetails);
}
