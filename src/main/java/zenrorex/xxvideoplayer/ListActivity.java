/*
 * Shows the videos of one folder in a searchable RecyclerView, titled with the folder's name. The
 * folder is picked by the "position" extra, an index into FolderFragment.folderList. The search
 * view's three listeners drive AdapterList.filter and toggle the title: expanding hides it, while
 * closing or back shows it again and clears the filter. Back first collapses an open search and
 * only then finishes with RESULT_OK. A SQLite database with a two-column table is opened on create
 * and closed on destroy.
 */
package zenrorex.xxvideoplayer;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

import zenrorex.xxvideoplayer.adapter.AdapterList;
import zenrorex.xxvideoplayer.adapter.Video;
import zenrorex.xxvideoplayer.fragments.FolderFragment;
import zenrorex.xxvideoplayer.utils.BaseAppCompatActivity;
import zenrorex.xxvideoplayer.utils.SpacesItemDecoration;

public class ListActivity extends BaseAppCompatActivity {
    RecyclerView rList;
    TextView title;
    private AdapterList adapter;
    /**
     * Static, so the selected folder's list outlives this activity instance.
     */
    public static ArrayList<Video> videoList;
    int currentIndex;
    SearchView searchView;
    private InterstitialAd interstitialAdFB;
    SQLiteDatabase sqLiteDatabase;
    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        // Creates the database and table on first run and keeps them if they already exist.
        sqLiteDatabase = openOrCreateDatabase("max player", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        sqLiteDatabase.execSQL("create table if not exists maxplayer(id text ,time integer)");
        rList = findViewById(R.id.rvList);
        title = findViewById(R.id.title);
        searchView = findViewById(R.id.search);
        // Gives -1 when the extra is absent, which skips all of the setup below and leaves adapter
        // null.
        currentIndex = getIntent().getIntExtra("position", -1);
        if (currentIndex >= 0) {
            if (FolderFragment.folderList != null) {
                videoList = FolderFragment.folderList.get(currentIndex).videoList;
                adapter = new AdapterList(ListActivity.this,videoList,currentIndex);
                rList.setLayoutManager(new LinearLayoutManager(ListActivity.this));
                rList.addItemDecoration(new SpacesItemDecoration(0));
                rList.setAdapter(adapter);
                title.setText(FolderFragment.folderList.get(currentIndex).getName());

                // The listeners are registered only here, after adapter exists, so their filter
                // calls never see a null adapter.
                searchView.setOnSearchClickListener(new SearchClickListener());
                searchView.setOnCloseListener(new CloseListener());
                searchView.setOnQueryTextListener(new QueryTextListener());

            }
        }
        if(getSupportActionBar()!=null)
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through the same search-aware back logic.
        onBackPressed();
        return true;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // isIconified is true when the search field is collapsed.
        if (searchView.isIconified()) {
            setResult(RESULT_OK);
            finish();
        }
        else {
            searchView.setIconified(true);
            title.setVisibility(View.VISIBLE);
        }

    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closed here because the handle is opened in onCreate.
        sqLiteDatabase.close();
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_list;
    }

    class QueryTextListener implements SearchView.OnQueryTextListener {

        public boolean onQueryTextChange(String newText) {
            // Both branches hand the text to filter, with empty text passed as ""; returning false
            // keeps SearchView's default handling.
            if (newText.length() != 0)
                adapter.filter(newText);
            else
                adapter.filter("");
            return false;
        }

        public boolean onQueryTextSubmit(String query) {
            return false;
        }
    }

    class CloseListener implements SearchView.OnCloseListener {

        @SuppressLint("WrongConstant")
        public boolean onClose() {
            // Returning false lets SearchView clear and collapse itself after the title and filter
            // are reset.
            title.setVisibility(View.VISIBLE);
            adapter.filter("");
            return false;
        }
    }

    class SearchClickListener implements View.OnClickListener {

        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            // Hidden while the search field is expanded; onClose or back shows it again.
            title.setVisibility(View.GONE);
        }
}
}
