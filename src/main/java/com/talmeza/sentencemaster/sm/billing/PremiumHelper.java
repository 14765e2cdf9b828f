package com.talmeza.sentencemaster.sm.billing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.talmeza.sentencemaster.sm.helper.DialogUtils;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;

/**
 * The gate in front of the premium features. A premium user (BillingManagerHelper.isPremium) is
 * always let through. The instant panel's features ("instant practice", "instant search") come
 * with a few free uses, which they share; every other gated feature is for premium users only.
 * Without premium or a free use left, the user is offered the premium screen.
 */
public class PremiumHelper {
    private static final String FEATURE_INSTANT_PRACTICE = "instant practice";
    private static final String FEATURE_INSTANT_SEARCH = "instant search";

    private static final int TRIAL_USES = 5;
    private static final String PREF_KEY_INSTANT_TRIAL_USES_LEFT = "pref key instant trial uses left";
    private static final String PREF_KEY_UPGRADE_OFFER_DECLINED = "pref key upgrade offer declined";

    public interface PremiumHelperListener {
        /**
         * true: go on with the feature (premium user, or a free use was spent). false: the user
         * went to the premium screen instead, the feature stays locked for now.
         */
        void takeAction(boolean isYes);

        /**
         * The user declined the offer to upgrade.
         */
        void actionReject();
    }

    /**
     * skipTrial: offer the upgrade without spending a free use. premiumOnly: the feature has no
     * free uses (tabs, play list, question kinds); false for the instant panel's features.
     */
    public static void askForUpgrade(boolean skipTrial, final Context context, boolean premiumOnly, final PremiumHelperListener listener) {
        // Checked first, so a premium user never spends a free use and never sees the offer.
        if (BillingManagerHelper.isPremium(context)) {
            listener.takeAction(true);
            return;
        }

        boolean trialLeft = false;
        if (!skipTrial && !premiumOnly) {
            // This is always the practice key. Both features read this one shared counter, so
            // there are 5 uses in total, not 5 each.
            int usesLeft = getRemainingTrialUse(context, FEATURE_INSTANT_PRACTICE);
            if (usesLeft > 0) {
                // The use is spent before the action runs. With 1 left this stores 0, and every
                // later call goes to the offer.
                SharedPreferencesUtils.setInt(context, PREF_KEY_INSTANT_TRIAL_USES_LEFT, usesLeft - 1);
                trialLeft = true;
            }
        }
        if (trialLeft) {
            listener.takeAction(true);
            return;
        }

        String message = premiumOnly
                ? "This feature is for premium users. Upgrade to premium to unlock it."
                : "Your free tries are used up. Upgrade to premium to keep using this feature.";
        DialogUtils.showMessageDialog(context, "Upgrade to premium", message, "Upgrade", "Not now",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(context, ActivityPremium.class);
                        // Starting an activity from a context that is not an activity needs
                        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                        // Reported after the premium screen is started, so the caller keeps the
                        // feature locked even if the user buys there.
                        listener.takeAction(false);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // Kept for good: from now on showDiscount returns true.
                        SharedPreferencesUtils.setBoolean(context, PREF_KEY_UPGRADE_OFFER_DECLINED, true);
                        listener.actionReject();
                    }
                });
    }

    /**
     * The free uses left for an instant panel feature (shared by practice and search, counting
     * down from TRIAL_USES); any other feature has none.
     */
    public static int getRemainingTrialUse(Context context, String feature) {
        if (!FEATURE_INSTANT_PRACTICE.equals(feature) && !FEATURE_INSTANT_SEARCH.equals(feature)) {
            return 0;
        }
        // With nothing stored yet, the user has all TRIAL_USES.
        return SharedPreferencesUtils.getInt(context, PREF_KEY_INSTANT_TRIAL_USES_LEFT, TRIAL_USES);
    }

    /**
     * The premium screen offers the discounted products to a user who has declined the upgrade
     * offer before.
     */
    public static boolean showDiscount(Context context) {
        return SharedPreferencesUtils.getBoolean(context, PREF_KEY_UPGRADE_OFFER_DECLINED, false);
    }
}
