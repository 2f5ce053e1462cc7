package unnamed;

import android.net.Uri;

/**
 * One made video as VideoStoryFragment lists it: the content uri (Android 10 and later) or the
 * stored file path (earlier), with its title, duration in ms and capture date.
 */
public class VideoItem {

    public Uri uri;
    public String path;
    public String title;
    public long duration;
    public long dateTaken;

    /** The stored file path (the media store's DATA column); null when only the uri is known. */
    public String getDataPath() {
        return path;
    }
}
