/*
 * Lists every video in the device's external media store and plays the tapped one. onCreateView
 * fills arrayList_video synchronously with loadVideos before building the adapter over that same
 * list, so the rows exist as soon as the adapter is set. A tap first updates the recent history in
 * DatabaseHelper, then starts PlayerActivity with the tapped index and the whole list. It also
 * shows AllVideos' interstitial if one is loaded. requestStoragePermission asks for storage access
 * through Dexter.
 */
package zenrorex.xxvideoplayer.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import zenrorex.xxvideoplayer.AllVideos;
import zenrorex.xxvideoplayer.PlayerActivity;
import zenrorex.xxvideoplayer.R;
import zenrorex.xxvideoplayer.adapter.Video;
import zenrorex.xxvideoplayer.adapter.VideoListAdapter;
import zenrorex.xxvideoplayer.database.DatabaseHelper;

public class VideosFragment extends Fragment {

    View view;
    private final String TAG = getTag();

    ListView listview_video;

    Context context;

    public ArrayList<Video> arrayList_video = new ArrayList<>();
    VideoListAdapter videoListAdapter;

    DatabaseHelper db;
    private InterstitialAd interstitialAdFB;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.videos_fragment, container, false);
        // Taken from the container, so a null parent would fail here.
        context = container.getContext();


        // Runs the media store query on the main thread before initView, since it needs only a
        // Context, not the views.
        loadVideos(getActivity());

        initView(view);

        db = new DatabaseHelper(getActivity());

        // The adapter gets arrayList_video itself, so a later loadVideos call refills the same
        // list the adapter reads.
        videoListAdapter = new VideoListAdapter(getActivity(), arrayList_video);
        listview_video.setAdapter(videoListAdapter);
        listview_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Move the clicked video to the end of the recent list
                ArrayList<Video> dbArray = db.getAllRecent();
                // flag ends as 1 only if some stored entry has the tapped path. The else branch
                // resets it for each unmatched row, but break stops the loop at the first match.
                Integer flag = null;
                String path = arrayList_video.get(i).getPath();
                for (int j = 0; j < dbArray.size(); j++) {
                    if (path.equals(dbArray.get(j).getPath())) {
                        flag = 1;
                        break;

                    } else {
                        flag = null;

                    }
                }
                // Deleting first removes every row with that path, so the re-add puts the video
                // last and it is never listed twice. For example, a history of A, B, C becomes B,
                // C, A after a tap on A.
                if (flag != null) {
                    db.deleteRecent(path);

                    db.addRecent(arrayList_video.get(i).getPath(), arrayList_video.get(i).getTitle(), arrayList_video.get(i).getDuration());
                }

                // A new path is added directly; addRecent itself drops the first entry when ten
                // are already stored.
                if (flag == null) {
                    db.addRecent(arrayList_video.get(i).getPath(), arrayList_video.get(i).getTitle(), arrayList_video.get(i).getDuration());

                }


                Intent startIntent = new Intent(getActivity(), PlayerActivity.class);
                startIntent.setAction("video_folder");


                // The index refers to arrayList_video, and the whole list goes along, serialized
                // into the bundle under ARRAYLIST.
                startIntent.putExtra("position", i);
                Bundle args = new Bundle();
                args.putSerializable("ARRAYLIST", arrayList_video);
                startIntent.putExtra("BUNDLE", args);
                getActivity().startActivity(startIntent);
                if (AllVideos.interstitial != null && AllVideos.interstitial.isAdLoaded()) {
                    AllVideos.interstitial.show();
                }
            }
        });


        return view;
    }


    protected void initView(View v) {

        listview_video = v.findViewById(R.id.listview_video);


    }


    /**
     * Queries only path, display name, duration in milliseconds and size in bytes, with no filter
     * or sort, so the order is whatever the provider returns. The list is cleared only when the
     * query returns a cursor; a null cursor leaves previous entries in place.
     */
    public void loadVideos(Context context) {
        Cursor videoCursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE},
                null,
                null,
                null);
        if (videoCursor != null) {
            arrayList_video.clear();
            while (videoCursor.moveToNext()) {
                Video video = new Video();

                // Columns are read by index in projection order: 0 path, 1 name, 2 duration, 3
                // size.
                String videoPath = videoCursor.getString(0);
                String videoName = videoCursor.getString(1);
                int videoDuration = videoCursor.getInt(2);

                // The first division is on a long, so bytes are truncated to whole KiB before the
                // float division. For example, 5,000,000 bytes gives 4882, then about 4.77 after
                // formatting with two decimals.
                float videoSize = videoCursor.getLong(3) / 1024 / 1024.0F;
                DecimalFormat df = new DecimalFormat("0.00");
                String videoSizeOutput = df.format(videoSize);

                Log.d("VIDEO", videoSizeOutput);
                // Minutes are not wrapped into hours: 125,000 ms shows 02:05, and 3,700,000 ms
                // shows 61:40.
                String output = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(videoDuration),
                        TimeUnit.MILLISECONDS.toSeconds(videoDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(videoDuration)));

                video.setTitle(videoName);
                video.setDuration(output);
                video.setPath(videoPath);
                video.setSize(videoSizeOutput + " MB");

                arrayList_video.add(video);

            }
            videoCursor.close();
        }

    }


    /**
     * onSameThread delivers the callbacks on the calling thread. The rationale callback continues
     * the request straight away, and denied permissions produce no message.
     */
    private void requestStoragePermission() {
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Toast.makeText(getActivity(), "All permissions are granted!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onError(DexterError error) {
                Toast.makeText(getActivity(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }








    @Override
    public void onResume() {
        super.onResume();
    }
}
