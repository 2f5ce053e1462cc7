package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** Scrolls the strip until the target row is at its start. */
public class ActionSmoothScroller extends LinearSmoothScroller {
    public final EditorActionAdapter adapter;

    public ActionSmoothScroller(EditorActionAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
