package zenrorex.xxvideoplayer;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The start: launches HomeActivity over the media store of stubs/media.csv, taps each tab and
 * prints the rows that its page shows. Run with mvn -q test -Dtest=StartApp.
 */
public class StartApp extends AppHost {

    @Test
    public void start() {
        HomeActivity home = home();
        finishScans();
        int[][] tabs = {{R.id.rel_videos, R.id.txt_videos, R.id.listview_video},
                {R.id.rel_folder, R.id.txt_folder, R.id.listview_folders},
                {R.id.rel_recent, R.id.txt_recent, R.id.listview_recent}};
        for (int[] tab : tabs) {
            home.findViewById(tab[0]).performClick();
            finishScans();
            ListView page = home.findViewById(tab[2]);
            System.out.println(((TextView) home.findViewById(tab[1])).getText() + ": " + page.getCount() + " rows");
            for (int i = 0; i < page.getCount(); i++) {
                System.out.println("  " + texts(page.getAdapter().getView(i, null, page)));
            }
        }
    }
}
