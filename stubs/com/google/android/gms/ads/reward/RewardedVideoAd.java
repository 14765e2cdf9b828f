// Stand-in for Google Mobile Ads' RewardedVideoAd: a rewarded video that never loads.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * A class here; the library's RewardedVideoAd is an interface.
 */
public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        // No ad network is reached: nothing loads and the listener is never called.
    }
}
