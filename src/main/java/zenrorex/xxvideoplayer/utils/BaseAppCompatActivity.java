package zenrorex.xxvideoplayer.utils;

import android.support.v7.app.AppCompatActivity;

/**
 * A screen that names its layout; ListActivity sets that layout as its content view itself.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    protected abstract int getLayoutResource();
}
