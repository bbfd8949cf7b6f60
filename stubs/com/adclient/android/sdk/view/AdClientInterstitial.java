// Stand-in for the AdClient SDK: never contacts the ad server and never has an ad.
package com.adclient.android.sdk.view;

import android.content.Context;

import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.type.ParamsType;

import java.util.Map;

public class AdClientInterstitial extends AbstractAdClientView {
    public AdClientInterstitial(Context context) {
    }

    public void setConfiguration(Map<ParamsType, Object> params) {
    }

    public void addClientAdListener(ClientAdListener listener) {
    }

    public void load() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
