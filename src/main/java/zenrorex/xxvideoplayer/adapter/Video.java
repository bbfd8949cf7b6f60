package zenrorex.xxvideoplayer.adapter;

import java.io.File;
import java.io.Serializable;

/**
 * One video file; duration and size are kept as the formatted strings shown to the user.
 */
public class Video implements Serializable {
    private String title;
    private String path;
    private String duration;
    private String size;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * The path of the folder holding the file.
     */
    public String getParentPath() {
        return new File(path).getParent();
    }

    /**
     * The name of the folder holding the file.
     */
    public String getParentFolder() {
        return new File(getParentPath()).getName();
    }
}
