/*
 * Renders one filter preview off the main thread. doInBackground runs a new FilterRenderer over
 * the adapter's defaultBitmap and then releases it. onPostExecute puts the result into the icon
 * unless the task was cancelled or produced nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/** Renders the adapter's default bitmap with one filter look in the background and shows it in the icon. */
public class ThumbnailLoader extends AsyncTask<Void, Void, Bitmap> {
    public final EditorActionAdapter adapter;
    public final ImageView icon;
    public final int filterId;
    public final int subIndex;

    public ThumbnailLoader(EditorActionAdapter adapter, ImageView icon, int filterId, int subIndex) {
        this.adapter = adapter;
        this.icon = icon;
        this.filterId = filterId;
        this.subIndex = subIndex;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        // With no default bitmap yet, or after an early cancel, nothing is rendered.
        if (adapter.defaultBitmap == null || isCancelled()) {
            return null;
        }
        FilterRenderer renderer = new FilterRenderer(adapter.context);
        Bitmap b = renderer.render(filterId, subIndex, adapter.defaultBitmap);
        renderer.release();
        return b;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && !isCancelled()) {
            icon.setImageBitmap(bitmap);
        }
    }

    public void cancelLoad() {
        // Passing false lets a render that is already running finish; its result is then not
        // shown.
        cancel(false);
    }
}
