/*
 * Shows one folder's videos as rows of thumbnail, title, size and duration, and keeps two lists:
 * the full videoList and shownList, the subset currently on screen. filter rebuilds shownList from
 * videoList and refreshes the view. A tap sends shownList with the tapped index to PlayerActivity,
 * so the player indexes the same list the user sees.
 */
package zenrorex.xxvideoplayer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import zenrorex.xxvideoplayer.PlayerActivity;
import zenrorex.xxvideoplayer.R;

/**
 * Backs ListActivity's RecyclerView with one folder's videos; filter narrows the rows shown and a
 * tap plays a row.
 */
public class AdapterList extends RecyclerView.Adapter<AdapterList.ViewHolder> {
    Activity activity;
    // The folder's own list stays whole; the rows shown are a filtered copy of it.
    ArrayList<Video> videoList;
    ArrayList<Video> shownList;

    public AdapterList(Activity activity, ArrayList<Video> videoList, int folderPosition) {
        this.activity = activity;
        this.videoList = videoList;
        // This is a separate copy, so clearing it in filter never empties the folder's own list.
        shownList = new ArrayList<>(videoList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.videolist_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Video video = shownList.get(position);
        // Glide loads a preview from the file at the path and shows ic_preview until that is
        // ready.
        Glide.with(activity)
                .load(video.getPath())
                .placeholder(R.drawable.ic_preview)
                .into(holder.imageView_video_thumb);
        holder.txt_video_title.setText(video.getTitle());
        holder.txt_video_size.setText(video.getSize());
        holder.txt_video_duration.setText(video.getDuration());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startIntent = new Intent(activity, PlayerActivity.class);
                startIntent.setAction("video_folder");
                // position is an index into shownList, which is sent whole below. After filtering
                // down to one match the extra is 0 and the list holds just that video.
                startIntent.putExtra("position", position);
                Bundle args = new Bundle();
                args.putSerializable("ARRAYLIST", shownList);
                startIntent.putExtra("BUNDLE", args);
                activity.startActivity(startIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownList.size();
    }

    /**
     * Shows the videos whose title contains the text, ignoring case; "" shows them all.
     */
    public void filter(String text) {
        shownList.clear();
        for (Video video : videoList) {
            // Both sides are lowercased, so "CONC" matches "Concert.mp4". The empty string is
            // contained in any title, so "" brings back all rows. text must not be null, or
            // toLowerCase throws.
            if (video.getTitle().toLowerCase().contains(text.toLowerCase())) {
                shownList.add(video);
            }
        }
        // Any number of rows may have changed, so the RecyclerView is told the whole data set
        // changed.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView_video_thumb;
        TextView txt_video_title;
        TextView txt_video_duration;
        TextView txt_video_size;

        ViewHolder(View itemView) {
            super(itemView);
            imageView_video_thumb = itemView.findViewById(R.id.imageview_thumn);
            txt_video_title = itemView.findViewById(R.id.txt_video_title);
            txt_video_duration = itemView.findViewById(R.id.txt_video_duration);
            txt_video_size = itemView.findViewById(R.id.txt_video_size);
        }
    }
}
