// Stand-in for Google Mobile Ads' RewardedVideoAdListener: told that a rewarded video did not load (no ad is served here).
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdFailedToLoad(int errorCode);
}
