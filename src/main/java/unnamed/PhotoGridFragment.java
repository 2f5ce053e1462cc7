/*
 * Shows a list of photos in a three-column grid and passes the tapped photo and its cell to a
 * listener. setPhotos and release rewrite the shared photos list, and the inner adapter reads that
 * list for its count, item ids and cells; both methods then tell the adapter to redraw. The grid
 * exists only between onCreateView and onDestroyView, so the list may be filled before any view is
 * built.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/** The photos of one folder in a grid; a tap hands the photo to the picker. */
public class PhotoGridFragment extends Fragment {
    /**
     * Sets both the grid's column count and the cell side, since each cell is the grid width
     * divided by this value.
     */
    public static final int COLUMNS = 3;

    public interface OnPhotoPickListener {
        void onPhotoPicked(PhotoItem photo, View view);
    }

    public Activity host;
    public OnPhotoPickListener listener;
    public final List<PhotoItem> photos = new ArrayList<>();
    public GridView gridView;
    public final PhotoAdapter adapter = new PhotoAdapter();

    public void attachHost(Activity host) {
        this.host = host;
    }

    public void setOnPhotoPickListener(OnPhotoPickListener listener) {
        this.listener = listener;
    }

    /** Shows these photos; refresh redraws a grid already on screen. */
    public void setPhotos(List<PhotoItem> list, boolean refresh) {
        // The entries are added to the fragment's own list, so later changes to the caller's list
        // do not reach the grid; null leaves the grid empty.
        photos.clear();
        if (list != null) {
            photos.addAll(list);
        }
        // The scroll back to the first cell is skipped when no grid exists yet, as before
        // onCreateView or after onDestroyView.
        if (refresh && gridView != null) {
            gridView.setSelection(0);
        }
        adapter.notifyDataSetChanged();
    }

    /** Empties the grid; the listener stays. */
    public void release() {
        photos.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gridView = new GridView(inflater.getContext());
        gridView.setNumColumns(COLUMNS);
        gridView.setBackgroundColor(Color.BLACK);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The position comes from the adapter, whose count is the size of photos, so
                    // it indexes that list directly.
                    listener.onPhotoPicked(photos.get(position), view);
                }
            }
        });
        return gridView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference makes setPhotos skip its scroll once the view is gone.
        gridView = null;
        super.onDestroyView();
    }

    public class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The photo's media store id serves as the item id.
            return photos.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell keeps its size and scale type, so only its photo is set again below.
            ImageView view = (ImageView) convertView;
            if (view == null) {
                view = new ImageView(parent.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Before layout the grid width is 0, so the screen width is used instead; for
                // example, a 1080-pixel width gives 360-pixel square cells.
                int side = (parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels) / COLUMNS;
                view.setLayoutParams(new GridView.LayoutParams(side, side));
                view.setPadding(2, 2, 2, 2);
            }
            PhotoCache.display(view, photos.get(position).path);
            return view;
        }
    }
}
