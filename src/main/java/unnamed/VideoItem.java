package unnamed;

import android.net.Uri;

/**
 * One made video as VideoStoryFragment lists it: the stored file path, and the content uri (Android
 * 10 and later), with its title, duration in ms and capture date.
 */
public class VideoItem {

    public Uri uri;
    public String path;
    public String title;
    public long duration;
    public long dateTaken;

    /** The stored file path (the media store's DATA column). */
    public String getDataPath() {
        return path;
    }
}
