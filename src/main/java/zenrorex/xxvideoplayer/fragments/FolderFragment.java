/*
 * Shows the device's videos grouped by parent folder. onCreateView inflates the layout, finds the
 * views, then starts a background media scan. When the scan finishes on the main thread,
 * getFolders groups the videos into FolderItems and puts them in the list view. The video and
 * folder lists live in public static fields, so every instance and any class reading them see the
 * last scan's result. Tapping a folder row opens ListActivity with only that row's index.
 */
package zenrorex.xxvideoplayer.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import zenrorex.xxvideoplayer.ListActivity;
import zenrorex.xxvideoplayer.R;
import zenrorex.xxvideoplayer.adapter.AdapterFolder;
import zenrorex.xxvideoplayer.adapter.FolderItem;
import zenrorex.xxvideoplayer.adapter.FolderListViewAdapter;
import zenrorex.xxvideoplayer.adapter.SystemMediaQuery;
import zenrorex.xxvideoplayer.adapter.Video;
import zenrorex.xxvideoplayer.utils.SpacesItemDecoration;

public class FolderFragment extends Fragment {

    View view;
    private final String TAG = getTag();


    RecyclerView rList;
    private AdapterFolder adapter;
    public static ArrayList<Video> videoList;
    public static ArrayList<FolderItem> folderList;

    ListView listview_folders;

    FolderListViewAdapter folderListViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.folders_fragment, container, false);

        initView(view);

        // The scan result arrives later, so the list has no adapter until onPostExecute calls
        // getFolders.
        new LoadVideoAsyc().execute();

        listview_folders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent startIntent = new Intent(getActivity(), ListActivity.class);
                // The index is the folder's position in folderList, since the adapter shows that
                // list in order.
                startIntent.putExtra("position", i);
                startActivity(startIntent);

            }
        });


        return view;
    }


    protected void initView(View v) {
        rList = v.findViewById(R.id.rvList);
        listview_folders = v.findViewById(R.id.listview_folders);


    }


    /**
     * Folders appear in the order their first video appears. Example: videos in /a, /b, /a give
     * two items, /a holding two videos and /b one. Each call starts a new folderList and a new
     * adapter, so earlier groupings are dropped.
     */
    protected void getFolders(ArrayList<Video> videoList) {
        FolderFragment.videoList = videoList;

        folderList = new ArrayList<>();

        // Group videos by their parent folder path
        for (Video video : FolderFragment.videoList) {

            // This probe item holds only the path, so contains and indexOf find an existing group
            // only through FolderItem's equals. Each lookup scans the whole folder list, so the
            // work grows with videos times folders.
            FolderItem item = new FolderItem();
            item.setPath(video.getParentPath());

            if (folderList.contains(item)) {
                item = folderList.get(folderList.indexOf(item));

                // Guards a found group whose list was never created; groups added in the else
                // branch always get one.
                if (item.videoList == null) {
                    item.videoList = new ArrayList<>();
                }
                item.videoList.add(video);

            } else {

                item = new FolderItem();
                item.setName(video.getParentFolder());
                item.setPath(video.getParentPath());

                item.videoList = new ArrayList<>();
                item.videoList.add(video);
                folderList.add(item);
            }

        }

        folderListViewAdapter = new FolderListViewAdapter(getActivity(),folderList);

        listview_folders.setAdapter(folderListViewAdapter);

    }


    /**
     * Created inside onCreateView, so getActivity() is non-null when the context field below is
     * read.
     */
    private class LoadVideoAsyc extends AsyncTask<Void,Void,ArrayList<Video>>{

        // Read on the main thread when the scan is created, so the worker still has a context if
        // the fragment detaches meanwhile.
        private final Context context = getActivity().getApplicationContext();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Video> doInBackground(Void... voids) {

            // Runs on a worker thread, so it uses the context read at creation, not getActivity().
            return SystemMediaQuery.getTrackList(context);
        }

        @Override
        protected void onPostExecute(ArrayList<Video> videos) {
            // Runs on the main thread, so touching views here is allowed; a fragment that has
            // detached meanwhile has no screen left to fill.
            if (getActivity() != null) {
                getFolders(videos);
            }

            super.onPostExecute(videos);
        }
    }




    /**
     * Groups videos exactly as getFolders does, but shows them in the RecyclerView through
     * AdapterFolder, as a single-column grid with a spacing decoration of 5.
     */
    private void updateUI(ArrayList<Video> videoList){

        FolderFragment.videoList = videoList;

        folderList = new ArrayList<>();

        for (Video video : FolderFragment.videoList) {

            FolderItem item = new FolderItem();
            item.setPath(video.getParentPath());

            if (folderList.contains(item)) {
                item = folderList.get(folderList.indexOf(item));

                if (item.videoList == null) {
                    item.videoList = new ArrayList<>();
                }
                item.videoList.add(video);

            } else {

                item = new FolderItem();
                item.setName(video.getParentFolder());
                item.setPath(video.getParentPath());

                item.videoList = new ArrayList<>();
                item.videoList.add(video);
                folderList.add(item);
            }

        }


        adapter = new AdapterFolder(getActivity(), folderList);
        rList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        rList.addItemDecoration(new SpacesItemDecoration(5));
        rList.setAdapter(adapter);


    }



}
