// Stand-in for Google Mobile Ads' AdListener: callbacks of an ad; subclasses override the ones they need.
// In this build no ad ever loads, so a load only ends in onAdFailedToLoad.
package com.google.android.gms.ads;

public class AdListener {
    /** Called when a shown ad is closed (never, here: no ad is shown). Does nothing unless overridden. */
    public void onAdClosed() {
    }

    /** Called when a load ends without an ad. Does nothing unless overridden. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
