/*
 * Shows the folder list held in an EditorItem, one row per folder. Each row pairs a thumbnail of
 * the folder's first photo with its name and photo count. setData swaps the data in and redraws,
 * and release drops the data and list references. folderPhotos and folderNames are read by the
 * same position, so they must stay in step.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/** The pickers' folder list: one row per folder with its first photo, its name and its photo count. */
public class FolderListAdapter extends BaseAdapter {
    public Context context;
    public ListView listView;
    public EditorItem data;

    public FolderListAdapter(Context context) {
        this.context = context;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setData(EditorItem data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An adapter with no data shows no rows; the other methods read data without checking it.
        return data == null ? 0 : data.getFolderCount();
    }

    /** The photos of the folder at this position. */
    @Override
    public Object getItem(int position) {
        // The item is the folder's whole list of PhotoItem, not a single photo.
        return data.folderPhotos.get(position);
    }

    public String getFolderName(int position) {
        return data.folderNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        // 64dp in pixels sets the thumbnail's side; the padding and the text inset are derived
        // from it.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        // Rows are built once and then recycled; below, a row is reached through its children by
        // index, so the add order here must stay thumbnail first, then name.
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(size / 8, size / 8, size / 8, size / 8);
            ImageView thumb = new ImageView(context);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumb.setBackgroundColor(Color.DKGRAY);
            row.addView(thumb, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setTextColor(Color.WHITE);
            name.setTextSize(16);
            name.setPadding(size / 4, 0, 0, 0);
            // The name has zero width and weight 1, so it fills whatever the thumbnail leaves.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        List<PhotoItem> photos = data.folderPhotos.get(position);
        PhotoCache.display((ImageView) row.getChildAt(0), photos.get(0).path);
        ((TextView) row.getChildAt(1)).setText(getFolderName(position) + " (" + photos.size() + ")");
        return row;
    }

    public void release() {
        data = null;
        listView = null;
    }
}
