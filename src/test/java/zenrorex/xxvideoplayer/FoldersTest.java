/*
 * Tests the folder screens. The list from FolderActivity groups the stub videos by folder, and a
 * tap opens ListActivity with that folder's index. ListActivity then shows, searches and plays the
 * folder's videos. Any folder list needs finishScans before its rows exist.
 */
package zenrorex.xxvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import zenrorex.xxvideoplayer.adapter.Video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FoldersTest extends AppHost {

    private ListView folders() throws Exception {
        HomeActivity home = home();
        FolderActivity folderActivity = open(home, home.findViewById(R.id.folder));
        // The folders come from a background scan, so the list stays empty until the paused scans
        // run.
        finishScans();
        return folderActivity.findViewById(R.id.listview_folders);
    }

    @Test
    public void groupsTheVideosByFolderAndATapOpensOne() throws Exception {
        ListView list = folders();
        assertEquals(2, list.getCount());
        assertEquals("Movies | 2 videos", texts(list.getAdapter().getView(0, null, list)));
        assertEquals("Camera | 1 video", texts(list.getAdapter().getView(1, null, list)));

        // Position and id are both 1, the second folder, Camera.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("position", -1));
    }

    @Test
    public void aFolderListsItsVideosSearchesAndPlays() throws Exception {
        ListView list = folders();
        list.performItemClick(null, 0, 0);
        ListActivity folder = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView title = folder.findViewById(R.id.title);
        RecyclerView rows = folder.findViewById(R.id.rvList);
        SearchView search = folder.findViewById(R.id.search);
        assertEquals("Movies", title.getText().toString());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Holiday.mp4 | 4.77 MB | 62:05", texts(rows.getChildAt(0)));

        // Expanding the search view is expected to hide the folder title.
        search.setIconified(false);
        assertEquals(View.GONE, title.getVisibility());
        // Matching ignores case, so "CONC" leaves only Concert.mp4 of the two videos.
        search.setQuery("CONC", false);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Idling lets the RecyclerView lay out the filtered row before its child is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(0).performClick();
        Intent played = shadowOf(folder).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), played.getComponent().getClassName());
        // The index points into the filtered list sent with it, so 0 names Concert.mp4 rather than
        // the folder's first video.
        assertEquals(0, played.getIntExtra("position", -1));
        ArrayList<Video> shown = (ArrayList<Video>) played.getBundleExtra("BUNDLE").getSerializable("ARRAYLIST");
        assertEquals("Concert.mp4", shown.get(0).getTitle());

        // Collapsing the search is expected to bring back both rows.
        search.setIconified(true);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The first back keeps the screen open, with search collapsed and the title shown. Only
        // the second back finishes the screen, with RESULT_OK.
        folder.onBackPressed();
        assertTrue(search.isIconified());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertFalse(folder.isFinishing());
        folder.onBackPressed();
        assertTrue(folder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(folder).getResultCode());
    }

    @Test
    public void turningTheScreenBeforeTheScanEndsStillListsTheFolders() {
        ActivityController<FolderActivity> screen = Robolectric.buildActivity(FolderActivity.class).setup();
        // Recreating while the scan is still queued checks that its result still reaches the new
        // instance's list.
        screen.recreate();
        finishScans();
        assertEquals(2, ((ListView) screen.get().findViewById(R.id.listview_folders)).getCount());
    }

    @Test
    public void withoutAPositionTheListIsEmpty() {
        // Started with no position extra, the folder screen is expected to set no adapter at all.
        ListActivity folder = Robolectric.buildActivity(ListActivity.class).setup().get();
        assertNull(((RecyclerView) folder.findViewById(R.id.rvList)).getAdapter());
    }
}
