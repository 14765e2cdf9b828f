/*
 * Helpers for ads through Google Mobile Ads: banner, interstitial and rewarded video loading.
 * isShowAd returns false in the "disable ads" dev mode or for premium users, and iniBannerAd hides
 * its view in that case. A preference stores a test-or-real ad id flag that
 * switchUsingRealOrTestId inverts. getAdStep returns a per-series step count.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.billing.BillingManagerHelper;

public class AdUtils {
    /**
     * Step value that getAdStep returns for every series except SERIES_4_DP.
     */
    public static final int INTER_AD_LIMITED_STEP = 2;
    private static String TAG = AdUtils.class.getSimpleName();
    private static final String PREF_KEY_USE_TEST_OR_AD_ID = "pref key use test or real ad id";
    private static final boolean APPLY_BILLING = true;
    private static final boolean SHOW_AD = true;

    /**
     * SERIES_4_DP gives 5; any other series code gives 2.
     */
    public static int getAdStep(Context context) {
        switch (MultiAppManager.defineSeriesCode(context)){
            case MultiAppManager.SERIES_4_DP:{
                return 5;
            }
            default:{
                return INTER_AD_LIMITED_STEP;
            }
        }
    }



    /**
     * Package-private. Hides adView when isShowAd is false, so the banner takes no space;
     * otherwise it initializes the SDK and loads one request. Exceptions from init or load are
     * printed and swallowed, which leaves the view without an ad.
     */
    static void iniBannerAd(String bannerAdUnitID, final Context context, AdView adView) {
        if (!isShowAd(context)) {
            adView.setVisibility(View.GONE);
            return;
        }
        try {
            MobileAds.initialize(context, bannerAdUnitID);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static InterstitialAd iniInterstitialAd(Context context, String interstitialAdUnitID, AdListener adListener) {
        // Uses the test unit id from resources when isShowTestInsteadOfRealAd says so, otherwise
        // the given id.
        String realAdId = isShowTestInsteadOfRealAd(context) ? context.getResources().getString(R.string.interstitial_ad_unit_test_id) : interstitialAdUnitID;
        InterstitialAd mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(realAdId);
        mInterstitialAd.setAdListener(adListener);
        // A newly built InterstitialAd is neither loading nor loaded, so this starts one load. The
        // listener is attached first so it receives that load's callbacks. The caller keeps the
        // returned instance to show it later.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
        return mInterstitialAd;
    }

    /**
     * Initializes the SDK with the given id, attaches the listener to the rewarded-video instance
     * from MobileAds and starts a load with that same id; the caller shows the returned instance.
     */
    public static RewardedVideoAd iniRewardAd(String rewardAdUnitID, Context context, RewardedVideoAdListener rewardedVideoAdListener) {
        MobileAds.initialize(context, rewardAdUnitID);
        RewardedVideoAd rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);
        rewardedVideoAd.loadAd(rewardAdUnitID,
                new AdRequest.Builder().build());
        return rewardedVideoAd;
    }

    /**
     * Premium users and the dev mode "disable ads" switch get no ads.
     */
    public static boolean isShowAd(Context context) {
        // The dev-mode switch is checked before premium status; SHOW_AD decides the result only
        // when neither check applies.
        if (DevModeHelper.isOnOtherMode(context, "disable ads")) {
            return false;
        }
        if (BillingManagerHelper.isPremium(context)) {
            return false;
        }
        return SHOW_AD;
    }

    public static boolean isShowTestInsteadOfRealAd(Context context) {
        SharedPreferencesUtils.getBoolean(context, PREF_KEY_USE_TEST_OR_AD_ID, false);
        return false;
    }

    /**
     * Inverts the stored flag and toasts the new state: a stored false becomes true and the toast
     * reads "Show real ad".
     */
    public static void switchUsingRealOrTestId(Context context) {
        boolean b=SharedPreferencesUtils.getBoolean(context, PREF_KEY_USE_TEST_OR_AD_ID, false);
        SharedPreferencesUtils.setBoolean(context, PREF_KEY_USE_TEST_OR_AD_ID,!b);
        ToastUtil.toast(!b?"Show real ad":"Show test ad",false,context);
    }

    /**
     * Callback with a single no-argument action method.
     */
    public interface OnCloseAdListener {
        void action();
    }
}
