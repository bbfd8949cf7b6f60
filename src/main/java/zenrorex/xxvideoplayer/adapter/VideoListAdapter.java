/*
 * Binds a list of Video objects to the rows of a ListView. Each row shows a thumbnail that Glide
 * loads from the video's file path, plus its title, size and duration text. The adapter keeps the
 * list reference handed to its constructor, so the row count follows whatever that list holds when
 * the ListView asks.
 */
package zenrorex.xxvideoplayer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;

import java.util.ArrayList;

import zenrorex.xxvideoplayer.R;

public class VideoListAdapter extends BaseAdapter {
    Context context;


    /**
     * The empty list created here is replaced by the caller's list in the constructor.
     */
    ArrayList<Video> arrayList = new ArrayList<>();

    int adsvalue = 2;

    private AdView adView;
    private static final int ADS_TYPE = 1;
    private static final int VIDEO_TYPE = 0;
    private static final int TYPE_COUNT = ADS_TYPE + 1;
    private static final int ADS_MAX = 2;


    /**
     * Stores the caller's list itself, not a copy, so items the caller adds or clears are seen by
     * the next getCount and getView calls.
     */
    public VideoListAdapter(Activity activity, ArrayList<Video> arrayList) {
        this.arrayList=arrayList;
        context = activity;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {


        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);

        // A fresh row is inflated on every call; recycled views are not reused
        convertView = inflater.inflate(R.layout.videolist_adapter_item, parent, false);
        holder = new ViewHolder();

        holder.imageView_video_thumb = convertView.findViewById(R.id.imageview_thumn);
        holder.txt_video_title = convertView.findViewById(R.id.txt_video_title);
        holder.txt_video_duration = convertView.findViewById(R.id.txt_video_duration);
        holder.txt_video_size = convertView.findViewById(R.id.txt_video_size);

        convertView.setTag(holder);




        // Glide loads the thumbnail from the video's file path and shows ic_preview until loading
        // finishes.
        Glide.with(context)
                .load(arrayList.get(position).getPath())
                .placeholder(R.drawable.ic_preview)
                .into(holder.imageView_video_thumb);

        holder.txt_video_title.setText(arrayList.get(position).getTitle());
        holder.txt_video_size.setText(arrayList.get(position).getSize());
        holder.txt_video_duration.setText(arrayList.get(position).getDuration());


        return convertView;
    }

    /**
     * Holds the four views found in one row and is stored as that row's tag.
     */
    private class ViewHolder {

        private ImageView imageView_video_thumb;
        private TextView txt_video_title;
        private TextView txt_video_duration;
        private TextView txt_video_size;

    }





}
