/*
 * Base class for Robolectric tests. Before each test it registers a MediaProvider, fills it from
 * stubs/media.csv, grants storage permissions and routes AsyncTasks to a paused executor, so scans
 * wait until a test calls finishScans. home, open and launch run real activity lifecycles, and
 * texts flattens a row into one string for comparison.
 */
package zenrorex.xxvideoplayer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Paths;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: the media store filled from stubs/media.csv, the storage permissions granted
 * as a user would, and HomeActivity launched with its buttons tapped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    /**
     * Work queued here runs only when runAll is called, so each test chooses when a scan ends.
     */
    PausedExecutorService scans = new PausedExecutorService();

    @Before
    public void setUpHost() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Each line holds a path, display name, duration and size, split on commas. No field may
        // contain a comma, and the last two must parse as long.
        for (String line : Files.readAllLines(Paths.get("stubs/media.csv"))) {
            String[] fields = line.split(",");
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, fields[0]);
            values.put(MediaStore.Video.Media.DISPLAY_NAME, fields[1]);
            values.put(MediaStore.Video.Media.DURATION, Long.parseLong(fields[2]));
            values.put(MediaStore.Video.Media.SIZE, Long.parseLong(fields[3]));
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // AsyncTasks started after this point queue on scans instead of running.
        ShadowPausedAsyncTask.overrideExecutor(scans);
    }

    HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps a view of the activity and opens the screen that the tap starts. */
    <T extends Activity> T open(Activity from, View tapped) throws Exception {
        tapped.performClick();
        // Takes the intent the tap started from the activity's shadow. If the tap started nothing,
        // this is null and launch fails.
        return launch(shadowOf(from).getNextStartedActivity());
    }

    <T extends Activity> T launch(Intent intent) throws Exception {
        // The screen class comes from the intent's component name. The cast is unchecked, so T
        // must match what the caller assigns it to.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets the folder scans that were started finish, and their results reach the screen. */
    void finishScans() {
        // Background work runs first, then the main looper is idled so the results posted back on
        // it reach the views.
        scans.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a row, in order, joined by " | ". */
    static String texts(View row) {
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            String text = texts(((ViewGroup) row).getChildAt(i));
            // Empty texts are skipped, so a row of title, empty view and size gives "title | size"
            // with no doubled separator.
            if (!text.isEmpty()) {
                texts.append(texts.length() > 0 ? " | " : "").append(text);
            }
        }
        return texts.toString();
    }
}
