/* Stand-in for the ads SDK's interstitial: it loads as the banner does, with no ad served, and is never shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private final AdView adView;

    public InterstitialAd(Context context) {
        adView = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        adView.setAdListener(adListener);
    }

    public void loadAd(AdRequest request) {
        adView.loadAd(request);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
