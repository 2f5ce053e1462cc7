/*
 * A picker page that shows its category's items in a grid. The setters are called first, then
 * onCreateView builds a four-column GridView whose ItemAdapter reads straight from
 * category.getItems(). A tap looks up the same list by position and passes the item to the
 * listener. refresh() makes the grid re-read the category once its items change, and does nothing
 * before the view has been created.
 */
package unnamed;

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

/** One page of the sticker picker: a grid of its category's items; a tap hands the item to the listener. */
public class EmojiPageFragment extends Fragment {
    public EmojiViewBuilder.EmojiItemListener itemListener;
    public int itemBackgroundColor = Color.TRANSPARENT;
    public EmojiCategory category;
    public boolean loopEnabled;
    public List<Integer> itemIds = new ArrayList<>();
    public GridView grid;
    public ItemAdapter adapter;

    public void setItemListener(EmojiViewBuilder.EmojiItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setItemBackgroundColor(int color) {
        this.itemBackgroundColor = color;
    }

    public void setCategory(EmojiCategory category) {
        this.category = category;
    }

    public EmojiCategory getCategory() {
        return category;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public void setItemIds(List<Integer> itemIds) {
        this.itemIds = itemIds;
    }

    /**
     * The adapter is null until onCreateView has run, so an early call is skipped instead of
     * failing.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        grid = new GridView(getContext());
        grid.setNumColumns(4);
        // One 6dp value in pixels is used for the padding and for both spacings, so the gaps
        // around and between cells stay equal.
        int pad = ViewUtils.dpToPx(6, getContext());
        grid.setPadding(pad, pad, pad, pad);
        grid.setVerticalSpacing(pad);
        grid.setHorizontalSpacing(pad);
        adapter = new ItemAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the same list the adapter draws from, so the tapped cell and
                // the item always agree.
                EmojiItem item = category.getItems().get(position);
                // onItemChanged is called only when onItemSelected returns true, so the listener
                // can refuse an item.
                if (itemListener != null && itemListener.onItemSelected(item)) {
                    itemListener.onItemChanged(item);
                }
            }
        });
        return grid;
    }

    public class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A missing category shows an empty grid; getItem and getView are then never asked for
            // a position, and they read the category without checking it.
            return category == null ? 0 : category.getItems().size();
        }

        @Override
        public Object getItem(int position) {
            return category.getItems().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused only when it is an ImageView, which every cell this
            // adapter makes is.
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            int size = ViewUtils.dpToPx(60, parent.getContext());
            view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setBackgroundColor(itemBackgroundColor);
            // getBitmap decodes the drawable on first use and keeps it in the item; a null result
            // leaves the cell blank.
            view.setImageBitmap(category.getItems().get(position).getBitmap());
            return view;
        }
    }
}
