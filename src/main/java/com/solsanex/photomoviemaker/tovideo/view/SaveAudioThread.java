/*
 * Background thread that writes the selected frame range of the activity's decoded SoundFile to
 * the output path, then decodes the written file again as a check. On success it posts
 * FinishSaveRunnable; on any exception it posts SaveErrorRunnable with a no-space or write-error
 * message. In both cases it dismisses the activity's progress dialog first.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import com.solsanex.photomoviemaker.R;

import java.io.File;

import unnamed.SoundFile;

public class SaveAudioThread extends Thread {
    public final String path;
    public final int duration, startFrame, endFrame;
    public final CharSequence title;
    public final EditorDeviceAudioSelectActivity activity;

    public SaveAudioThread(EditorDeviceAudioSelectActivity activity,
                           String path, int startFrame, int endFrame, int duration, CharSequence title) {
        super();
        this.activity = activity;
        this.path = path;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.duration = duration;
        this.title = title;
    }

    @Override
    public void run() {
        final File outFile = new File(path);
        try {
            // The third argument is a frame count, so endFrame must not be below startFrame.
            activity.soundFile.writeSegment(outFile, startFrame, endFrame - startFrame);
            // A failure to decode the new file lands in the catch below and is reported as a write
            // error.
            SoundFile.create(path, new ContinueProgressListener());
            activity.progressDialog.dismiss();
            final File finalOutFile = outFile;
            final String finalPath = path;
            final int finalDuration = duration;
            activity.uiHandler.post(new FinishSaveRunnable(SaveAudioThread.this, finalPath, finalOutFile, finalDuration));
        } catch (final Exception e) {
            activity.progressDialog.dismiss();
            // The system's "No space left on device" gives the no-space text, and then no exception
            // is passed on.
            if (e.getMessage() != null && e.getMessage().contains("No space left on device")) {
                activity.uiHandler.post(new SaveErrorRunnable(SaveAudioThread.this, activity.getResources().getText(R.string.no_space_error), null));
            } else {
                activity.uiHandler.post(new SaveErrorRunnable(SaveAudioThread.this, activity.getResources().getText(R.string.write_error), e));
            }
        }
    }

    /**
     * Always returns true, so this check decode is never cancelled.
     */
    public class ContinueProgressListener implements SoundFile.SoundFileProgressListener {
        @Override
        public boolean onProgress(double fractionComplete) {
            return true;
        }
    }

}
