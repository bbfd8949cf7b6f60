/*
 * Hosts the home screen: a three-page ViewPager of video, folder and recent lists with a matching
 * row of tab buttons, plus shortcut icons that open separate activities. onCreate first sets up
 * and loads two interstitial ads and binds the views. It builds the pager only once both storage
 * permissions are granted, either straight away or after the permission dialog returns. Tab clicks
 * and page swipes apply the same selected and unselected styling, so the tabs follow the pager
 * either way. One interstitial is shown on shortcut clicks and reloads after each close; the other
 * is shown on back press and finishes the activity when it closes.
 */
package zenrorex.xxvideoplayer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.type.AdType;
import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdClientInterstitial;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import zenrorex.xxvideoplayer.fragments.FolderFragment;
import zenrorex.xxvideoplayer.fragments.RecentFragments;
import zenrorex.xxvideoplayer.fragments.VideosFragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class HomeActivity extends AppCompatActivity {
    /**
     * Order matters: read comes first, so grantResults[0] in onRequestPermissionsResult reports
     * the read permission.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    private static final int REQ_CODE_GALLERY_CAMERA = 124;
    FragmentPagerAdapter adapterViewPager;
    ImageView all_video, folder, recent;

    ViewPager viewPager;
    RelativeLayout rel_videos, rel_folders, rel_recent;
    TextView txt_videos, txt_folders, txt_recent;

    /**
     * Created in setUpAdClientInterstitial, shown only from onBackPressed, and paused, resumed and
     * destroyed with the activity.
     */
    public AdClientInterstitial interstitial;
    /**
     * Shown after shortcut clicks; its listener requests a new ad each time one is closed.
     */
    private InterstitialAd mInterstitialAdMob;

    public static boolean fb_home_show = false;
    private boolean flag = false;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Must run before load(), because it is what assigns interstitial; calling load first
        // would dereference null.
        setUpAdClientInterstitial();
        interstitial.load();

        // The field has to be set before loadAdmobAd, which reads it.
        mInterstitialAdMob = createAdmobInterstitial();
        loadAdmobAd();

        // Views are bound before the permission check because openFragment immediately uses
        // viewPager.
        initView();
        int writePermission = ContextCompat
                .checkSelfPermission(HomeActivity.this,
                        WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat
                .checkSelfPermission(HomeActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
        // With both permissions granted the pager is built now; otherwise it is built later from
        // onRequestPermissionsResult.
        if (writePermission == PackageManager.PERMISSION_GRANTED
                && readPermission == PackageManager.PERMISSION_GRANTED) {
            openFragment();
        } else {
            requestPermission();
        }
        all_video = findViewById(R.id.all_video);
        all_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, AllVideos.class));
                // Shows the interstitial only if one has finished loading; otherwise the click
                // just opens the new screen.
                showAdmobInterstitial();

            }
        });
        folder = findViewById(R.id.folder);
        folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, FolderActivity.class));
                showAdmobInterstitial();
            }
        });

        recent = findViewById(R.id.recent);
        recent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, RecentActivity.class));
                showAdmobInterstitial();
            }
        });


        // Each tab click selects its page and restyles all three tabs directly: the chosen tab
        // gets rounded_background_2 with colorPrimary text, the other two get
        // rounded_background_red with white text. This repeats onPageSelected, so the tabs restyle
        // even if the page listener has not been attached yet.
        rel_videos .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewPager.setCurrentItem(0);
                rel_videos.setBackgroundResource(R.drawable.rounded_background_2);
                txt_videos.setTextColor(getResources().getColor(R.color.colorPrimary));

                rel_folders.setBackgroundResource(R.drawable.rounded_background_red);
                txt_folders.setTextColor(getResources().getColor(R.color.white));

                rel_recent.setBackgroundResource(R.drawable.rounded_background_red);
                txt_recent.setTextColor(getResources().getColor(R.color.white));
            }
        });

        // Same pattern as the videos tab, for page 1 (folders).
        rel_folders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewPager.setCurrentItem(1);
                rel_folders.setBackgroundResource(R.drawable.rounded_background_2);

                txt_folders.setTextColor(getResources().getColor(R.color.colorPrimary));

                rel_videos.setBackgroundResource(R.drawable.rounded_background_red);

                rel_recent.setBackgroundResource(R.drawable.rounded_background_red);

                txt_recent.setTextColor(getResources().getColor(R.color.white));
                txt_videos.setTextColor(getResources().getColor(R.color.white));

            }
        });

        // Same pattern as the videos tab, for page 2 (recent).
        rel_recent .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewPager.setCurrentItem(2);

                rel_recent .setBackgroundResource(R.drawable.rounded_background_2);
                txt_recent.setTextColor(getResources().getColor(R.color.colorPrimary));

                rel_videos.setBackgroundResource(R.drawable.rounded_background_red);
                txt_videos.setTextColor(getResources().getColor(R.color.white));

                rel_folders.setBackgroundResource(R.drawable.rounded_background_red);
                txt_folders.setTextColor(getResources().getColor(R.color.white));

            }
        });

    }

    /**
     * Attaches a new three-page adapter and a listener that keeps the tab styling in step with
     * swipes; calling it again replaces both.
     */
    protected void openFragment() {
        adapterViewPager = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapterViewPager);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Positions map to tabs as in MyPagerAdapter.getItem: 0 videos, 1 folders, 2
                // recent; any other position leaves the styling unchanged.
                if (position == 0) {

                    rel_videos.setBackgroundResource(R.drawable.rounded_background_2);
                    txt_videos.setTextColor(getResources().getColor(R.color.colorPrimary));

                    rel_folders.setBackgroundResource(R.drawable.rounded_background_red);
                    txt_folders.setTextColor(getResources().getColor(R.color.white));

                    rel_recent.setBackgroundResource(R.drawable.rounded_background_red);
                    txt_recent.setTextColor(getResources().getColor(R.color.white));

                } else if (position == 1) {

                    rel_folders.setBackgroundResource(R.drawable.rounded_background_2);

                    txt_folders.setTextColor(getResources().getColor(R.color.colorPrimary));

                    rel_videos.setBackgroundResource(R.drawable.rounded_background_red);

                    rel_recent.setBackgroundResource(R.drawable.rounded_background_red);

                    txt_recent.setTextColor(getResources().getColor(R.color.white));
                    txt_videos.setTextColor(getResources().getColor(R.color.white));

                } else if (position == 2) {

                    rel_recent.setBackgroundResource(R.drawable.rounded_background_2);
                    txt_recent.setTextColor(getResources().getColor(R.color.colorPrimary));

                    rel_videos.setBackgroundResource(R.drawable.rounded_background_red);
                    txt_videos.setTextColor(getResources().getColor(R.color.white));

                    rel_folders.setBackgroundResource(R.drawable.rounded_background_red);
                    txt_folders.setTextColor(getResources().getColor(R.color.white));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Checks both permissions again before asking, so a grant that already exists opens the pager
     * without a dialog; otherwise it requests both with request code 1, the code
     * onRequestPermissionsResult matches.
     */
    private void requestPermission() {
        int writePermission = ContextCompat
                .checkSelfPermission(HomeActivity.this,
                        WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat
                .checkSelfPermission(HomeActivity.this,
                        READ_EXTERNAL_STORAGE);
        if (writePermission == PackageManager.PERMISSION_GRANTED
                && readPermission == PackageManager.PERMISSION_GRANTED) {
            openFragment();
        } else {
            ActivityCompat.requestPermissions(
                    HomeActivity.this, PERMISSIONS_STORAGE,
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; other codes are ignored.
        if (requestCode == 1) {

            // Only the first result decides, which is the read permission given the
            // PERMISSIONS_STORAGE order. A denial or an empty result array (a cancelled dialog)
            // leaves the pager without an adapter.
            if ((grantResults.length > 0)
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                openFragment();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A loaded ad is shown first; the activity finishes when the ad closes.
        if (interstitial != null) {
            // When no ad is ready, back falls through to the default behaviour and closes the
            // screen at once.
            if (interstitial.isAdLoaded()) {
                interstitial.show();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Binds the pager and the three tab containers and labels; must come before openFragment and
     * the tab click listeners in onCreate, which dereference these fields.
     */
    protected void initView() {
        viewPager = findViewById(R.id.viewpager);

        rel_videos = findViewById(R.id.rel_videos);
        rel_folders = findViewById(R.id.rel_folder);
        rel_recent = findViewById(R.id.rel_recent);

        txt_videos = findViewById(R.id.txt_videos);
        txt_folders = findViewById(R.id.txt_folder);
        txt_recent = findViewById(R.id.txt_recent);


    }

    /**
     * Builds the AdMob interstitial with the unit id from resources; the close callback starts the
     * next load, so a fresh ad is requested for the next shortcut click.
     */
    private InterstitialAd createAdmobInterstitial() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        return interstitialAd;
    }

    private void loadAdmobAd() {
        // Loading is asynchronous: isLoaded stays false until the request completes, which is what
        // showAdmobInterstitial checks.
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    /**
     * Creates the ad client interstitial and configures it through a ParamsType map: placement key
     * from resources, interstitial ad type, server address, blue background, centred text, refresh
     * interval 30 and a nested map of custom parameters. Its listener only logs, except
     * onClosedAd, which finishes the activity and so completes the back press begun in
     * onBackPressed.
     */
    public void setUpAdClientInterstitial() {
        interstitial = new AdClientInterstitial(HomeActivity.this);
        HashMap<ParamsType, Object> params = new HashMap<>();

        params.put(ParamsType.AD_PLACEMENT_KEY, getResources().getString(R.string.adclint_interstitial));
        params.put(ParamsType.ADTYPE, AdType.INTERSTITIAL.toString());
        params.put(ParamsType.AD_SERVER_URL, "http://appservestar.com/");
        params.put(ParamsType.VIEW_BACKGROUND, Color.parseColor("blue"));
        params.put(ParamsType.TEXT_ALIGN,"center");
        params.put(ParamsType.REFRESH_INTERVAL, 30);

        Map<Object, Object> customParams = new HashMap();
        customParams.put("param", "1234");

        params.put(ParamsType.CUSTOM, customParams);

        interstitial.setConfiguration(params);

        interstitial.addClientAdListener(new ClientAdListener() {
            public void onReceivedAd(AbstractAdClientView view) {
                Log.d("TestApp", "--> Ad received callback (interstitial).");
            }

            public void onFailedToReceiveAd(AbstractAdClientView view) {
                Log.d("TestApp", "--> Ad failed to be received callback (interstitial).");
            }

            public void onClickedAd(AbstractAdClientView view) {
                Log.d("TestApp", "--> Ad show ad screen callback (interstitial).");
            }

            // Logs whether the ad has finished loading at the moment this callback fires.
            public void onLoadingAd(AbstractAdClientView view, String url) {
                if (interstitial.isAdLoaded()) {
                    Log.d("TestApp", "--> Ad loaded (interstitial).");
                } else {
                    Log.d("TestApp", "--> Ad not loaded (interstitial).");
                }
            }

            public void onClosedAd(AbstractAdClientView view) {
                Log.d("TestApp", "--> Ad closed callback (interstitial).");
                // Closing this ad always ends the activity, since onBackPressed is the only place
                // in this class that shows it.
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a callback arriving before setUpAdClientInterstitial has run; the
        // ad is resumed after super.onResume.
        if (interstitial != null) {
            interstitial.resume();
        }
    }

    @Override
    protected void onPause() {
        // Paused before super.onPause, the reverse of the order used in onResume.
        if (interstitial != null) {
            interstitial.pause();
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Released before the activity itself is torn down.
        if (interstitial != null) {
            interstitial.destroy();
        }

        super.onDestroy();
    }

    /**
     * Static, so it holds no reference to the activity. FragmentPagerAdapter calls getItem only
     * when no fragment for that position is attached yet, so each page's fragment is created once
     * and then reused.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must match the cases in getItem and the three tabs in the activity (positions 0 to 2).
         */
        private static int NUM_ITEMS = 3;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Because getCount caps the pages at 3, the pager asks only for positions 0 to 2.
            switch (position) {
                case 0:
                    return new VideosFragment();
                case 1:
                    return new FolderFragment();
                case 2:
                    return new RecentFragments();

                default:
                    return null;
            }
        }

        // Returns the page title
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are generated from the index, for example position 1 gives "Page 1".
            return "Page " + position;
        }

    }

}
