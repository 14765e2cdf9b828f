// Stand-in for Google Mobile Ads' InterstitialAd: a full-screen ad that never loads.
// loadAd loads nothing, isLoaded() stays false and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    /**
     * The context is ignored.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        // A load ends at once (without an ad), so nothing is ever in progress.
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    public void loadAd(AdRequest adRequest) {
        // No ad network is reached: nothing loads.
    }

    public void show() {
        Log.w("InterstitialAd", "The interstitial " + adUnitId + " has no ad loaded: nothing to show");
    }
}
