package com.talmeza.sentencemaster.sm.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The premium state of the user. Only BillingManager sets it, from the purchases the store
 * reports; lifetime and subscription purchases are remembered across launches, package access
 * lasts for the running process. Nothing else (no setting, dev switch or date) grants premium.
 */
public class BillingManagerHelper {
    private static final String PREF_KEY_PREMIUM_LIFETIME = "pref key premium lifetime purchased";
    private static final String PREF_KEY_PREMIUM_SUBSCRIPTION = "pref key premium subscription purchased";
    private static final String PREF_KEY_APPLY_CHARGE_FROM_SKU_DECLARATION_EXIST = "pref key apply charge from sku declaration exist";

    /**
     * Held only in memory, so package access is lost when the process ends until the store's
     * purchases set it again.
     */
    private static boolean packageAccess;

    /**
     * Either remembered purchase is enough. Both flags are only ever set to true in this class and
     * nothing here clears them.
     */
    public static boolean isPremium(Context context) {
        return SharedPreferencesUtils.getBoolean(context, PREF_KEY_PREMIUM_LIFETIME, false)
                || SharedPreferencesUtils.getBoolean(context, PREF_KEY_PREMIUM_SUBSCRIPTION, false);
    }

    /**
     * The developer's free grant ("pref key free premium") is not honoured, so this is the paid
     * premium state.
     */
    public static boolean isFreePremiumOrPaidPremium(Context context) {
        return isPremium(context);
    }

    public static boolean isPackageAccess() {
        return packageAccess;
    }

    /**
     * The product ids of one kind: BillingClient.SkuType.SUBS or BillingClient.SkuType.INAPP.
     */
    public static List<String> getSkuStrings(String skuType) {
        if (BillingClient.SkuType.SUBS.equals(skuType)) {
            // A new list on every call, so a caller may change it without affecting what the next
            // call returns.
            return new ArrayList<>(Arrays.asList("premium_subscription", "premium_subscription_discount"));
        }
        if (BillingClient.SkuType.INAPP.equals(skuType)) {
            return new ArrayList<>(Arrays.asList("premium", "premium_discount", "package_access"));
        }
        // Any other type, null included, gets an empty list.
        return new ArrayList<>();
    }

    /**
     * Records whether the store declares products for this app (whether charging applies).
     */
    public static void setApplyChargeFromSkuDeclarationExist(Context context, boolean exist) {
        SharedPreferencesUtils.setBoolean(context, PREF_KEY_APPLY_CHARGE_FROM_SKU_DECLARATION_EXIST, exist);
    }

    public static void setIsPremiumLifetime(Context context) {
        SharedPreferencesUtils.setBoolean(context, PREF_KEY_PREMIUM_LIFETIME, true);
    }

    public static void setIsPremiumSubscription(Context context) {
        SharedPreferencesUtils.setBoolean(context, PREF_KEY_PREMIUM_SUBSCRIPTION, true);
    }

    public static void setIsPackageAccess() {
        packageAccess = true;
    }
}
