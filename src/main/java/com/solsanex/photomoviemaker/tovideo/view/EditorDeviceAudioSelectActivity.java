/*
 * Lets the user pick a device audio track from a saved list, decode it into a scrollable waveform,
 * select a range with two markers, play that range and cut it to a cache file that is registered
 * in MediaStore. onCreate builds the views and runs LoadTracksTask, which picks the first track;
 * openAudioFile then prepares a MediaPlayer and decodes a SoundFile on two separate threads, and
 * resetWaveform finishes the setup on the UI thread. Marker, waveform and button callbacks all
 * change shared pixel state (startPosition, endPosition, maxPosition, scrollOffset, scrollTarget),
 * and updateMarkers turns that state into layout, so it also drives scrolling, fling and the
 * playhead. A self-reposting 100 ms poll copies the positions into the two time fields. The next
 * button runs saveAsTemp → cutAndSave → SaveAudioThread, which ends in registerAudioAndFinish or
 * an error dialog that closes the screen.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovide.drawerview.MarkerView;
import com.solsanex.photomoviemaker.tovide.drawerview.WaveformView;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.AudioTrack;
import unnamed.CacheStorage;
import unnamed.MediaMetadata;
import unnamed.SeekTableChecker;
import unnamed.SoundFile;

public class EditorDeviceAudioSelectActivity extends AppCompatActivity implements MarkerView.MarkerListener, WaveformView.WaveformListener, OnClickListener {
    /**
     * Screen density, used to scale the marker sizes and handed to the waveform.
     */
    public float density;
    public File audioFile;
    public String mExtension, errorMessage;
    /**
     * loading is also the value the decode's progress listener returns, so the cancel listener and
     * onDestroy set it false to ask the decode to stop.
     */
    public boolean loadFailed, loading, seekTableEnabled, playing;
    public Thread loadThread, writeThread, deleteThread;

    public RecyclerView audio_list_view;
    public ArrayList<AudioTrack> audioTracks;
    public AudioListAdapter trackAdapter;
    public AudioTrack selectedTrack;
    /**
     * "record" is the key that means no track has been chosen; LoadTracksTask keeps it when the
     * saved list is empty.
     */
    public String selectedTrackKey = "record";
    public Uri tempUri;
    public SoundFile soundFile;
    public String tempFilePath, titleName, artistName;
    public long lastProgressTime;
    /**
     * Positions are waveform pixels at the current zoom. lastSeekEnd holds the startPosition last
     * written to the start field, and lastSeekStart the endPosition last written to the end field;
     * -1 forces a rewrite. scrollTarget is the offset that scrollOffset eases toward.
     */
    public int viewWidth, maxPosition, lastSeekStart, lastSeekEnd, dragStartStart, dragStartEnd, scrollOffset, scrollTarget, dragStartScroll;
    /**
     * Static, so it outlives this screen; it is set true when the next button starts a save.
     */
    public static boolean sAudioSaved = false;
    public Handler uiHandler;
    public MediaPlayer mediaPlayer;
    public ProgressDialog progressDialog;
    public AlertDialog alertDialog;
    public WaveformView waveform;
    /**
     * True while the keys are nudging a marker; it keeps waveformDraw from refreshing just because
     * the scroll has not yet reached its target.
     */
    public boolean draggingMarker;
    public boolean playOnLoad = false;
    public boolean dragging;
    public float dragTouchX;
    /**
     * flingVelocity decays on each updateMarkers call; playStart and playEnd are the millisecond
     * bounds of the current playback.
     */
    public int flingVelocity, playStart, playEnd;
    /**
     * Start time of a waveform touch, compared in waveformTouchEnd to tell a tap (under 300 ms)
     * from a drag.
     */
    public long touchDownTime;


    public TextView startTimeText, endTimeText;
    public MarkerView startMarker, endMarker;
    public int startPosition, endPosition;
    public boolean startMarkerVisible, endMarkerVisible;
    /**
     * Pixel sizes derived from density in initViews.
     */
    public int endMarkerOffset, markerTopMargin, markerBottomMargin, markerHalfWidth;
    public ImageView backButton, nextButton;
    public ImageButton playButton, leftButton, rightButton;

    public OnClickListener seekForwardClickListener = new SeekForwardClickListener();
    public OnClickListener centerClickListener = new CenterClickListener();
    public OnClickListener seekBackClickListener = new SeekBackClickListener();
    public TextWatcher timeTextWatcher = new TimeTextWatcher();
    public Runnable progressUpdater = new ProgressPollRunnable();


    /**
     * The 100 ms poll is posted here and reposts itself until onDestroy removes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaPlayer = null;
        playing = false;
        alertDialog = null;
        progressDialog = null;
        loadThread = null;
        writeThread = null;
        deleteThread = null;
        tempFilePath = null;
        tempUri = null;
        draggingMarker = false;
        uiHandler = new Handler();
        // The views must exist before LoadTracksTask runs, because its onPostExecute fills the
        // list and opens the file into them.
        initViews();
        new LoadTracksTask().execute();
        // The first poll is delayed 100 ms so startTimeText and endTimeText already exist when it
        // runs.
        uiHandler.postDelayed(progressUpdater, 100);
    }

    /**
     * Reads the saved track list off the UI thread behind a simple loading dialog, then opens the
     * first track on the UI thread.
     */
    public class LoadTracksTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog loadingDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            loadingDialog = new ProgressDialog(EditorDeviceAudioSelectActivity.this);
            loadingDialog.setTitle("Please wait");
            loadingDialog.setMessage("Loading music...");
            loadingDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Writes activity fields on the worker thread; onPostExecute reads them afterwards on
            // the UI thread.
            audioTracks = PreferenceManager.getInstance().getAudioTracks();
            if (audioTracks.size() > 0) {
                selectedTrack = audioTracks.get(0);
                selectedTrackKey = selectedTrack.getKey();
            } else {
                selectedTrackKey = "record";
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            loadingDialog.dismiss();
            // A real key means a first track was found: build the list, open it and refresh the
            // menu; with an empty list only a toast is shown.
            if (!selectedTrackKey.equals("record")) {
                setupTrackList();
                openAudioFile();
                supportInvalidateOptionsMenu();
            } else if (audioTracks.isEmpty()) {
                Toast.makeText(getApplicationContext(), "No Music found in device\nPlease add music in sdCard", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the poll first keeps it from touching views while the screen is torn down.
        uiHandler.removeCallbacks(progressUpdater);
        // Clearing loading makes the decode's progress listener return false before the joins
        // below wait on the threads; the joins block the UI thread until each thread ends.
        loading = false;
        joinThread(loadThread);
        joinThread(writeThread);
        joinThread(deleteThread);
        loadThread = null;
        writeThread = null;
        deleteThread = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (tempFilePath != null) {
            try {
                File f = new File(tempFilePath);
                if (!f.delete()) {
                    showErrorMessage(new Exception(), R.string.chche_error);
                }
                getContentResolver().delete(tempUri, null, null);
            } catch (Exception e) {
                showErrorMessage(e, R.string.chche_error);
            }
        }
        super.onDestroy();
    }

    /**
     * Pauses rather than stops, so the prepared player can be reused by the next playFrom; passes
     * -1 to the waveform as the playback position. It is synchronized with playFrom and
     * updateMarkers.
     */
    public final synchronized void stopPlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        waveform.setPlayback(-1);
        playing = false;
        updatePlayButton();
    }

    /**
     * Shows the failure (a read or write error) to the user.
     */
    public final void onLoadError(CharSequence mCachedText, CharSequence mCachedMainError, Exception mCachedErr) {
        // Always hands showResultDialog a non-null exception, either the one given or one wrapping
        // the text, so the dialog shows the failure title and closes the screen on OK.
        showResultDialog(mCachedErr != null ? mCachedErr : new Exception(mCachedText.toString()), mCachedMainError);
    }

    /**
     * Runs on the UI thread once decoding succeeds: it binds the new SoundFile, resets scroll and
     * fling, and selects 0–15 s. For a 10 s track, secondsToPixels(15) is past maxPosition, so
     * endPosition is clipped to the end of the waveform.
     */
    public final void resetWaveform() {
        waveform.setSoundFile(soundFile);
        waveform.setDensity(density);
        maxPosition = waveform.getMaxPosition();
        lastSeekEnd = -1;
        lastSeekStart = -1;
        dragging = false;
        scrollTarget = scrollOffset = 0;
        flingVelocity = 0;
        resetSelection();
        if (endPosition > maxPosition) {
            endPosition = maxPosition;
        }
        updateMarkers();
        // playOnLoad is set by a list click, so a newly picked track starts playing from its start
        // marker as soon as it is drawn.
        if (playOnLoad) {
            playFrom(startPosition);
        }
    }

    /**
     * Stops and releases any previous player, sets the screen title from the file's metadata,
     * shows a cancellable progress dialog, and starts the player-prepare and decode threads.
     */
    public final void openAudioFile() {
        stopPlayback();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The selected key is used directly as the file path.
        audioFile = new File(selectedTrackKey);
        mExtension = getFileExtension(selectedTrackKey);
        MediaMetadata mediaMetadata = new MediaMetadata(this, selectedTrackKey);
        titleName = mediaMetadata.title;
        artistName = mediaMetadata.artist;
        String titleLabel = titleName;
        if (artistName != null && artistName.length() > 0)
            titleLabel += " - " + artistName;
        setTitle(titleLabel);

        lastProgressTime = getNowMillis();
        loading = true;
        loadFailed = false;
        progressDialog = new ProgressDialog(EditorDeviceAudioSelectActivity.this, R.style.Theme_MovieMaker_AlertDialog);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.dlg_loading);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new ProgressCancelListener());
        progressDialog.show();
        // Updates the dialog at most once per 100 ms. With the default maximum of 100, a fraction
        // of 0.42 shows as 42. Returning loading lets a cancel or onDestroy stop the decode.
        final SoundFile.SoundFileProgressListener progressListener = new SoundFile.SoundFileProgressListener() {
            @Override
            public boolean onProgress(double fractionComplete) {
                long now = getNowMillis();
                if (now - lastProgressTime > 100) {
                    progressDialog.setProgress((int) (progressDialog.getMax() * fractionComplete));
                    lastProgressTime = now;
                }
                return loading;
            }
        };

        // Create the MediaPlayer in a background thread
        seekTableEnabled = false;
        // The player is prepared on its own thread, so playback setup does not wait on the
        // waveform decode, and the reverse is also true.
        new Thread() {
            @Override
            public void run() {

                seekTableEnabled = SeekTableChecker.isEnabled(getPreferences(Context.MODE_PRIVATE));
                System.out.println("Seek test done, creating media player.");
                try {
                    final MediaPlayer player = new MediaPlayer();
                    player.setDataSource(audioFile.getAbsolutePath());
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.prepare();
                    // Assigned on the UI thread only after prepare succeeds, so playFrom does
                    // nothing until then; a screen destroyed meanwhile releases it instead.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isDestroyed()) {
                                player.release();
                            } else {
                                mediaPlayer = player;
                            }
                        }
                    });
                } catch (final IOException e) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onLoadError("ReadError",
                                    getResources().getText(R.string.read_error),
                                    e);
                        }
                    });
                }
            }
        }.start();

        // Load the sound file in a background thread
        loadThread = new Thread() {
            @Override
            public void run() {
                try {
                    // Decodes the whole file and reports progress through the listener above.
                    soundFile = SoundFile.create(audioFile.getAbsolutePath(), progressListener);

                    // A null result is reported by extension: "song.xyz" splits into
                    // ["song","xyz"] and gives the bad-extension text plus "xyz", while "song"
                    // gives the no-extension text.
                    if (soundFile == null) {
                        progressDialog.dismiss();
                        String[] components = audioFile.getName().toLowerCase().split("\\.");
                        String err;
                        if (components.length < 2) {
                            err = getResources().getString(R.string.no_extension_error);
                        } else {
                            err = getResources().getString(R.string.bad_extension_error) +
                                    " " + components[components.length - 1];
                        }
                        final String finalErr = err;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showResultDialog(new Exception(), finalErr);
                            }
                        });
                        return;
                    }
                    progressDialog.dismiss();
                    // If the dialog was cancelled during the decode, loading is false and the
                    // waveform is not reset with the new file.
                    if (loading) {
                        uiHandler.post(new ResetWaveformRunnable());
                    } else {
                        if (loadFailed) {
                            finish();
                        }
                    }
                } catch (final Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    errorMessage = e.toString();
                    runOnUiThread(new EmptyRunnable());
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showResultDialog(e, getResources().getText(R.string.read_error));
                        }
                    });
                }
            }

            public class ResetWaveformRunnable implements Runnable {
                @Override
                public void run() {
                    resetWaveform();
                }
            }

            public class EmptyRunnable implements Runnable {
                @Override
                public void run() {
                }
            }

        };
        loadThread.start();
    }

    /**
     * Also called from onConfigurationChanged, so it finds every view again and rebinds the
     * waveform if a SoundFile has already been decoded.
     */
    public final void initViews() {
        setContentView(R.layout.navigation_editmusic);
        audio_list_view = findViewById(R.id.audio_rev);
        backButton = findViewById(R.id.nav_bckiv);
        nextButton = findViewById(R.id.nav_nxtiv);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;

        // With density 2.0 this gives markerHalfWidth 50 px, endMarkerOffset 96 px and 20 px
        // margins.
        markerHalfWidth = (int) (25.0f * density);
        endMarkerOffset = (int) (48.0f * density);
        markerTopMargin = (int) (10 * density);
        markerBottomMargin = (int) (10 * density);


        startTimeText = findViewById(R.id.audio_et);
        startTimeText.addTextChangedListener(timeTextWatcher);
        endTimeText = findViewById(R.id.et_audio);
        endTimeText.addTextChangedListener(timeTextWatcher);

        playButton = findViewById(R.id.center_ib);
        playButton.setOnClickListener(centerClickListener);
        leftButton = findViewById(R.id.left_ib);
        leftButton.setOnClickListener(seekBackClickListener);
        rightButton = findViewById(R.id.right_ib);
        rightButton.setOnClickListener(seekForwardClickListener);
        updatePlayButton();

        waveform = findViewById(R.id.audio_bvw);
        waveform.setListener(this);

        maxPosition = 0;
        // -1 makes the next poll rewrite both time fields.
        lastSeekEnd = -1;
        lastSeekStart = -1;

        if (soundFile != null && !waveform.isInitialized()) {
            waveform.setSoundFile(soundFile);
            waveform.setDensity(density);
            maxPosition = waveform.getMaxPosition();
        }
        startMarker = findViewById(R.id.audio_cut);
        startMarker.setListener(this);
        startMarker.setAlpha(1f);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startMarkerVisible = true;

        endMarker = findViewById(R.id.cut_audio);
        endMarker.setListener(this);
        endMarker.setAlpha(1f);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endMarkerVisible = true;

        updateMarkers();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Space toggles playback from the start marker, because playFrom stops instead when
        // already playing.
        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            playFrom(startPosition);
            return true;
        }else {
            return super.onKeyDown(keyCode, msg);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gives the cache directory plus title plus extension, for example "temp" + ".mp3" gives
     * temp.mp3 there. An existing file of that name is deleted first, so each cut overwrites the
     * last.
     */
    public final String buildOutputPath(CharSequence title, String extension) {
        CacheStorage.dir.mkdirs();
        File out = new File(CacheStorage.dir, title + extension);
        if (out.exists()) {
            CacheStorage.deleteFile(out);
        }
        return out.getAbsolutePath();
    }

    /**
     * Returns the extension including the dot, so "/music/a.mp3" gives ".mp3"; a path with no dot
     * makes lastIndexOf return -1 and substring throws.
     */
    public final String getFileExtension(String path) {
        return path.substring(path.lastIndexOf('.'), path.length());
    }

    /**
     * Runs on the UI thread through FinishSaveRunnable. Output of 512 bytes or less is deleted and
     * reported while the screen stays open; otherwise the file goes into MediaStore, its URI
     * becomes the result, and the track is saved with the new path.
     */
    public final void registerAudioAndFinish(CharSequence title, String path, File outFile, int duration) {
        if (outFile.length() <= 512) {
            outFile.delete();
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notdone_video)
                    .setMessage(R.string.too_small_error)
                    .setPositiveButton(R.string.txt_ok, null)
                    .setCancelable(false)
                    .show();
            return;
        }
        long fileSize = outFile.length();
        String mimeType = "audio/mpeg";
        String artist = String.valueOf(getResources().getText(R.string.name_art));
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.TITLE, title.toString());
        values.put(MediaStore.MediaColumns.SIZE, fileSize);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.Audio.Media.ARTIST, artist);
        values.put(MediaStore.Audio.Media.DURATION, duration);
        values.put(MediaStore.Audio.Media.IS_MUSIC, true);

        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(path), values);
        setResult(RESULT_OK, new Intent().setData(uri));

        selectedTrack.path = path;
        // duration arrives in whole seconds and is stored on the track in milliseconds.
        selectedTrack.duration = duration * 1000;
        PreferenceManager.getInstance().saveAudioTrack(selectedTrack);

        finish();
    }


    /**
     * Toggles playback: if already playing it only stops. Otherwise it picks the end by where
     * playback starts: before the start marker it plays up to the start marker, past the end
     * marker to the end of the file, and inside the selection up to the end marker. Nothing
     * happens until the background thread has set mediaPlayer.
     */
    public final synchronized void playFrom(int where) {
        if (playing) {
            stopPlayback();
            return;
        }

        if (mediaPlayer != null) {
            try {
                playStart = waveform.pixelsToMillis(where);
                // With start 100 and end 400, where 50 plays 50→100, where 500 plays
                // 500→maxPosition, and where 200 plays 200→400, all turned into milliseconds.
                if (where < startPosition) {
                    playEnd = waveform.pixelsToMillis(startPosition);
                } else if (where > endPosition) {
                    playEnd = waveform.pixelsToMillis(maxPosition);
                } else {
                    playEnd = waveform.pixelsToMillis(endPosition);
                }
                mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopPlayback();
                    }
                });
                playing = true;
                mediaPlayer.seekTo(playStart);
                mediaPlayer.start();
                updateMarkers();
                updatePlayButton();
            } catch (Exception e) {
                showErrorMessage(e, R.string.media_error);
            }
        }
    }

    public final void updatePlayButton() {
        if (playing) {
            playButton.setImageResource(android.R.drawable.ic_media_pause);
            playButton.setContentDescription(getResources().getText(R.string.stop));
        } else {
            playButton.setImageResource(android.R.drawable.ic_media_play);
            playButton.setContentDescription(getResources().getText(R.string.play));
        }
    }

    @Override
    public void markerDraw() {
    }

    /**
     * A touch shorter than 300 ms counts as a tap. While playing, a tap inside [playStart,
     * playEnd) seeks there and any other tap stops playback; when stopped, a tap starts playback
     * at that point. dragTouchX + scrollOffset turns the view x into a waveform pixel.
     */
    @Override
    public void waveformTouchEnd() {
        dragging = false;
        scrollTarget = scrollOffset;
        if (getNowMillis() - touchDownTime < 300) {
            if (playing) {
                int seekMs = waveform.pixelsToMillis((int) (dragTouchX + scrollOffset));
                if (seekMs >= playStart && seekMs < playEnd) {
                    mediaPlayer.seekTo(seekMs);
                } else {
                    stopPlayback();
                }
            } else {
                playFrom((int) (dragTouchX + scrollOffset));
            }
        }
    }

    /**
     * Records the touch x and both positions, so each move is applied to these anchors rather than
     * added step by step.
     */
    @Override
    public void markerTouchStart(MarkerView marker, float x) {
        dragging = true;
        dragTouchX = x;
        dragStartStart = startPosition;
        dragStartEnd = endPosition;
    }

    /**
     * Dragging the start marker shifts the whole selection; dragging the end marker moves only the
     * end and never below the start. For example, start 100 and end 300 dragged +50 become 150 and
     * 350. Each side is clamped on its own, so the selection shrinks against maxPosition.
     */
    @Override
    public void markerTouchMove(MarkerView marker, float x) {
        float delta = x - dragTouchX;
        if (marker == startMarker) {
            startPosition = clampToRange((int) (dragStartStart + delta));
            endPosition = clampToRange((int) (dragStartEnd + delta));
        } else {
            endPosition = clampToRange((int) (dragStartEnd + delta));
            if (endPosition < startPosition) {
                endPosition = startPosition;
            }
        }
        updateMarkers();
    }

    /**
     * Sets the scroll target to centre the focused marker, then refreshes again after 100 ms.
     */
    @Override
    public void markerFocus(MarkerView marker) {
        draggingMarker = false;
        if (marker == startMarker) {
            centerOnStart();
        } else {
            centerOnEnd();
        }
        uiHandler.postDelayed(new MarkerUpdateRunnable(), 100);
    }

    public class MarkerUpdateRunnable implements Runnable{

        @Override
        public void run() {
            updateMarkers();
        }
    }

    /**
     * Key nudge to the left. The start marker drags the end by the same distance: start 100, end
     * 300, velocity 10 gives 90 and 290, but start 5 is clamped to 0 and the end moves only 5, to
     * 295. An end marker that sits on the start moves both together, so the end never passes the
     * start.
     */
    @Override
    public void markerLeft(MarkerView marker, int velocity) {
        draggingMarker = true;
        if (marker == startMarker) {
            int offset = startPosition;
            startPosition = clampToRange(startPosition - velocity);
            endPosition = clampToRange(endPosition - (offset - startPosition));
            scrollToStartMarker();
        }

        if (marker == endMarker) {
            if (endPosition == startPosition) {
                startPosition = clampToRange(startPosition - velocity);
                endPosition = startPosition;
            } else {
                endPosition = clampToRange(endPosition - velocity);
            }
            scrollToEndMarker();
        }
        updateMarkers();
    }

    /**
     * Key nudge to the right. The start marker carries the end by the distance the start actually
     * moved, and both stop at maxPosition.
     */
    @Override
    public void markerRight(MarkerView marker, int velocity) {
        draggingMarker = true;
        if (marker == startMarker) {
            int offset = startPosition;
            startPosition += velocity;
            if (startPosition > maxPosition) {
                startPosition = maxPosition;
            }
            endPosition += (startPosition - offset);
            if (endPosition > maxPosition) {
                endPosition = maxPosition;
            }
            scrollToStartMarker();
        }

        if (marker == endMarker) {
            endPosition += velocity;
            if (endPosition > maxPosition) {
                endPosition = maxPosition;
            }
            scrollToEndMarker();
        }
        updateMarkers();
    }

    @Override
    public void markerEnter(MarkerView marker) {
    }

    @Override
    public void markerKeyUp() {
        draggingMarker = false;
        updateMarkers();
    }

    @Override
    public void markerTouchEnd(MarkerView marker) {
        dragging = false;
        if (marker == startMarker) {
            scrollToStartMarker();
        } else {
            scrollToEndMarker();
        }
    }

    /**
     * Keeps refreshing only while the scroll is still easing toward its target (and no key nudge
     * is active), while playing, or while a fling is moving; otherwise it just records the view
     * width.
     */
    @Override
    public void waveformDraw() {
        viewWidth = waveform.getMeasuredWidth();
        if (scrollTarget != scrollOffset && !draggingMarker) {
            updateMarkers();
        } else if (playing) {
            updateMarkers();
        } else if (flingVelocity != 0) {
            updateMarkers();
        }
    }

    @Override
    public void waveformTouchDrag(float x) {
        // Moving the finger left scrolls forward. A scroll of 200 at touch x 500, moved to x 450,
        // gives 250, kept within 0..maxPosition.
        scrollOffset = clampToRange((int) (dragStartScroll + (dragTouchX - x)));
        updateMarkers();
    }

    @Override
    public void waveformTouchStart(float x) {
        dragging = true;
        dragTouchX = x;
        dragStartScroll = scrollOffset;
        flingVelocity = 0;
        touchDownTime = getNowMillis();

    }

    /**
     * The waveform works out the start, end, maximum and offset at the new scale, and they are
     * copied back so the markers stay on the same audio.
     */
    @Override
    public void waveformZoomIn() {
        waveform.zoomIn();
        startPosition = waveform.getStart();
        endPosition = waveform.getEnd();
        maxPosition = waveform.getMaxPosition();
        scrollTarget = scrollOffset = waveform.getOffset();
        updateMarkers();
    }

    @Override
    public void waveformZoomOut() {
        waveform.zoomOut();
        startPosition = waveform.getStart();
        endPosition = waveform.getEnd();
        maxPosition = waveform.getMaxPosition();
        scrollTarget = scrollOffset = waveform.getOffset();
        updateMarkers();
    }

    @Override
    public void waveformFling(float velocity) {
        dragging = false;
        scrollTarget = scrollOffset;
        // Negated so that a swipe toward the left scrolls forward; updateMarkers decays the
        // velocity on each call.
        flingVelocity = (int) (-velocity);
        updateMarkers();
    }

    public class ProgressCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            loading = false;
        }
    }

    public final void joinThread(Thread t) {
        if (t != null && t.isAlive()) {
            try {
                t.join();
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Selects 0 to 15 seconds in pixels; callers clip the end to maxPosition.
     */
    public final void resetSelection() {
        startPosition = waveform.secondsToPixels(0);
        endPosition = waveform.secondsToPixels(15);
    }

    /**
     * Clamps to [0, maxPosition].
     */
    public final int clampToRange(int value) {
        if (value <= 0) {
            return 0;
        }
        if (value > maxPosition) {
            return maxPosition;
        }
        return value;
    }

    /**
     * Sets the scroll target so the view centre stays inside the waveform. With maxPosition 1000
     * and viewWidth 400, an offset of 900 becomes 800, and a negative one becomes 0. It does
     * nothing while a finger drag is in progress.
     */
    public final void clampScrollOffset(int offset) {
        if (!dragging) {
            scrollTarget = offset;
            if ((scrollTarget + (viewWidth / 2)) > maxPosition) {
                scrollTarget = maxPosition - (viewWidth / 2);
            }
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
        }
    }

    /**
     * Unlike centerOnStart, this also refreshes right away through scrollTo.
     */
    public final void scrollToStartMarker() {
        scrollTo(startPosition - (viewWidth / 2));
    }

    public final void centerOnStart() {
        clampScrollOffset(startPosition - (viewWidth / 2));
    }

    public final void scrollToEndMarker() {
        scrollTo(endPosition - (viewWidth / 2));
    }

    public final void centerOnEnd() {
        clampScrollOffset(endPosition - (viewWidth / 2));
    }

    public final void scrollTo(int offset) {
        clampScrollOffset(offset);
        updateMarkers();
    }


    /**
     * Turns the shared state into layout and also advances one animation step: the playhead, the
     * fling or the scroll easing. It then positions both markers.
     */
    public final synchronized void updateMarkers() {
        // While playing, the playhead follows the player, the scroll target centres it, and
        // playback stops once playEnd is reached.
        if (playing) {
            int now = mediaPlayer.getCurrentPosition();
            int frames = waveform.millisToPixels(now);
            waveform.setPlayback(frames);
            int offset = frames - viewWidth / 2;
            clampScrollOffset(offset);
            if (now >= playEnd) {
                stopPlayback();
            }
        }

        if (!dragging) {
            if (flingVelocity != 0) {
                // The step is taken from the velocity before it decays by 80: a fling of 900 moves
                // 30 px and leaves 820, and anything within ±80 stops after this step. Hitting
                // either edge stops the fling.
                int deceleration = flingVelocity / 30;
                if (flingVelocity > 80) {
                    flingVelocity -= 80;
                } else if (flingVelocity < -80) {
                    flingVelocity += 80;
                } else {
                    flingVelocity = 0;
                }
                scrollOffset += deceleration;
                if (scrollOffset + (viewWidth / 2) > maxPosition) {
                    scrollOffset = maxPosition - (viewWidth / 2);
                    flingVelocity = 0;
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                    flingVelocity = 0;
                }
                scrollTarget = scrollOffset;
            } else {
                // Eases toward the target by a tenth of the gap and at least 1 px. A gap of 200
                // moves 20, and a gap of 5 moves 1.
                int delta = scrollTarget - scrollOffset;
                if (delta > 10) {
                    scrollOffset += delta / 10;
                } else if (delta > 0) {
                    scrollOffset += 1;
                } else if (delta < -10) {
                    scrollOffset += delta / 10;
                } else if (delta < 0) {
                    scrollOffset -= 1;
                }
            }
        }
        waveform.setBounds(startPosition, endPosition, scrollOffset);
        waveform.invalidate();

        startMarker.setContentDescription(
                getResources().getText(R.string.audio_start) + " " +
                        formatPosition(startPosition));
        endMarker.setContentDescription(
                getResources().getText(R.string.audio_end) + " " +
                        formatPosition(endPosition));

        // Centres the start marker on its position by subtracting half its width. Once it is fully
        // off the left edge it is hidden and parked at x 0; it is shown again through a handler
        // post.
        int startX = startPosition - scrollOffset - markerHalfWidth;
        if ((startX + startMarker.getWidth()) < 0) {
            if (startMarkerVisible) {
                startMarker.setAlpha(0f);
                startMarkerVisible = false;
            }
            startX = 0;
        } else {
            if (!startMarkerVisible) {
                uiHandler.postDelayed(new Runnable() {
                    public void run() {
                        startMarkerVisible = true;
                        startMarker.setAlpha(1f);
                    }
                }, 0);
            }
        }

        // The end marker is placed relative to its own width and endMarkerOffset, and hides and
        // shows the same way as the start marker.
        int endX = endPosition - scrollOffset - endMarker.getWidth() + endMarkerOffset;
        if ((endX + endMarker.getWidth()) < 0) {
            if (endMarkerVisible) {
                endMarker.setAlpha(0f);
                endMarkerVisible = false;
            }
            endX = 0;
        } else {
            if (!endMarkerVisible) {
                uiHandler.postDelayed(new Runnable() {
                    public void run() {
                        endMarkerVisible = true;
                        endMarker.setAlpha(1f);
                    }
                }, 0);
            }
        }
        ViewGroup.MarginLayoutParams startMarkerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        startMarkerParams.setMargins(startX, markerTopMargin, -startMarker.getWidth(), -startMarker.getHeight());
        startMarker.setLayoutParams(startMarkerParams);

        ViewGroup.MarginLayoutParams endMarkerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The end marker is pinned to the bottom of the waveform: the waveform height minus its
        // own height and the bottom margin.
        endMarkerParams.setMargins(endX,
                waveform.getMeasuredHeight() - (endMarker.getHeight() + markerBottomMargin), -startMarker.getWidth(), -startMarker.getHeight());
        endMarker.setLayoutParams(endMarkerParams);
    }

    /**
     * Empty until the waveform has a sound file, so the poll can run before decoding finishes.
     */
    public final String formatPosition(int pos) {
        if (waveform != null && waveform.hasSoundFile()) {
            return formatSeconds(waveform.pixelsToSeconds(pos));
        }
        return "";
    }

    /**
     * Two decimals, rounded. 3.456 gives "3.46", 2.04 gives "2.04", and 3.996 rounds to 100
     * hundredths, carries over and gives "4.00".
     */
    public final String formatSeconds(double seconds) {
        int wholeSeconds = (int) seconds;
        int hundredths = (int) (100.0 * (seconds - wholeSeconds) + 0.5);
        if (hundredths >= 100) {
            wholeSeconds++;
            hundredths -= 100;
            if (hundredths < 10) hundredths *= 10;
        }
        if (hundredths < 10) {
            return wholeSeconds + ".0" + hundredths;
        } else {
            return wholeSeconds + "." + hundredths;
        }
    }

    public final void showErrorMessage(Exception e, int errorResId) {
        showResultDialog(e, getResources().getText(errorResId));
    }

    /**
     * A non-null error gives the failure title and RESULT_CANCELED. The dialog cannot be dismissed
     * except by OK, and OK always finishes the screen.
     */
    public final void showResultDialog(Exception error, CharSequence errorString) {

        CharSequence title;
        if (error != null) {
            title = getResources().getText(R.string.notdone_video);
            setResult(RESULT_CANCELED, new Intent());
        } else {
            title = getResources().getText(R.string.done_video);
        }
        new AlertDialog.Builder(EditorDeviceAudioSelectActivity.this)
                .setTitle(title)
                .setMessage(errorString)
                .setPositiveButton(R.string.txt_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }


    /**
     * Milliseconds from nanoTime, which is monotonic, so the throttling and tap timing are not
     * upset by wall-clock changes.
     */
    public final long getNowMillis() {
        return System.nanoTime() / 1000000;
    }

    /**
     * Every 100 ms, writes each position into its time field, but only when it has changed and the
     * field is not focused, so it never overwrites text the user is typing.
     */
    public class ProgressPollRunnable implements Runnable {

        @Override
        public void run() {
            if (startPosition != lastSeekEnd && !startTimeText.hasFocus()) {
                startTimeText.setText(formatPosition(startPosition));
                lastSeekEnd = startPosition;
            }
            if (endPosition != lastSeekStart && !endTimeText.hasFocus()) {
                endTimeText.setText(formatPosition(endPosition));
                lastSeekStart = endPosition;
            }
            uiHandler.postDelayed(progressUpdater, 100);
        }
    }

    public class CenterClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            playFrom(startPosition);
        }
    }

    /**
     * Only the focused field is parsed as seconds, which tells user edits apart from the poll's
     * setText (the poll skips focused fields). Text that does not parse is ignored until it does.
     */
    public class TimeTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            if (startTimeText.hasFocus()) {
                try {

                    startPosition = waveform.secondsToPixels(Double.parseDouble(startTimeText.getText().toString()));
                    updateMarkers();
                } catch (NumberFormatException ignored) {
                }
            }
            if (endTimeText.hasFocus()) {
                try {
                    endPosition = waveform.secondsToPixels(Double.parseDouble(endTimeText.getText().toString()));
                    updateMarkers();
                } catch (NumberFormatException ignored) {
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }

    public class SeekForwardClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // While playing, jumps 5 s forward, capped at playEnd; when stopped, focuses and
            // centres the end marker.
            if (playing) {
                int newPos = mediaPlayer.getCurrentPosition() + 5000;
                if (newPos > playEnd) newPos = playEnd;
                mediaPlayer.seekTo(newPos);
            } else {
                endMarker.requestFocus();
                markerFocus(endMarker);
            }
        }
    }

    public class SeekBackClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // While playing, jumps 5 s back, floored at playStart; when stopped, focuses and
            // centres the start marker.
            if (playing) {
                int newPos = mediaPlayer.getCurrentPosition() - 5000;
                if (newPos < playStart) newPos = playStart;
                mediaPlayer.seekTo(newPos);
            } else {
                startMarker.requestFocus();
                markerFocus(startMarker);
            }
        }
    }


    /**
     * Turns the pixel selection into seconds and then frames, and rounds the length to whole
     * seconds: 2.3 s to 17.8 s gives 16. The non-cancellable spinner is dismissed by
     * SaveAudioThread.
     */
    public final void cutAndSave(CharSequence title) {
        String outPath = buildOutputPath(title, mExtension);
        if (outPath == null) {
            showErrorMessage(new Exception(), R.string.file_exist);
            return;
        }
        double startTime = waveform.pixelsToSeconds(startPosition);
        double endTime = waveform.pixelsToSeconds(endPosition);
        int startFrame = waveform.secondsToFrames(startTime);
        int endFrame = waveform.secondsToFrames(endTime);
        progressDialog = new ProgressDialog(EditorDeviceAudioSelectActivity.this, R.style.Theme_MovieMaker_AlertDialog);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.wait_audio));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new SaveAudioThread(this, outPath, startFrame, endFrame, (int) (endTime - startTime + 0.5), title).start();
    }


    public final void saveAsTemp() {
        if (playing) {
            stopPlayback();
        }
        // Always writes to "temp" plus the source extension, replacing the previous temp file.
        cutAndSave("temp");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The zoom level is read before initViews inflates the layout again; it is restored 500 ms
        // later, after the new views have laid out.
        int saveZoomLevel = waveform.getZoomLevel();
        super.onConfigurationChanged(newConfig);
        initViews();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startMarker.requestFocus();
                markerFocus(startMarker);
                waveform.setZoomLevel(saveZoomLevel);
                waveform.setDensity(density);
                updateMarkers();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_ttltv:
            case R.id.nav_bckiv:
                // Back stops the player before leaving.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                super.onBackPressed();
                break;
            case R.id.nav_nxtiv:
                saveAsTemp();
                // Saves the track now, while the cut is still running; registerAudioAndFinish
                // saves it again later with the new path and duration.
                PreferenceManager.getInstance().saveAudioTrack(selectedTrack);
                sAudioSaved = true;
                break;
        }
    }

    public final void setupTrackList() {
        trackAdapter = new AudioListAdapter(audioTracks);
        audio_list_view.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        audio_list_view.setItemAnimator(new DefaultItemAnimator());
        audio_list_view.setAdapter(trackAdapter);
    }

    /**
     * A single-choice list. checkedItems holds the one checked row, and row 0 starts checked to
     * match LoadTracksTask picking the first track.
     */
    public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioViewHolder> {

        public ArrayList<AudioTrack> tracks;
        public SparseBooleanArray checkedItems = new SparseBooleanArray();
        public int selectedPosition = 0;

        public class AudioViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public AudioViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.adio_cb);
            }
        }

        public AudioListAdapter(ArrayList<AudioTrack> tracks) {
            this.tracks = tracks;
            checkedItems.put(0, true);
        }

        @Override
        public AudioListAdapter.AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.editor_deveice_audio, parent, false);
            return new AudioListAdapter.AudioViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final AudioListAdapter.AudioViewHolder holder, final int position) {
            holder.checkBox.setText(tracks.get(position).displayName);
            holder.checkBox.setChecked(checkedItems.get(position, false));

            holder.checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks only the tapped row. playFrom(-1) stops any playback, because it
                    // toggles. playOnLoad is set after selectTrack but is still in time, since
                    // resetWaveform runs later from a UI-thread post.
                    checkedItems.clear();
                    checkedItems.put(position, true);
                    playFrom(-1);
                    selectTrack(position);
                    playOnLoad = true;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return tracks.size();
        }

        /**
         * Reopens the file only when a different row is picked, reading from the activity's
         * audioTracks, the same list the adapter shows.
         */
        public void selectTrack(int position) {
            if (selectedPosition != position) {
                selectedTrack = audioTracks.get(position);
                selectedTrackKey = selectedTrack.getKey();
                openAudioFile();
            }
            selectedPosition = position;
        }
    }

}
