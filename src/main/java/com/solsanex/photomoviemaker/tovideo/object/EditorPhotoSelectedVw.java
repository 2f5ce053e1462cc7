/*
 * A horizontally scrolling row of square thumbnails kept in step with the photos list. addPhoto
 * appends to both the list and the row, and a tap on a thumbnail removes it from both at the same
 * index. confirmSelection reports the list to the listener. Additions past max are refused with a
 * toast. The listener hears of removals and confirmation but not of additions. release empties
 * both and drops the listener.
 */
package com.solsanex.photomoviemaker.tovideo.object;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoCache;
import unnamed.PhotoItem;

/**
 * The pickers' strip of chosen photos. A tap on a photo in the strip takes it out again. The
 * strip holds at most max photos; confirmSelection hands the chosen photos to the listener.
 */
public class EditorPhotoSelectedVw extends HorizontalScrollView {

    public interface PhotoChooseListener {
        void onPhotosChosen(List<Uri> uris);

        void onPhotosChosen(List<Uri> uris, List<PhotoItem> photos);

        void onSelectionChanged();
    }

    /**
     * Parallel to strip's children: the photo at position i is shown by the i-th child, and the
     * tap handler relies on that.
     */
    public final List<PhotoItem> photos = new ArrayList<>();
    public LinearLayout strip;
    public PhotoChooseListener listener;
    /**
     * Unlimited until setMax is called. The limit is checked only on add, so lowering it does not
     * trim photos already in the strip.
     */
    public int max = Integer.MAX_VALUE;

    public EditorPhotoSelectedVw(Context context) {
        this(context, null);
    }

    public EditorPhotoSelectedVw(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnChooseClickListener(PhotoChooseListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getItemCount() {
        return photos.size();
    }

    public void addPhoto(final PhotoItem photo) {
        if (photos.size() >= max) {
            Toast.makeText(getContext(), "You can pick up to " + max + " photos", Toast.LENGTH_SHORT).show();
            return;
        }
        photos.add(photo);
        // 56dp converted to pixels, e.g. 112 at density 2.0. The int cast truncates any fraction.
        int side = (int) (56 * getResources().getDisplayMetrics().density);
        final ImageView thumb = new ImageView(getContext());
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setBackgroundColor(Color.DKGRAY);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(side, side);
        // These margins are raw pixels, not dp.
        lp.setMargins(4, 4, 4, 4);
        strip.addView(thumb, lp);
        PhotoCache.display(thumb, photo.path);
        thumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at tap time rather than captured when the thumbnail was
                // added. Earlier removals shift every later thumbnail left, so a captured index
                // would remove the wrong photo.
                int index = strip.indexOfChild(thumb);
                strip.removeView(thumb);
                photos.remove(index);
                if (listener != null) {
                    listener.onSelectionChanged();
                }
            }
        });
    }

    /** Hands the chosen photos, in the order they were picked, to the listener. */
    public void confirmSelection() {
        // With no listener, nothing is built or reported.
        if (listener == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        for (PhotoItem photo : photos) {
            uris.add(photo.uri);
        }
        listener.onPhotosChosen(uris);
        // Both callbacks fire in turn. The second receives a new list, so later taps on the strip
        // do not change what the listener was given.
        listener.onPhotosChosen(uris, new ArrayList<>(photos));
    }

    /**
     * Clears the list and the row together so they stay parallel.
     */
    public void release() {
        photos.clear();
        strip.removeAllViews();
        listener = null;
    }
}
