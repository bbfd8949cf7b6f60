// Stand-in for the AdClient SDK: the ad view type its callbacks receive.
package com.adclient.android.sdk.view;

public abstract class AbstractAdClientView {
}
