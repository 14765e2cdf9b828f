// Stand-in for Google Mobile Ads' RewardedVideoAdListener: callbacks of a rewarded video, none of which
// the app uses (no ad is served here).
package com.google.android.gms.ads.reward;

/**
 * Declares no callbacks, unlike Google's interface, which declares the rewarded-video events.
 */
public interface RewardedVideoAdListener {
}
