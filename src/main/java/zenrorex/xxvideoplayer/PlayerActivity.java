package zenrorex.xxvideoplayer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;

import zenrorex.xxvideoplayer.adapter.Video;

/**
 * Plays the video at the "position" extra of the list in the "BUNDLE" extra, with a
 * MediaController for pause and seek.
 */
public class PlayerActivity extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);

        ArrayList<Video> videoList = (ArrayList<Video>) getIntent().getBundleExtra("BUNDLE").getSerializable("ARRAYLIST");
        int position = getIntent().getIntExtra("position", 0);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(videoList.get(position).getPath());
        videoView.start();
    }
}
