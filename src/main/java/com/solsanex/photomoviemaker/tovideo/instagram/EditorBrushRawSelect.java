/*
 * Single-image picker that loads the chosen photo and opens the photo editor. onCreate resets the
 * shared PvsSelectImageActivity.selectedImages list and sets the base picker to a limit of one
 * image and one grid column. onPhotosChosen shows a non-cancelable progress dialog, then a worker
 * thread resolves each Uri to a path, decodes it and appends an ImageSelection to the shared list.
 * The worker then posts OpenEditorTask to a Handler, which closes the dialog and starts
 * PhotoEditorActivity with the paths. The list must be reset in onCreate before the worker appends
 * to it.
 */
package com.solsanex.photomoviemaker.tovideo.instagram;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.editor.dragtextview.PhotoEditorActivity;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PvsSelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;
import com.solsanex.photomoviemaker.video.sticker.EditorSelectImageActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileUtils;
import unnamed.ImageSelection;
import com.solsanex.photomoviemaker.FileResolver;

public class EditorBrushRawSelect extends EditorSelectImageActivity {

    public FileResolver pathResolver;

    @Override // com.solsanex.photomoviemaker.video.sticker.EditorSelectImageActivity
    public void onPhotosChosen(final List<Uri> list) {
        // Cleared before the editor opens; OpenEditorTask sets fromEditorSelect as the other
        // marker.
        PreferenceManager.fromSlideshow = false;
        final ArrayList arrayList = new ArrayList();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // A Handler made with no arguments binds to the looper of the thread that creates it, so
        // OpenEditorTask runs on the thread that called onPhotosChosen, not on the worker.
        final Handler handler = new Handler();
        new Thread() {

            public class OpenEditorTask implements Runnable {
                OpenEditorTask() {
                }

                @Override // java.lang.Runnable
                public void run() {
                    // Runs only after every image has been decoded, so the dialog covers the whole
                    // load.
                    progressDialog.dismiss();
                    PreferenceManager.fromEditorSelect = Boolean.TRUE;
                    Intent intent = new Intent(EditorBrushRawSelect.this, PhotoEditorActivity.class);
                    intent.putStringArrayListExtra("uris", arrayList);
                    EditorBrushRawSelect.this.startActivity(intent);
                }
            }

            @Override // java.lang.Thread, java.lang.Runnable
            public void run() {
                // Resolves and decodes the picked images off the main thread.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Uri uri = list.get(i);
                        String path = EditorBrushRawSelect.this.pathResolver.resolve(uri);
                        arrayList.add(path);
                        ImageSelection imageSelection = new ImageSelection(EditorBrushRawSelect.this);
                        imageSelection.path = path;
                        // BitmapFactory.decodeFile returns null for a file it cannot decode, so
                        // bitmap may be null.
                        imageSelection.bitmap = BitmapFactory.decodeFile(path);
                        imageSelection.title = FileUtils.getTitle(EditorBrushRawSelect.this);
                        // Appended from the worker thread to the static list that onCreate reset.
                        PvsSelectImageActivity.selectedImages.add(imageSelection);
                    }
                }
                // Hands the UI work (closing the dialog, starting the activity) back to the
                // Handler's thread.
                handler.post(new OpenEditorTask());
            }
        }.start();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Starts each visit with an empty shared list so images from earlier screens are not
        // carried into the editor.
        PvsSelectImageActivity.selectedImages = new ArrayList();
        setMaxCount(1);
        setGridColumns(1);
        this.pathResolver = new FileResolver(this);
        tintEditorBackground(R.color.colbltrns);
        tintNavBackground(R.color.editordrkblk);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
    }
}
