/*
 * Lets the user preview two bundled raw audio tracks and then either keep one or go on to pick a
 * track from the device. Previewing stores the chosen index in the shared PreferenceManager. The
 * next arrow copies that raw track to a cache file, saves it as an AudioTrack and returns
 * RESULT_OK. The confirm button instead opens EditorDeviceAudioSelectActivity for a result and
 * passes on whatever it returns. A single MediaPlayer field holds the current preview, and it is
 * stopped before new playback and on back, destroy, next and confirm.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.birthdayvideo.maker.SlideShowMakerActivity;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;
import com.solsanex.photomoviemaker.tovideo.view.EditorDeviceAudioSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AudioTrack;
import unnamed.CacheStorage;
import unnamed.MusicAdapter;

public class AudioSelectActivity extends AppCompatActivity {

    public GridView audioGrid;
    public Button confirmButton;
    public ImageView nextImage;
    public ImageView backImage;
    public PreferenceManager preferenceManager;
    /**
     * Grid labels, filled in onCreate with two entries, the same count as rawAudioIds.
     */
    public ArrayList<String> musicNames = new ArrayList();
    public MusicAdapter adapter;
    public MediaPlayer mediaPlayer;
    /**
     * Resource URI string of the last previewed track, built in playPreview from the package name
     * and the raw resource id.
     */
    public String previewUri;

    /**
     * Request code for the device-track screen; onActivityResult acts only on results that carry
     * this code.
     */
    public final int requestCode = 101;
    /**
     * Bundled tracks indexed by position, so any index passed to playPreview or stored in
     * selectedMusic must be 0 or 1.
     */
    public final int[] rawAudioIds = new int[]{
            R.raw.birthday_cool,
            R.raw.birthday1
    };


    /**
     * Hands control straight back to the UI thread, so the file copy in ResultRunnable still runs
     * on the main thread, not on this worker.
     */
    public class FinishThread extends Thread {
        @Override
        public void run() {
            runOnUiThread(new ResultRunnable());
        }

        public class ResultRunnable implements Runnable {
            @Override
            public void run() {
                AudioSelectActivity.this.copyRawToTemp();
                // The result Intent names SlideShowMakerActivity but carries no extras; the track
                // itself is passed on only through the AudioTrack that copyRawToTemp saves in
                // PreferenceManager.
                AudioSelectActivity.this.setResult(RESULT_OK, new Intent(AudioSelectActivity.this, SlideShowMakerActivity.class));
                AudioSelectActivity.this.finish();
            }
        }
    }

    public class PlayConfirmListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // A non-empty list of saved tracks is what allows the device picker to open; with none
            // saved, a toast appears and this screen stays as it is.
            if (AudioSelectActivity.this.preferenceManager.getAudioTracks().size() > 0) {
                AudioSelectActivity.this.startActivityForResult(new Intent(AudioSelectActivity.this, EditorDeviceAudioSelectActivity.class), AudioSelectActivity.this.requestCode);
                // This screen stays to receive the trimmed track (onActivityResult); the preview stops.
                AudioSelectActivity.this.stopAndRelease(AudioSelectActivity.this.mediaPlayer);
            } else {
                Toast.makeText(AudioSelectActivity.this.getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the index before playback so that copyRawToTemp later copies this same track, and
     * releases the old player first so only one preview plays; for example, index 1 plays
     * R.raw.birthday1.
     */
    public void playPreview(int index) {
        previewUri = "android.resource://" + getPackageName() + "/" + rawAudioIds[index];
        preferenceManager.selectedMusic = index;

        stopAndRelease(mediaPlayer);
        mediaPlayer = MediaPlayer.create(this, rawAudioIds[index]);
        mediaPlayer.start();
    }

    /**
     * Checks for null and swallows exceptions because the mediaPlayer field is not cleared after
     * release, so a later call, such as onDestroy after onBackPressed, reaches a released player
     * and anything stop() throws is absorbed.
     */
    public final void stopAndRelease(MediaPlayer player) {
        try {
            if (player != null) {
                player.stop();
                player.release();
            }
        } catch (Exception ignored) {
        }
    }

    /** Hands the trimmer's saved track on to the screen that opened this one. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves this screen open so the user can
        // choose again.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the preview before the default back handling closes the screen.
        stopAndRelease(mediaPlayer);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        stopAndRelease(mediaPlayer);
        super.onDestroy();
    }

    // Copies the selected raw track to a temp file and stores it as the chosen audio track.
    public final void copyRawToTemp() {
        try {
            File dir = CacheStorage.cacheDir;
            dir.mkdirs();
            File tempFile = new File(dir, "temp.mp3");
            if (tempFile.exists()) {
                CacheStorage.deleteFile(tempFile);
            }

            // Reads the track at selectedMusic, which playPreview sets, and copies it in 1024-byte
            // chunks until read returns -1; for example, 2500 bytes arrive as 1024, 1024 and 452.
            InputStream in = getResources().openRawResource(rawAudioIds[preferenceManager.selectedMusic]);
            FileOutputStream out = new FileOutputStream(tempFile);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();

            // A second player, prepared synchronously, opens the copied file only to read its
            // duration in milliseconds and is then released.
            MediaPlayer dur = new MediaPlayer();
            dur.setDataSource(tempFile.getAbsolutePath());
            dur.setAudioStreamType(AudioManager.STREAM_MUSIC);
            dur.prepare();

            final AudioTrack audioTrack = new AudioTrack();
            audioTrack.path = tempFile.getAbsolutePath();
            dur.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    audioTrack.duration = mp.getDuration();
                    mp.stop();
                }
            });
            audioTrack.duration = dur.getDuration();
            dur.release();
            audioTrack.title = "temp";
            // An I/O or prepare failure anywhere above is caught below and skips this save without
            // any message.
            preferenceManager.saveAudioTrack(audioTrack);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audioselect_activity);

        audioGrid = findViewById(R.id.adio_gv);
        confirmButton = findViewById(R.id.adio_btn);
        confirmButton = findViewById(R.id.adio_btn);
        nextImage = findViewById(R.id.nav_nxtiv);
        backImage = findViewById(R.id.nav_bckiv);
        audioGrid.setVerticalScrollBarEnabled(false);
        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the preview first; FinishThread then copies the track, sets RESULT_OK and
                // finishes.
                AudioSelectActivity.this.stopAndRelease(AudioSelectActivity.this.mediaPlayer);
                new FinishThread().start();
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioSelectActivity.this.onBackPressed();
            }
        });
        // Fetched before any click can run, since PlayConfirmListener, playPreview and
        // copyRawToTemp all read it.
        preferenceManager = PreferenceManager.getInstance();
        musicNames.add("Music 1");
        musicNames.add("Music 6");
        confirmButton.setOnClickListener(new PlayConfirmListener());
        adapter = new MusicAdapter(this,musicNames);
        audioGrid.setAdapter(adapter);
    }
}
