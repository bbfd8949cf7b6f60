/*
 * Tests the recent list. DatabaseHelper rows appear newest first on RecentActivity, and a tap
 * plays the tapped row. The store keeps at most ten entries and removes every row for a deleted
 * path.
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
import static org.robolectric.Shadows.shadowOf;

public class RecentTest extends AppHost {

    @Test
    public void listsNewestFirstAndATapPlaysThatRow() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.addRecent("/videos/a.mp4", "a.mp4", "00:01");
        db.addRecent("/videos/b.mp4", "b.mp4", "00:02");
        HomeActivity home = home();
        RecentActivity recent = open(home, home.findViewById(R.id.recent));
        ListView list = recent.findViewById(R.id.listview_recent);
        assertEquals("b.mp4 | 00:02", texts(list.getChildAt(0)));
        assertEquals("a.mp4 | 00:01", texts(list.getChildAt(1)));

        // Row 1 is a.mp4; the whole list is sent, and position 1 picks it out.
        shadowOf(list).performItemClick(1);
        Intent played = shadowOf(recent).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), played.getComponent().getClassName());
        assertEquals(1, played.getIntExtra("position", -1));
        ArrayList<Video> shown = (ArrayList<Video>) played.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST");
        assertEquals("/videos/a.mp4", shown.get(1).getPath());
    }

    @Test
    public void keepsTheTenNewestAndDeletesEveryRowOfAPath() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Eleven entries, 0 through 10, one more than the store keeps.
        for (int i = 0; i <= 10; i++) {
            db.addRecent("/videos/" + i + ".mp4", i + ".mp4", "00:0" + i);
        }
        ArrayList<Video> rows = db.getAllRecent();
        assertEquals(10, rows.size());
        // getAllRecent is expected to return oldest first, so 0.mp4, the oldest, was dropped and
        // 1.mp4 leads.
        assertEquals("/videos/1.mp4", rows.get(0).getPath());
        assertEquals("/videos/10.mp4", rows.get(9).getPath());

        // Adding 5 again drops 1.mp4 to stay at ten, leaving 2 to 10 plus a second row for 5.
        // Deleting 5 removes both of its rows, so 8 remain and 2.mp4 leads.
        db.addRecent("/videos/5.mp4", "5.mp4", "00:05");
        db.deleteRecent("/videos/5.mp4");
        rows = db.getAllRecent();
        assertEquals(8, rows.size());
        assertEquals("/videos/2.mp4", rows.get(0).getPath());
    }
}
