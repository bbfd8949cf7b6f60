package zenrorex.xxvideoplayer.adapter;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The recent list's rows are VideoListAdapter's; recent videos carry no size, so that text stays
 * empty.
 */
public class RecentAdapter extends VideoListAdapter {

    public RecentAdapter(Activity activity, ArrayList<Video> arrayList) {
        super(activity, arrayList);
    }
}
