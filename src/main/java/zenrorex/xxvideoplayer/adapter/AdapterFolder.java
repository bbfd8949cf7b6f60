/*
 * Binds each FolderItem to a folder_item row showing its name and video count, and starts
 * ListActivity with the row's index when the row is tapped. The adapter keeps the caller's list
 * itself rather than a copy, so changes to that list show only after the caller notifies the
 * adapter.
 */
package zenrorex.xxvideoplayer.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import zenrorex.xxvideoplayer.ListActivity;
import zenrorex.xxvideoplayer.R;

/**
 * Backs a RecyclerView of folders with the rows of FolderListViewAdapter; a tap opens the folder
 * in ListActivity.
 */
public class AdapterFolder extends RecyclerView.Adapter<AdapterFolder.ViewHolder> {
    Context context;
    ArrayList<FolderItem> folderList;

    public AdapterFolder(Context context, ArrayList<FolderItem> folderList) {
        this.context = context;
        this.folderList = folderList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FolderItem item = folderList.get(position);
        holder.txt_folder_name.setText(item.getName());
        // The count is passed twice: once to pick the plural form of R.plurals.videos, and once as
        // the format argument that fills in the number.
        holder.txt_folder_count.setText(context.getResources().getQuantityString(R.plurals.videos, item.videoList.size(), item.videoList.size()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent startIntent = new Intent(context, ListActivity.class);
                // Only the index is sent, so it names the right folder only if the opened screen
                // builds its folder list in this same order.
                startIntent.putExtra("position", position);
                context.startActivity(startIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folderList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_folder_name;
        TextView txt_folder_count;

        ViewHolder(View itemView) {
            super(itemView);
            txt_folder_name = itemView.findViewById(R.id.txt_folder_name);
            txt_folder_count = itemView.findViewById(R.id.txt_folder_count);
        }
    }
}
