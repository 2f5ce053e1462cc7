package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves a horizontal gap after every item but the last, and a vertical gap above and below. */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontal;
    public final int vertical;

    public ItemSpacingDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        boolean last = parent.getAdapter() != null && pos == parent.getAdapter().getItemCount() - 1;
        outRect.set(0, vertical, last ? 0 : horizontal, vertical);
    }
}
