package com.solsanex.photomoviemaker.tovideo.view;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import mediastore.FolderMediaProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test media for the trimmer: a folder with a WAV and an MP3 served by the media-store stand-in. */
final class AudioTestSupport {

    static final int SECONDS = 20;
    static final int RATE = 44100;

    /** Writes a_tone.wav (a 440 Hz tone growing louder) and b_tone.mp3 (ffmpeg's copy of it). */
    static File makeMedia(File dir) throws Exception {
        File wav = new File(dir, "a_tone.wav");
        writeWav(wav, SECONDS, RATE);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", wav.getPath(), new File(dir, "b_tone.mp3").getPath())
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IOException("ffmpeg failed");
        return dir;
    }

    static void writeWav(File f, int seconds, int rate) throws IOException {
        int n = seconds * rate;
        byte[] b = new byte[44 + 2 * n];
        put(b, 0, "RIFF");
        int32(b, 4, 36 + 2 * n);
        put(b, 8, "WAVEfmt ");
        int32(b, 16, 16);
        b[20] = 1;
        b[22] = 1;
        int32(b, 24, rate);
        int32(b, 28, 2 * rate);
        b[32] = 2;
        b[34] = 16;
        put(b, 36, "data");
        int32(b, 40, 2 * n);
        for (int i = 0; i < n; i++) {
            short s = (short) (30000.0 * i / n * Math.sin(2 * Math.PI * 440 * i / rate));
            b[44 + 2 * i] = (byte) s;
            b[45 + 2 * i] = (byte) (s >> 8);
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b);
        }
    }

    static void put(byte[] b, int i, String s) {
        System.arraycopy(s.getBytes(), 0, b, i, s.length());
    }

    static void int32(byte[] b, int i, int v) {
        for (int k = 0; k < 4; k++) b[i + k] = (byte) (v >> (8 * k));
    }

    /** Serves the folder as the device's media and lets the player stand-in open any file. */
    static void serve(File dir) {
        FolderMediaProvider.root = dir;
        Robolectric.setupContentProvider(FolderMediaProvider.class, "media");
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(SECONDS * 1000, 0));
    }

    /** Runs the main looper until the condition holds (background loads post to it). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.call()) throw new AssertionError("timed out");
    }

    /** Opens the trimmer and waits until the first track is decoded and shown. */
    static EditorDeviceAudioSelectActivity openLoaded() throws Exception {
        return openLoadedScreen().get();
    }

    /** The same, keeping the controller for a test that takes the screen through its lifecycle. */
    static ActivityController<EditorDeviceAudioSelectActivity> openLoadedScreen() throws Exception {
        ActivityController<EditorDeviceAudioSelectActivity> screen = Robolectric.buildActivity(EditorDeviceAudioSelectActivity.class).setup().visible();
        EditorDeviceAudioSelectActivity a = screen.get();
        waitFor(() -> a.maxPosition > 0 && a.mediaPlayer != null);
        return screen;
    }

    /** Length in seconds of an audio file, as ffprobe reads it. */
    static double duration(File f) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return Double.parseDouble(out);
    }
}
