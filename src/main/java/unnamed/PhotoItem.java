package unnamed;

import android.net.Uri;

/** One photo of the device's media store, as the pickers list it. */
public class PhotoItem {
    public long id;
    public Uri uri;
    public String path;
    public String folderName;

    public PhotoItem(long id, Uri uri, String path, String folderName) {
        this.id = id;
        this.uri = uri;
        this.path = path;
        this.folderName = folderName;
    }
}
