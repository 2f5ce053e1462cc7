/*
 * A column with a tab row on top and a horizontal thumbnail list below, inside this frame. Each
 * tab click calls showType, which builds a fresh ItemAdapter from a BackgroundListAdapter of that
 * type, releases the previous adapter and highlights the matching tab; the constructor starts on
 * the first tab's type. A thumbnail click passes the current adapter's item and position to the
 * listener. release drops the listener and the adapter's bitmap list, and dismiss also detaches
 * the panel from its parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devsmart.android.ui.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The background tool panel: three tabs (colours, gradients, images from BackgroundListAdapter
 * types 1, 0 and 2) over a strip of thumbnails; a tapped item goes to the listener.
 */
public class BackgroundPanel extends FrameLayout {

    public interface BackgroundSelectListener {
        void onBackgroundSelected(AssetSource item, int position);
    }

    /**
     * TAB_TYPES and TAB_NAMES are read by the same index, and the tab views are added in this
     * order, which showType relies on when it matches child i to TAB_TYPES[i]; for example a click
     * on "Color" shows type 1.
     */
    public static final int[] TAB_TYPES = {1, 0, 2};
    public static final String[] TAB_NAMES = {"Color", "Gradient", "Image"};

    public BackgroundSelectListener listener;
    public HorizontalListView listView;
    public ItemAdapter adapter;
    public LinearLayout tabs;

    public BackgroundPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(40, 40, 40));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        tabs = new LinearLayout(context);
        for (int i = 0; i < TAB_TYPES.length; i++) {
            final int type = TAB_TYPES[i];
            TextView tab = new TextView(context);
            tab.setText(TAB_NAMES[i]);
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showType(type);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, DensityUtil.dip2px(context, 36), 1));
        }
        column.addView(tabs);
        listView = new HorizontalListView(context, null);
        // The position is looked up in whichever adapter is current at click time, so after a tab
        // switch it refers to the new type's items.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onBackgroundSelected(adapter.getItem(position), position);
                }
            }
        });
        column.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showType(TAB_TYPES[0]);
    }

    /** Fills the strip with the items of one BackgroundListAdapter type. */
    public void showType(int type) {
        // The BackgroundListAdapter only supplies the item list; its items are copied into a new
        // list held by the ItemAdapter.
        BackgroundListAdapter source = new BackgroundListAdapter(getContext(), type, null);
        if (adapter != null) {
            adapter.release();
        }
        adapter = new ItemAdapter(getContext(), new ArrayList<>(source.items));
        listView.setAdapter(adapter);
        // One tab gets the grey highlight and the rest go transparent; a type not in TAB_TYPES
        // leaves every tab transparent.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setBackgroundColor(TAB_TYPES[i] == type ? Color.rgb(90, 90, 90) : Color.TRANSPARENT);
        }
    }

    public void setOnNewBgItemClickListener(BackgroundSelectListener listener) {
        this.listener = listener;
    }

    /**
     * After release the strip still shows its items, but taps reach no listener until a new one is
     * set.
     */
    public void release() {
        listener = null;
        if (adapter != null) {
            adapter.release();
        }
    }

    public void dismiss() {
        release();
        removeFromParent(this);
    }

    /** Takes a panel out of the layout that holds it, if any. */
    public static void removeFromParent(View panel) {
        // A panel without a parent is left as it is, so a second dismiss only repeats the release.
        if (panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
    }

    /**
     * Thumbnails of panel items: a colour item shows its colour, the others their icon bitmap.
     */
    public static class ItemAdapter extends BaseAdapter {
        public final Context context;
        public final List<? extends AssetSource> items;
        public final List<Bitmap> bitmaps = new ArrayList<>();

        public ItemAdapter(Context context, List<? extends AssetSource> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public AssetSource getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call builds a new 60 dp square that crops its image to fill it inside a 4-pixel
            // padding.
            int size = DensityUtil.dip2px(context, 60);
            ImageView view = new ImageView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            view.setPadding(4, 4, 4, 4);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            AssetSource item = getItem(position);
            // prepare gives the item this context only if it has none, so its icon can be decoded
            // from assets or resources.
            item.prepare(context);
            // A colour item is shown as a solid background with no bitmap; for other items the
            // icon is tried first and getBitmap second, and a view with neither stays empty.
            if (item instanceof ColorItem) {
                view.setBackgroundColor(((ColorItem) item).getColor());
            } else {
                Bitmap icon = item.getIconBitmap();
                if (icon == null) {
                    icon = item.getBitmap();
                }
                if (icon != null) {
                    // Every decoded icon is appended here, including repeat decodes of the same
                    // position while scrolling; release only empties the list.
                    bitmaps.add(icon);
                    view.setImageBitmap(icon);
                }
            }
            return view;
        }

        public void release() {
            bitmaps.clear();
        }
    }
}
