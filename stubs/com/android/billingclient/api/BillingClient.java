// Stand-in for Google Play Billing's BillingClient: a local store that answers "unpaid".
// It holds no products and no purchases unless a test adds them through the *ForTests methods;
// a purchase flow is always refused (USER_CANCELED), so nothing is ever bought by itself.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";

        private FeatureType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            // Pending purchases need no set-up in this store: none ever happen.
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without any check, unlike the Play Billing library, whose build() throws
         * IllegalArgumentException when no listener was set or enablePendingPurchases() was not
         * called.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    // The store, shared by every client like the one Play account on a device.
    private static final List<SkuDetails> PRODUCTS = new ArrayList<>();
    private static final List<Purchase> PURCHASES = new ArrayList<>();
    private static final List<String> PURCHASE_TYPES = new ArrayList<>();

    /** Test hook: puts a product on sale (its type is the "type" of its JSON). */
    public static synchronized void addProductForTests(SkuDetails product) {
        PRODUCTS.add(product);
    }

    /** Test hook: records an owned purchase of the given BillingClient.SkuType. */
    public static synchronized void addPurchaseForTests(String skuType, Purchase purchase) {
        PURCHASES.add(purchase);
        PURCHASE_TYPES.add(skuType);
    }

    /** Test hook: empties the store again (no products, no purchases). */
    public static synchronized void clearForTests() {
        PRODUCTS.clear();
        PURCHASES.clear();
        PURCHASE_TYPES.clear();
    }

    public static Builder newBuilder(Context context) {
        // The local store needs nothing from the context.
        return new Builder();
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds with OK on a later main-thread turn and never calls
     * onBillingServiceDisconnected. The real client binds to the Play Store service, and that
     * binding can fail.
     */
    public void startConnection(final BillingClientStateListener listener) {
        // Like the real service, the answer arrives later on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        // Answers from a fixed rule in which only SUBSCRIPTIONS is supported, whereas the real
        // client asks the device's Play Store.
        return new BillingResult(FeatureType.SUBSCRIPTIONS.equals(feature)
                ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!ready) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
                }
            });
            return;
        }
        final List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (SkuDetails product : PRODUCTS) {
                if (product.getType().equals(params.getType()) && params.getSkusList().contains(product.getSku())) {
                    found.add(product);
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
            }
        });
    }

    /**
     * Shows no purchase screen and returns USER_CANCELED, while the real client opens the Play
     * purchase screen and returns OK once it is launched.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        // No payment can be made here: the flow ends as if the user backed out of it.
        Log.d("BillingClient", "No payment taken for " + params.getSkuDetails() + ": purchase flow cancelled");
        final BillingResult refused = new BillingResult(BillingResponseCode.USER_CANCELED);
        if (purchasesUpdatedListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    purchasesUpdatedListener.onPurchasesUpdated(refused, null);
                }
            });
        }
        return refused;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (int i = 0; i < PURCHASES.size(); i++) {
                if (PURCHASE_TYPES.get(i).equals(skuType)) {
                    owned.add(PURCHASES.get(i));
                }
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), owned);
    }

    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener) {
        final String token = params.getPurchaseToken();
        int code;
        if (!ready) {
            code = BillingResponseCode.SERVICE_DISCONNECTED;
        } else {
            code = BillingResponseCode.ITEM_NOT_OWNED;
            synchronized (BillingClient.class) {
                Iterator<Purchase> purchases = PURCHASES.iterator();
                Iterator<String> types = PURCHASE_TYPES.iterator();
                while (purchases.hasNext()) {
                    types.next();
                    if (purchases.next().getPurchaseToken().equals(token)) {
                        purchases.remove();
                        types.remove();
                        code = BillingResponseCode.OK;
                        break;
                    }
                }
            }
        }
        final BillingResult result = new BillingResult(code);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(result, token);
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
