package zenrorex.xxvideoplayer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Reads every video from MediaStore, formatted as VideosFragment formats its own list.
 */
public class SystemMediaQuery {

    public static ArrayList<Video> getTrackList(Context context) {
        ArrayList<Video> videoList = new ArrayList<>();
        Cursor videoCursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE},
                null,
                null,
                null);
        if (videoCursor != null) {
            DecimalFormat df = new DecimalFormat("0.00");
            while (videoCursor.moveToNext()) {
                Video video = new Video();
                int videoDuration = videoCursor.getInt(2);
                video.setPath(videoCursor.getString(0));
                video.setTitle(videoCursor.getString(1));
                video.setDuration(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(videoDuration),
                        TimeUnit.MILLISECONDS.toSeconds(videoDuration) % 60));
                video.setSize(df.format(videoCursor.getLong(3) / 1024 / 1024.0F) + " MB");
                videoList.add(video);
            }
            videoCursor.close();
        }
        return videoList;
    }
}
