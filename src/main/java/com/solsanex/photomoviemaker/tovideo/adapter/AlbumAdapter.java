/*
 * Binds each InstaPhoto in the static ConnectionUtils.instaPhotos to a square-cropped cell loaded
 * through the given ImageLoader. Selection lives in shared state: each photo's index and the
 * running count ConnectionUtils.totalCount. A tap updates both, calls the onSelectionChanged hook
 * and rebinds the tapped cell.
 */
package com.solsanex.photomoviemaker.tovideo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solsanex.photomoviemaker.tovideo.instagram.InstaPhoto;
import com.solsanex.photomoviemaker.tovideo.utils.ConnectionUtils;

/**
 * Grid of the fetched Instagram photos (ConnectionUtils.instaPhotos). A tap chooses a photo (it
 * gets the next index) or un-chooses it (index -1); chosen cells are dimmed.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {

    protected Context context;
    protected ImageLoader imageLoader;

    public AlbumAdapter(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // The cell height is a third of the parent's width, or wrap_content while the parent has
        // not been laid out.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final InstaPhoto photo = ConnectionUtils.instaPhotos.get(position);
        imageLoader.displayImage(photo.thumbnail, holder.imageView);
        // The dimming depends only on index, so a recycled cell is cleared again for an unchosen
        // photo.
        holder.imageView.setColorFilter(photo.index >= 0 ? Color.argb(120, 0, 0, 0) : Color.TRANSPARENT);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photo.index >= 0) {
                    // Removing index 2 from 1, 2, 3 moves 3 down to 2 and drops totalCount to 2,
                    // so the numbers stay without gaps.
                    int removed = photo.index;
                    photo.index = -1;
                    for (int i = 0; i < ConnectionUtils.instaPhotos.size(); i++) {
                        InstaPhoto other = ConnectionUtils.instaPhotos.get(i);
                        if (other.index > removed) {
                            other.index--;
                        }
                    }
                    ConnectionUtils.totalCount--;
                } else {
                    // Pre-increment, so with a count of 2 the new photo gets index 3.
                    photo.index = ++ConnectionUtils.totalCount;
                }
                onSelectionChanged();
                // Only the tapped cell is rebound; the others keep their dimming because their
                // index stays at 0 or above.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Empty hook that subclasses override; it runs after the indexes change and before the cell
     * redraws.
     */
    protected void onSelectionChanged() {
    }

    @Override
    public int getItemCount() {
        return ConnectionUtils.instaPhotos.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public Holder(ImageView view) {
            super(view);
            imageView = view;
        }
    }
}
