/*
 * Tests HomeActivity: a three-page ViewPager of videos, folders and recent; tabs whose look
 * follows the current page, whether it changed by a tap or by the pager; the storage permission
 * request and its outcomes; the three buttons that each open a screen; and back. AppHost grants
 * permissions first, so the denial test revokes them before starting the activity.
 */
package zenrorex.xxvideoplayer;

import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import zenrorex.xxvideoplayer.fragments.FolderFragment;
import zenrorex.xxvideoplayer.fragments.RecentFragments;
import zenrorex.xxvideoplayer.fragments.VideosFragment;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppHost {

    @Test
    public void pagerHasThePagesInOrderAndTheTabsFollowIt() {
        HomeActivity home = home();
        ViewPager pager = home.findViewById(R.id.viewpager);
        HomeActivity.MyPagerAdapter pages = (HomeActivity.MyPagerAdapter) pager.getAdapter();
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof VideosFragment);
        assertTrue(pages.getItem(1) instanceof FolderFragment);
        assertTrue(pages.getItem(2) instanceof RecentFragments);

        // Tapping the folder tab moves the pager to page 1.
        home.findViewById(R.id.rel_folder).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTabs(home, R.id.rel_folder, R.id.rel_videos, R.id.rel_recent);

        // Changing the page through the pager rather than a tab must still restyle the tabs.
        pager.setCurrentItem(2);
        assertTabs(home, R.id.rel_recent, R.id.rel_videos, R.id.rel_folder);
    }

    /**
     * The selected tab gets rounded_background_2 with colorPrimary text, and each other tab gets
     * rounded_background_red with white text.
     */
    private void assertTabs(HomeActivity home, int selected, int... others) {
        assertTab(home, selected, R.drawable.rounded_background_2, R.color.colorPrimary);
        for (int other : others) {
            assertTab(home, other, R.drawable.rounded_background_red, R.color.white);
        }
    }

    private void assertTab(HomeActivity home, int tab, int background, int textColor) {
        View rel = home.findViewById(tab);
        // Compares the resource the background was created from, since Drawable does not compare
        // by value.
        assertEquals(background, shadowOf(rel.getBackground()).getCreatedFromResId());
        // The tab's first child must be the TextView holding its label.
        assertEquals(home.getResources().getColor(textColor), ((TextView) ((ViewGroup) rel).getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void withoutPermissionsItAsksAndBuildsPagesOnlyOnAGrant() {
        // Revoked before the activity starts, so it starts without them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        HomeActivity home = home();
        ViewPager pager = home.findViewById(R.id.viewpager);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertNull(pager.getAdapter());

        // An empty result, as from an interrupted request, must not build the pages.
        home.onRequestPermissionsResult(1, request.requestedPermissions, new int[0]);
        assertNull(pager.getAdapter());
        home.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(pager.getAdapter());
        // Only when both are granted does the pager get its three pages.
        home.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void eachButtonOpensItsScreenWithItsList() throws Exception {
        HomeActivity home = home();
        AllVideos allVideos = open(home, home.findViewById(R.id.all_video));
        assertEquals(3, ((ListView) allVideos.findViewById(R.id.listview_video)).getCount());

        FolderActivity folders = open(home, home.findViewById(R.id.folder));
        // The folder list fills only after the queued scan runs.
        finishScans();
        assertEquals(2, ((ListView) folders.findViewById(R.id.listview_folders)).getCount());

        RecentActivity recent = open(home, home.findViewById(R.id.recent));
        // No recent entries exist yet, so that list is empty.
        assertEquals(0, ((ListView) recent.findViewById(R.id.listview_recent)).getCount());
    }

    @Test
    public void backFinishesHome() {
        HomeActivity home = home();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
