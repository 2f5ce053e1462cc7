/*
 * Finishes an applied edit on the UI thread: refreshes both image views from the activity's
 * bitmaps, animates the editor away, then dismisses the progress dialog.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

public class ApplyEditDoneRunnable implements Runnable
{
    public final ApplyEditRunnable parent;
    
    public ApplyEditDoneRunnable(final ApplyEditRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        PhotoEditorActivity.updateImageViewsFor(this.parent.activity);
        PhotoEditorActivity.hideEditorFor(this.parent.activity, this.parent.fragment);
        PhotoEditorActivity.hideProgress(this.parent.activity);
    }
}
