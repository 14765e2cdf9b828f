// Stand-in for Google Mobile Ads' AdView (banner): a View that never receives an ad, so it stays empty and takes no height.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * A plain View here; the library's AdView is a ViewGroup.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // No ad network here: the request ends without an ad and the banner stays empty.
        Log.d("AdView", "No ad for " + adRequest);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Nothing to show: as wide as allowed, no height.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }
}
