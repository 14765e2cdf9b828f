// Stand-in for Google Mobile Ads' MobileAds: set-up entry point of the (absent) ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        // No ad network to start: ads requested later simply never load.
        Log.d("MobileAds", "Ads are not served in this build (" + applicationCode + ")");
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
