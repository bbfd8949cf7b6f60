/*
 * Feeds a ListView with folder_item rows from a FolderItem list, one row per folder in list order,
 * each showing the name and a plural-aware video count.
 */
package zenrorex.xxvideoplayer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import zenrorex.xxvideoplayer.R;

/**
 * Backs a ListView of folders; each row shows the folder's name and how many videos it holds.
 */
public class FolderListViewAdapter extends BaseAdapter {
    Context context;
    ArrayList<FolderItem> folderList;

    public FolderListViewAdapter(Activity activity, ArrayList<FolderItem> folderList) {
        this.folderList = folderList;
        context = activity;
    }

    @Override
    public int getCount() {
        return folderList.size();
    }

    @Override
    public Object getItem(int position) {
        return folderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply its position, so ListView click callbacks receive the same number
        // for both.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its texts are rewritten. A new row is
        // inflated without being attached, because the ListView attaches it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.folder_item, parent, false);
        }
        FolderItem item = folderList.get(position);
        ((TextView) convertView.findViewById(R.id.txt_folder_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.txt_folder_count)).setText(context.getResources().getQuantityString(R.plurals.videos, item.videoList.size(), item.videoList.size()));
        return convertView;
    }
}
