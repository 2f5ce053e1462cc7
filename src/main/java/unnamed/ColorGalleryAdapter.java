/*
 * Supplies a Gallery with colour swatch views. Each position maps onto ColorPalette by taking it
 * modulo colorCount, so position 23 shows the same colour as position 3. The very large item count
 * lets the strip scroll as if it had no end. getView reuses the recycled view when it gets one and
 * sizes each cell from the dp size last set by setItemSize.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

/** The colour strip's cells: one plain swatch per position, the palette repeating endlessly. */
public class ColorGalleryAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Defaults to 25 by 80 dp; the size is kept in dp and converted to pixels on every getView.
     */
    private int itemWidth = 25, itemHeight = 80;

    public ColorGalleryAdapter(Context context) {
        this.context = context;
    }

    /** Cell size in dp. */
    public void setItemSize(int width, int height) {
        itemWidth = width;
        itemHeight = height;
        // Rebinds the cells so swatches already on screen take the new size.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return ColorPalette.getColor(position % ColorPalette.colorCount);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : new View(context);
        view.setLayoutParams(new Gallery.LayoutParams(DensityUtil.dpToPx(context, itemWidth), DensityUtil.dpToPx(context, itemHeight)));
        view.setBackgroundColor(ColorPalette.getColor(position % ColorPalette.colorCount));
        return view;
    }
}
