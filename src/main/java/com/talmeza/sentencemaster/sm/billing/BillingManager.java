/*
 * Wraps the Play Billing client for one activity. The constructor builds the client and connects,
 * and a successful setup loads subscription and one-time product details and then the owned
 * purchases. Each request is a Runnable passed to executeServiceRequest, which runs it at once
 * when connected or otherwise starts a new connection and runs it only if that setup reports OK.
 * Purchases from queries and from the store's purchase callback both go through
 * onPurchasesUpdatedOk. It records each purchase, sets premium or package-access flags in
 * BillingManagerHelper by SKU, then forwards the list to the BillingUpdatesListener.
 */
package com.talmeza.sentencemaster.sm.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Sentinel that getBillingClientResponseCode returns until the first setup reply is stored.
     */
    private static final int BILLING_MANAGER_NOT_INITIALIZED = -1;
    /**
     * Purchases handled so far. It is cleared before each full query, but purchases from a
     * purchase flow are only appended.
     */
    public final List<Purchase> purchases = new ArrayList<>();
    /**
     * Details from both product queries are appended here and never cleared; getSkuDetail searches
     * this list.
     */
    ArrayList<SkuDetails> skuDetails = new ArrayList<>();
    private BillingClient billingClient;
    private final Activity activity;
    private final BillingUpdatesListener billingUpdatesListener;
    /**
     * Set by each setup reply and cleared on disconnect; executeServiceRequest uses it to choose
     * between running a request now or reconnecting first.
     */
    private boolean mIsServiceConnected;
    /**
     * Created on first use in actionConsumeAsync and never emptied, so a token is sent for
     * consumption at most once per manager.
     */
    private Set<String> mTokensToBeConsumed;
    /**
     * Stored only after each setup reply, as the last step of onBillingSetupFinished.
     */
    private int mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED;

    public BillingManager(Activity activity, BillingUpdatesListener billingUpdatesListener) {
        this.activity = activity;
        this.billingUpdatesListener = billingUpdatesListener;

        // setListener(this) routes purchase-flow results to onPurchasesUpdated in this class.
        billingClient = BillingClient.newBuilder(this.activity).enablePendingPurchases().setListener(this).build();
        {
            // Runs after an OK setup. Both detail queries run right away because the connection
            // flag is already true, and their replies may come back in either order.
            Runnable executeOnSuccess = new Runnable() {
                @Override
                public void run() {
                    billingUpdatesListener.onBillingClientSetupFinished();
                    actionQuerySkuDetailsAsync("subs", BillingManagerHelper.getSkuStrings(BillingClient.SkuType.SUBS), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            if (skuDetailsList != null) {
                                skuDetails.addAll(skuDetailsList);
                                billingUpdatesListener.actionOnGetSkuDetails(skuDetails);
                                // Stores whether any product details have arrived so far; with the
                                // list appended to, this becomes true once either query returns a
                                // non-empty list.
                                BillingManagerHelper.setApplyChargeFromSkuDeclarationExist(activity, skuDetails != null && !skuDetails.isEmpty());
                            }
                        }
                    });
                    actionQuerySkuDetailsAsync("inapp", BillingManagerHelper.getSkuStrings(BillingClient.SkuType.INAPP), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            if (skuDetailsList != null) {
                                skuDetails.addAll(skuDetailsList);
                                billingUpdatesListener.actionOnGetSkuDetails(skuDetails);
                                BillingManagerHelper.setApplyChargeFromSkuDeclarationExist(activity, skuDetails != null && !skuDetails.isEmpty());
                            }
                        }
                    });

                    // The purchase query starts after both detail requests. During this first
                    // setup the stored response code is still -1, because it is set only after
                    // this runnable returns.
                    actionQueryPurchases();
                }
            };

            Runnable executeOnUnSuccess = new Runnable() {
                @Override
                public void run() {
                    billingUpdatesListener.onBillingClientSetupUnSuccess();
                }
            };

            // A failed first setup runs executeOnUnSuccess, which only notifies the listener.
            startServiceConnection(executeOnSuccess, executeOnUnSuccess);
        }
    }

    /**
     * Adds the purchase to the list and maps its SKU to a stored flag. "premium_discount" sets
     * lifetime premium just as "premium" does, and both subscription SKUs set subscription
     * premium.
     */
    private void actionHandlePurchase(Context context, Purchase purchase) {
        if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
            Log.d("BillingManager", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
            return;
        }
        Log.d("BillingManager", "Got a verified purchase: " + purchase);
        purchases.add(purchase);

        // There is no default case, so any other SKU is only added to the purchases list.
        switch (purchase.getSku()) {
            case "premium_discount":
            case "premium":
                BillingManagerHelper.setIsPremiumLifetime(context);
                break;
            case "premium_subscription_discount":
            case "premium_subscription":
                BillingManagerHelper.setIsPremiumSubscription(context);
                break;
            case "package_access":
                BillingManagerHelper.setIsPackageAccess();
                break;
        }

    }

    /**
     * Wrapping the query in a Runnable sends it through the connection retry in
     * executeServiceRequest. The caller's listener gets the raw result, including a null list.
     */
    private void actionQuerySkuDetailsAsync(final String itemType, final List<String> productList, final SkuDetailsResponseListener listener) {
        Runnable queryRequest = new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(productList).setType(itemType);
                billingClient.querySkuDetailsAsync(params.build(),new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                        listener.onSkuDetailsResponse(billingResult, list);
                    }
                });
            }
        };
        executeServiceRequest(queryRequest);
    }

    /**
     * Checked before each subscription purchase query; any code other than OK is logged and counts
     * as unsupported.
     */
    private boolean areSubscriptionsSupported() {
        BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w("BillingManager", "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * On a reconnect, the request runs only if the new setup reports OK. No failure runnable is
     * passed, so when setup fails the request is dropped without notice.
     */
    private void executeServiceRequest(Runnable runnable) {
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            startServiceConnection(runnable, null);
        }
    }

    /**
     * A null list returns without notifying the listener. Each purchase is handled before the
     * listener sees the list, so the flags are already set when the UI refreshes.
     */
    private void onPurchasesUpdatedOk(List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }

        for (Purchase purchase : purchases) {
            actionHandlePurchase(activity, purchase);
        }
        billingUpdatesListener.onPurchasesUpdated(purchases);
    }

    private void onQueryPurchasesFinished(Purchase.PurchasesResult result) {
        // Have we been disposed of in the meantime? If so, or bad result code, then quit
        if (billingClient == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w("BillingManager", "Billing client was null or result code (" + result.getResponseCode()
                    + ") was bad - quitting");
            return;
        }

        Log.d("BillingManager", "Query inventory was successful.");

        // Update the UI and purchases inventory with new list of purchases
        purchases.clear();
        // Clearing just before handling makes purchases hold exactly what this query returned.
        onPurchasesUpdatedOk(result.getPurchasesList());
    }

    /**
     * The setup reply arrives asynchronously. The flag is set before the matching runnable runs,
     * but the stored response code is updated only after it.
     */
    private void startServiceConnection(final Runnable executeOnSuccess, final Runnable executeOnUnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d("BillingManager", "Setup finished. Response code: " + billingResult.getResponseCode());

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mIsServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                } else {
                    mIsServiceConnected = false;
                    if (executeOnUnSuccess != null) {
                        executeOnUnSuccess.run();
                    }
                }
                mBillingClientResponseCode = billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only the flag is cleared here; the next request through executeServiceRequest
                // starts a new connection.
                mIsServiceConnected = false;
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                onPurchasesUpdatedOk(purchases);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                // Handle an error caused by a user cancelling the purchase flow.
                Log.d("BillingManager", "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
                break;
            default:
                Log.d("BillingManager", "onPurchasesUpdated() got unknown resultCode: " + responseCode);
        }
    }

    /**
     * Clean up billing manager.
     */
    public void destroy() {
        Log.d("BillingManager", "Destroying the manager.");

        // The client is released and set to null only when it is ready; onQueryPurchasesFinished
        // checks for that null.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * No signature check is performed; every purchase is accepted.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        return true;
    }

    /**
     * Start a purchase flow
     */
    void actionInitiatePurchaseFlow(final SkuDetails skuDetails) {
        // The launch result is only logged; the purchase outcome itself arrives later through
        // onPurchasesUpdated.
        Runnable purchaseFlowRequest = new Runnable() {
            @Override
            public void run() {
                BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
                BillingResult result = billingClient.launchBillingFlow(activity, purchaseParams);

                Log.d("BillingManager", "purchasePremium responseCode: " + result.getResponseCode());
            }
        };

        executeServiceRequest(purchaseFlowRequest);
    }

    /**
     * Returns the value Billing client response code or BILLING_MANAGER_NOT_INITIALIZED if the
     * clien connection response was not received yet.
     */
    int getBillingClientResponseCode() {
        return mBillingClientResponseCode;
    }

    /**
     * Query purchases across various use cases and deliver the result in a formalized way through
     * a listener
     */
    void actionQueryPurchases() {
        // Queries in-app purchases first. When subscriptions are supported, the subscription
        // purchases are appended into the in-app result's list, so one result reaches
        // onQueryPurchasesFinished and its in-app code decides success. For example, 1 in-app and
        // 1 subscription purchase, both OK, lead to 2 purchases being handled.
        Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                Log.i("BillingManager", "Querying purchases elapsed time: " + (System.currentTimeMillis() - time)
                        + "ms");
                // If there are subscriptions supported, we add subscription rows as well
                if (areSubscriptionsSupported()) {
                    Purchase.PurchasesResult subscriptionResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    if (subscriptionResult.getPurchasesList() != null) {
                        Log.i("BillingManager", "Querying purchases and subscriptions elapsed time: "
                                + (System.currentTimeMillis() - time) + "ms");
                        Log.i("BillingManager", "Querying subscriptions result code: "
                                + subscriptionResult.getResponseCode()
                                + " res: " + subscriptionResult.getPurchasesList().size());
                    }

                    if (subscriptionResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Adds the subscriptions to the list held by the in-app result itself, so
                        // no separate list is built.
                        purchasesResult.getPurchasesList().addAll(subscriptionResult.getPurchasesList());
                    } else {
                        Log.e("BillingManager", "Got an error response trying to query subscription purchases");
                    }
                } else if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i("BillingManager", "Skipped subscription purchases query since they are not supported");
                } else {
                    Log.w("BillingManager", "actionQueryPurchases() got an error response code: "
                            + purchasesResult.getResponseCode());
                }
                // Passed on even when the subscription query failed, in which case only the in-app
                // purchases are handled.
                onQueryPurchasesFinished(purchasesResult);
            }
        };

        executeServiceRequest(queryToExecute);
    }

    /**
     * Linear search over the accumulated details; returns null when the SKU is unknown or details
     * have not arrived yet.
     */
    public SkuDetails getSkuDetail(String sku) {
        for (SkuDetails sk : skuDetails) {
            if (sk.getSku().equals(sku)) {
                return sk;
            }
        }
        return null;
    }

    public void actionConsumeAsync(final String purchaseToken) {
        // If we've already scheduled to consume this token - no action is needed
        if (mTokensToBeConsumed == null) {
            mTokensToBeConsumed = new HashSet<>();
        } else if (mTokensToBeConsumed.contains(purchaseToken)) {
            Log.i("BillingManager", "Token was already scheduled to be consumed - skipping...");
            return;
        }
        //noinspection ConstantConditions
        mTokensToBeConsumed.add(purchaseToken);

        // Generating Consume Response listener
        final ConsumeResponseListener onConsumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String consumedToken) {
                // Reports the token and raw response code; the activity treats code 0 as a
                // successful removal.
                billingUpdatesListener.onConsumeFinished(purchaseToken, billingResult.getResponseCode());
            }
        };

        // Creating a runnable from the request to use it inside our connection retry policy below
        Runnable consumeRequest = new Runnable() {
            @Override
            public void run() {
                // Consume the purchase async
                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
                billingClient.consumeAsync(consumeParams, onConsumeListener);
            }
        };

        // Goes through the same connection retry as the other requests.
        executeServiceRequest(consumeRequest);
    }
}
