package com.solsanex.photomoviemaker.tovideo.instagram;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solsanex.photomoviemaker.tovideo.adapter.AlbumAdapter;

/** InstaMainActivity's photo grid: the same grid, and the title count follows each tap. */
public class InstaAlbumAdapter extends AlbumAdapter {

    public InstaAlbumAdapter(Context context, ImageLoader imageLoader) {
        super(context, imageLoader);
    }

    @Override
    protected void onSelectionChanged() {
        InstaMainActivity.updateTitle();
    }
}
