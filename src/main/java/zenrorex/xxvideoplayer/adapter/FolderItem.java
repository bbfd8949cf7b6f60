/*
 * Holds a folder's name, path and videos; equality and hashing use only the path.
 */
package zenrorex.xxvideoplayer.adapter;

import java.util.ArrayList;

/**
 * A folder holding videos; two items are equal when their paths are.
 */
public class FolderItem {
    private String name;
    private String path;
    public ArrayList<Video> videoList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        // path must be set first, because a null path throws here and in hashCode.
        return o instanceof FolderItem && path.equals(((FolderItem) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
