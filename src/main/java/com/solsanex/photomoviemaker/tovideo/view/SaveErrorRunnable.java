/*
 * Posted by SaveAudioThread when a save fails, it shows the message and error through onLoadError,
 * and that dialog closes the screen.
 */
package com.solsanex.photomoviemaker.tovideo.view;

public class SaveErrorRunnable implements Runnable {

    public final SaveAudioThread saveThread;
    public final CharSequence message;
    public final Exception error;

    public SaveErrorRunnable(SaveAudioThread saveThread, CharSequence message, Exception error) {
        this.saveThread = saveThread;
        this.message = message;
        this.error = error;
    }

    @Override
    public void run() {
        saveThread.activity.onLoadError("WriteError", message, error);
    }
}
