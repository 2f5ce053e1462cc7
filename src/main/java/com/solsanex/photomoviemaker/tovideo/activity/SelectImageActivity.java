/*
 * Holds the slideshow's photo paths in the static selectedImages, which ImageCreatorService copies
 * when it renders frames, and shows them in a grid. onCreate replaces the list only when the
 * intent brings a new selection, either as path extras or from the Instagram pickers. A tap
 * rebuilds PvsSelectImageActivity.selectedImages from the paths and starts the editor at that
 * index. onResume refreshes the grid, so an edited photo shows on return.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.birthdayvideo.maker.SlideShowMakerActivity;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.editor.dragtextview.PhotoEditorActivity;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PvsSelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.model.ImageItem;
import com.solsanex.photomoviemaker.tovideo.utils.ConnectionUtils;

import java.util.ArrayList;

import unnamed.FileUtils;
import unnamed.ImageSelection;

/**
 * Shows the photos picked for the slideshow in their order. Tapping one opens the per-photo
 * editor, which puts the edited file back at the same index; Next goes on to the slideshow maker.
 */
public class SelectImageActivity extends AppCompatActivity {

    /**
     * File paths of the slideshow photos, in order.
     */
    public static ArrayList<String> selectedImages = new ArrayList<>();

    /**
     * The grid, next and back views come from select_image_activity and are bound once in
     * onCreate.
     */
    public GridView imageGrid;
    public ImageView nextImage, backImage;
    public PhotoAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.select_image_activity);
        // A start without "uris" or "instaidx" (back from the editor) keeps the current list.
        ArrayList<String> uris = getIntent().getStringArrayListExtra("uris");
        if (uris != null) {
            // A copy, so later edits to the list leave the intent's extra untouched.
            selectedImages = new ArrayList<>(uris);
        } else if (getIntent().hasExtra("instaidx")) {
            // The Instagram pickers hand over their selection in ConnectionUtils.selectedItems.
            selectedImages = new ArrayList<>();
            // Keeps the order of ConnectionUtils.selectedItems, which becomes the slideshow order.
            for (ImageItem item : ConnectionUtils.selectedItems) {
                selectedImages.add(item.path);
            }
        }
        imageGrid = findViewById(R.id.slct_gv);
        nextImage = findViewById(R.id.nav_nxtiv);
        backImage = findViewById(R.id.nav_bckiv);
        adapter = new PhotoAdapter();
        imageGrid.setAdapter(adapter);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openEditor(position);
            }
        });
        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list, Next does nothing.
                if (selectedImages.size() > 0) {
                    startActivity(new Intent(SelectImageActivity.this, SlideShowMakerActivity.class));
                }
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each bind decodes the file again, so this redraw shows photos changed while another
        // screen was on top.
        adapter.notifyDataSetChanged();
    }

    /**
     * The editor reads its photo from PvsSelectImageActivity.selectedImages at "photo_position",
     * so that list is filled from the paths first (only the edited one gets its bitmap).
     */
    public final void openEditor(int position) {
        // A new list on each tap replaces whatever the editor held before.
        PvsSelectImageActivity.selectedImages = new ArrayList<>();
        for (int i = 0; i < selectedImages.size(); i++) {
            ImageSelection selection = new ImageSelection(this);
            selection.path = selectedImages.get(i);
            if (i == position) {
                // Only the tapped photo is decoded at full size; the other entries carry just
                // their path.
                selection.bitmap = BitmapFactory.decodeFile(selection.path);
            }
            selection.title = FileUtils.getTitle(this);
            PvsSelectImageActivity.selectedImages.add(selection);
        }
        Intent intent = new Intent(this, PhotoEditorActivity.class);
        intent.putExtra(PhotoEditorActivity.EXTRA_POSITION, position);
        startActivity(intent);
    }

    /**
     * Reads the static selectedImages directly, so any change to that list needs
     * notifyDataSetChanged before the grid shows it.
     */
    public class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return selectedImages.size();
        }

        @Override
        public Object getItem(int position) {
            return selectedImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(SelectImageActivity.this);
                // Square cells 100 dp on a side, converted to pixels with the screen density.
                int size = (int) (100 * getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new GridView.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 decodes a quarter of each side, a sixteenth of the pixels, on
            // every bind.
            options.inSampleSize = 4;
            // If the file cannot be decoded, decodeFile returns null and the cell stays empty.
            imageView.setImageBitmap(BitmapFactory.decodeFile(selectedImages.get(position), options));
            return imageView;
        }
    }
}
