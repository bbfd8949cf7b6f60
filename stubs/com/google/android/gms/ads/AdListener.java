// Stand-in for the Google Mobile Ads SDK: the callbacks HomeActivity overrides; nothing calls them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
