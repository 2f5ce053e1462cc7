package unnamed;

/**
 * A music track on the device (a media-store row) or a trimmed copy of one: its file path, title,
 * the name shown in lists and its length in milliseconds.
 */
public class AudioTrack {

    public String path;
    public String title;
    public String displayName;
    public int duration;

    /** The file path, which identifies the track. */
    public String getKey() {
        return path;
    }
}
