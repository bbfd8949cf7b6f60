package zenrorex.xxvideoplayer.adapter;

import android.content.Context;

import java.util.ArrayList;

import zenrorex.xxvideoplayer.fragments.VideosFragment;

/**
 * Reads every video from MediaStore through VideosFragment's own query, so both lists are filled
 * and formatted alike; no cursor gives an empty list.
 */
public class SystemMediaQuery {

    public static ArrayList<Video> getTrackList(Context context) {
        VideosFragment query = new VideosFragment();
        query.loadVideos(context);
        return query.arrayList_video;
    }
}
