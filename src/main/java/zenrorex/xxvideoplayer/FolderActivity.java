/*
 * Hosts a FolderFragment in the activity's content area.
 */
package zenrorex.xxvideoplayer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import zenrorex.xxvideoplayer.fragments.FolderFragment;

/**
 * Shows the folders holding videos on their own screen.
 */
public class FolderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself, and adding another
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FolderFragment()).commit();
        }
    }
}
