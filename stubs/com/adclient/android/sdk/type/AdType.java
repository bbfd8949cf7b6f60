// Stand-in for the AdClient SDK: the ad type HomeActivity asks for.
package com.adclient.android.sdk.type;

public enum AdType {
    INTERSTITIAL
}
