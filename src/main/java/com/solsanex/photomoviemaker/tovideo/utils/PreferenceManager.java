package com.solsanex.photomoviemaker.tovideo.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

import unnamed.AudioTrack;
import unnamed.EditorMode;
import unnamed.EffectType;
import unnamed.FilterPresets;
import unnamed.ImageSelection;
import unnamed.ThemeType;
import unnamed.VideoProgressListener;

/**
 * The app's Application class. Screens reach it through getInstance() and use it as a Context;
 * it also keeps the editor flags shared between screens and the photo id counter.
 */
public class PreferenceManager extends Application {

    public static PreferenceManager instance;

    public static boolean editMode;
    public static boolean replaceMode;
    public static Boolean openViewer = Boolean.FALSE;
    public static Boolean fromSlideshow = Boolean.FALSE;
    public static Boolean fromEditorSelect = Boolean.FALSE;
    public static Object instagramUser;

    /** The photo being edited, or null when no edit is in progress. */
    public ImageSelection selection;

    public static PreferenceManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setSelection(ImageSelection selection) {
        this.selection = selection;
    }

    public static void setSelectedCount(int count) {
        ConnectionUtils.totalCount = count;
    }

    public static void setInstagramUser(Object user) {
        instagramUser = user;
    }

    /** Side in pixels of the square frame that photos are fitted to. */
    public static int getFrameSize() {
        return Constants.frameWidth;
    }

    public static SharedPreferences prefs() {
        return instance.getSharedPreferences("settings", MODE_PRIVATE);
    }

    /** The next free photo id; ids name each photo's edit files. */
    public static int getImageId() {
        return prefs().getInt("image_id", 0);
    }

    public static void setImageId(int id) {
        prefs().edit().putInt("image_id", id).apply();
    }

    // Slideshow: the chosen theme or effect, the bundled music index, the chosen audio track and
    // the listener of the progress screen.
    public ThemeType selectedTheme = ThemeType.Shine;
    public EffectType selectedEffect = EffectType.Shine;
    public int selectedMusic;
    public AudioTrack audioTrack;
    public VideoProgressListener progressListener;
    /** A video that was finished while no progress listener was set, or null. */
    public String createdVideo;
    /** Set when making a video failed while no progress listener was set. */
    public boolean videoFailed;

    public void setProgressListener(VideoProgressListener listener) {
        this.progressListener = listener;
        if (listener != null && createdVideo != null) {
            String path = createdVideo;
            createdVideo = null;
            listener.onVideoCreated(path);
        } else if (listener != null && videoFailed) {
            videoFailed = false;
            listener.onVideoFailed();
        }
    }

    public VideoProgressListener getProgressListener() {
        return progressListener;
    }

    public void saveSelectedTheme(String name) {
        prefs().edit().putString("selected_theme", name).apply();
    }

    public String getSelectedThemeName() {
        return prefs().getString("selected_theme", ThemeType.Shine.name());
    }

    /** The track the slideshow's music comes from (bundled copy or trimmed device track). */
    public void saveAudioTrack(AudioTrack track) {
        this.audioTrack = track;
    }

    /** The music tracks on the device, from the media store. */
    public ArrayList<AudioTrack> getAudioTracks() {
        ArrayList<AudioTrack> tracks = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DISPLAY_NAME};
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        if (cursor == null) {
            return tracks;
        }
        while (cursor.moveToNext()) {
            AudioTrack track = new AudioTrack();
            track.path = cursor.getString(0);
            track.title = cursor.getString(1);
            track.duration = cursor.getInt(2);
            track.displayName = cursor.getString(3);
            tracks.add(track);
        }
        cursor.close();
        return tracks;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The editor's action list for a mode (the photo editor's filter strip). */
    public FilterPresets getModeSettings(EditorMode mode) {
        return new FilterPresets(mode);
    }
}
