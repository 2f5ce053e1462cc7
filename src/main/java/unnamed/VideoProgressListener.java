package unnamed;

/**
 * Progress of making a slideshow video: frames rendered (stage 1), frames encoded (stage 2), in
 * percent, then the path of the finished video, or the failure when no video could be made.
 */
public interface VideoProgressListener {
    void onFirstStageProgress(float progress);

    void onSecondStageProgress(float progress);

    void onVideoCreated(String path);

    void onVideoFailed();
}
