package com.solsanex.photomoviemaker.tovideo.dropbox;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;

import com.birthdayvideo.maker.SlideShowMakerActivity;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.AudioTrack;
import unnamed.CacheStorage;
import unnamed.FFmpegRunner;
import unnamed.VideoProgressListener;

/**
 * Encodes the frames of SlideShowMakerActivity.createdImages at ImageCreatorService.FRAME_RATE,
 * with the chosen music looped or cut to the same length, into an MP4 in DCIM/MovieMaker, registers
 * it with the media store and tells the progress listener, which also hears of a failure.
 */
public class CreateVideoService extends Service {

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A failure stored for an earlier video must not close the progress screen of this one.
        PreferenceManager.getInstance().videoFailed = false;
        new Thread() {
            @Override
            public void run() {
                final String path = createVideo();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        VideoProgressListener listener = PreferenceManager.getInstance().getProgressListener();
                        if (path != null && listener != null) {
                            listener.onVideoCreated(path);
                        } else if (path != null) {
                            // The progress screen is not listening yet: it gets the video when it registers.
                            PreferenceManager.getInstance().createdVideo = path;
                        } else if (listener != null) {
                            listener.onVideoFailed();
                        } else {
                            PreferenceManager.getInstance().videoFailed = true;
                        }
                        stopSelf();
                    }
                });
            }
        }.start();
        return START_NOT_STICKY;
    }

    public static File videoFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MovieMaker");
    }

    /**
     * Returns the path of the video, or null when there are no frames or ffmpeg fails.
     */
    public final String createVideo() {
        try {
            // The frames of the current theme may still be rendering.
            while (ImageCreatorService.isRendering) {
                Thread.sleep(100);
            }
            ArrayList<String> frames;
            synchronized (SlideShowMakerActivity.createdImages) {
                frames = new ArrayList<>(SlideShowMakerActivity.createdImages);
            }
            if (frames.isEmpty()) {
                return null;
            }
            File folder = videoFolder();
            folder.mkdirs();
            File video = new File(folder, "video_" + System.currentTimeMillis() + ".mp4");
            final int count = frames.size();
            String seconds = String.format(Locale.US, "%.3f", count / (float) ImageCreatorService.FRAME_RATE);
            ArrayList<String> args = new ArrayList<>();
            args.add("-y");
            args.add("-framerate");
            args.add(String.valueOf(ImageCreatorService.FRAME_RATE));
            args.add("-i");
            args.add(new File(new File(frames.get(0)).getParentFile(), "img_%04d.jpg").getAbsolutePath());
            AudioTrack music = PreferenceManager.getInstance().audioTrack;
            if (music != null && music.path != null && new File(music.path).exists()) {
                args.add("-stream_loop");
                args.add("-1");
                args.add("-i");
                args.add(music.path);
                args.add("-map");
                args.add("0:v");
                args.add("-map");
                args.add("1:a");
                args.add("-c:a");
                args.add("aac");
            }
            // "-t" alone: "-frames:v" would stop the output while the audio still lags behind.
            args.add("-t");
            args.add(seconds);
            args.add("-c:v");
            args.add("libx264");
            args.add("-pix_fmt");
            args.add("yuv420p");
            args.add("-progress");
            args.add("pipe:1");
            args.add("-nostats");
            args.add(video.getAbsolutePath());
            int code = FFmpegRunner.run(this, args.toArray(new String[0]), new FFmpegRunner.OutputListener() {
                @Override
                public void onLine(String line) {
                    VideoProgressListener listener = PreferenceManager.getInstance().getProgressListener();
                    // "-progress pipe:1" reports "frame=<n>" lines.
                    if (line.matches("frame=\\d+") && listener != null) {
                        listener.onSecondStageProgress(Math.min(100f, Integer.parseInt(line.substring(6).trim()) * 100f / count));
                    }
                }
            });
            if (code != 0 || !video.exists()) {
                return null;
            }
            CacheStorage.outputFile = video;
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, video.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, video.getName().replace(".mp4", ""));
            values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            return video.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
