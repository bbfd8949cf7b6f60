/*
 * Lists recently played videos, newest first, and plays one when tapped. The list is read from
 * DatabaseHelper once per view creation, reversed and given to RecentAdapter. A tap starts
 * PlayerActivity with the tapped index and the same reversed list, then shows the interstitial
 * held by RecentActivity if one is loaded.
 */
package zenrorex.xxvideoplayer.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

import zenrorex.xxvideoplayer.PlayerActivity;
import zenrorex.xxvideoplayer.R;
import zenrorex.xxvideoplayer.RecentActivity;
import zenrorex.xxvideoplayer.adapter.RecentAdapter;
import zenrorex.xxvideoplayer.adapter.Video;
import zenrorex.xxvideoplayer.database.DatabaseHelper;

public class RecentFragments extends Fragment {

    View view;
    private final String TAG = getTag();
      Context context;
    ListView listview_recent;
      ArrayList<Video> arrayList = new ArrayList<>();

      DatabaseHelper db;

      RecentAdapter recentAdapter;
    private InterstitialAd interstitialAdFB;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.recent_fragment, container, false);

        initView(view);
        // The context comes from the container, so this relies on onCreateView getting a non-null
        // parent.
        context = container.getContext();

        db=new DatabaseHelper(getActivity());

        arrayList = db.getAllRecent();
        // Show the most recently played first
        Collections.reverse(arrayList);

        recentAdapter=new RecentAdapter(getActivity(),arrayList);
        listview_recent.setAdapter(recentAdapter);
        listview_recent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent startIntent = new Intent(getActivity(), PlayerActivity.class);


                startIntent.setAction("video_folder");

                startIntent.putExtra("position", i);
                Bundle args = new Bundle();
                // The list passed is the reversed one the adapter shows, so position i picks the
                // same video in the player.
                args.putSerializable("ARRAYLIST",arrayList);
                startIntent.putExtra("BUNDLE",args);
                getActivity().startActivity(startIntent);
                // The ad is shown after startActivity, and only when the static interstitial
                // exists and has finished loading.
                if (RecentActivity.interstitial != null && RecentActivity.interstitial.isAdLoaded()) {
                    RecentActivity.interstitial.show();
                }
            }
        });




        return view;
    }


    protected void initView(View v) {
        listview_recent = v.findViewById(R.id.listview_recent);

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
