// Stand-in for Google Mobile Ads' AdListener: callbacks of an ad; subclasses override the ones they need.
// In this build no ad ever loads, so none of them is called.
package com.google.android.gms.ads;

public class AdListener {
    /** Called when a shown ad is closed (never, here: no ad is shown). Does nothing unless overridden. */
    public void onAdClosed() {
    }
}
