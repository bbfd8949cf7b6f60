package zenrorex.xxvideoplayer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.adclient.android.sdk.view.AdClientInterstitial;

import zenrorex.xxvideoplayer.fragments.VideosFragment;

/**
 * Shows every video on its own screen;
 * VideosFragment shows the interstitial after a tap when one has loaded.
 */
public class AllVideos extends AppCompatActivity {
    public static AdClientInterstitial interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitial = new AdClientInterstitial(this);
        interstitial.load();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideosFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        interstitial.destroy();
        super.onDestroy();
    }
}
