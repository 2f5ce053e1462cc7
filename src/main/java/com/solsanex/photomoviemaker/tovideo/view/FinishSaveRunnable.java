/*
 * Posted to the UI handler by SaveAudioThread after a successful write, it hands the thread's
 * title with the path, file and duration in seconds to the activity's registerAudioAndFinish.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import java.io.File;

public class FinishSaveRunnable implements Runnable {

    public final SaveAudioThread saveThread;
    public final String audioPath;
    public final int duration;
    public final File outFile;

    public FinishSaveRunnable(SaveAudioThread saveThread, String path, File outFile, int duration) {
        this.saveThread = saveThread;
        this.audioPath = path;
        this.outFile = outFile;
        this.duration = duration;
    }

    @Override
    public void run() {
        saveThread.activity.registerAudioAndFinish(saveThread.title, audioPath, outFile, duration);
    }
}
