package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Runs its task once the strip's scroll comes to rest, then removes itself. */
public class ScrollIdleRunner extends RecyclerView.OnScrollListener {
    public final EditorActionAdapter adapter;
    public final Runnable task;

    public ScrollIdleRunner(EditorActionAdapter adapter, Runnable task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this);
            task.run();
        }
    }
}
