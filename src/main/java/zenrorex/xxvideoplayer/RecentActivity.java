package zenrorex.xxvideoplayer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.adclient.android.sdk.view.AdClientInterstitial;

import zenrorex.xxvideoplayer.fragments.RecentFragments;

/**
 * Shows the recently played videos on its own screen;
 * RecentFragments shows the interstitial after a tap when one has loaded.
 */
public class RecentActivity extends AppCompatActivity {
    public static AdClientInterstitial interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitial = new AdClientInterstitial(this);
        interstitial.load();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecentFragments()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        interstitial.destroy();
        super.onDestroy();
    }
}
