/*
 * Tests the all-videos screen. Its rows show each stub video's title, size and duration. A tap
 * records the video as the newest recent entry and starts PlayerActivity with the full list and
 * the index, and the player plays that file.
 */
package zenrorex.xxvideoplayer;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import zenrorex.xxvideoplayer.adapter.Video;
import zenrorex.xxvideoplayer.database.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideosTest extends AppHost {

    private ListView allVideos() throws Exception {
        HomeActivity home = home();
        return open(home, home.findViewById(R.id.all_video)).findViewById(R.id.listview_video);
    }

    @Test
    public void listsEveryVideoWithSizeAndDuration() throws Exception {
        ListView list = allVideos();
        assertEquals(3, list.getCount());
        assertEquals("Holiday.mp4 | 4.77 MB | 62:05", texts(list.getChildAt(0)));
        assertEquals("Clip.mp4 | 1.00 MB | 00:07", texts(list.getChildAt(2)));
    }

    @Test
    public void aTapStoresTheVideoAsNewestAndStartsThePlayer() throws Exception {
        ListView list = allVideos();
        // Taps rows 1, 0 and 1: Concert, Holiday, then Concert again.
        shadowOf(list).performItemClick(1);
        shadowOf(list).performItemClick(0);
        shadowOf(list).performItemClick(1);

        ArrayList<Video> recent = new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllRecent();
        // The repeated tap must not add a second row. Concert moves to the newest end, so the
        // oldest-first list reads Holiday, then Concert.
        assertEquals(2, recent.size());
        assertEquals("/storage/emulated/0/Movies/Holiday.mp4", recent.get(0).getPath());
        assertEquals("/storage/emulated/0/Movies/Concert.mp4", recent.get(1).getPath());
        // Duration is stored as the formatted text shown in the row.
        assertEquals("01:35", recent.get(1).getDuration());

        // Position 1 is expected with all three videos, not a one-row list.
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("video_folder", played.getAction());
        assertEquals(1, played.getIntExtra("position", -1));
        ArrayList<Video> shown = (ArrayList<Video>) played.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST");
        assertEquals(3, shown.size());
    }

    @Test
    public void thePlayerPlaysTheTappedVideo() throws Exception {
        ListView list = allVideos();
        shadowOf(list).performItemClick(2);
        PlayerActivity player = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The player's VideoView must hold the tapped row's path and be playing right after
        // launch.
        assertEquals("/storage/emulated/0/DCIM/Camera/Clip.mp4", shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());
    }
}
