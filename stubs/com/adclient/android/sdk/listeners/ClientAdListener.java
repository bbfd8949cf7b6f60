// Stand-in for the AdClient SDK: the callbacks HomeActivity implements; the stand-in never calls them.
package com.adclient.android.sdk.listeners;

import com.adclient.android.sdk.view.AbstractAdClientView;

public interface ClientAdListener {
    void onReceivedAd(AbstractAdClientView view);

    void onFailedToReceiveAd(AbstractAdClientView view);

    void onClickedAd(AbstractAdClientView view);

    void onLoadingAd(AbstractAdClientView view, String url);

    void onClosedAd(AbstractAdClientView view);
}
