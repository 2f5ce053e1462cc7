/*
 * Binds a horizontal RecyclerView of groups taken from model.presets, where item 0 of each group
 * is its parent entry and items 1 and up are child entries inflated into the row's subLayout only
 * while the group is expanded. onItemSelected either toggles expansion, animating subLayout's
 * width between 0 and its measured width, or records the tapped entry in selectedPosition and
 * selectedSubIndex, reports it through the listener and rebinds the affected rows. bindAction
 * derives each entry's background and dim fade from that shared selection state. In FILTER mode,
 * pendingTasks holds one thumbnail loader per group position, started on attach and cancelled on
 * detach.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.solsanex.photomoviemaker.R;

import java.util.ArrayList;
import java.util.List;

public class EditorActionAdapter extends RecyclerView.Adapter<EditorItemHolder>
{
    /**
     * 13dp converted to pixels in the constructor; sizes is derived from it.
     */
    public int spacingPx;
    public FilterPresets model;
    public EditorMode mode;
    public Context context;
    public RecyclerView recyclerView;
    public LayoutInflater inflater;
    public int[] sizes;

    /**
     * Decoded in the constructor only in FILTER mode; setDefaultBitmap can replace it later.
     */
    public Bitmap defaultBitmap;

    public ActionListener listener;
    /**
     * When non-null in FILTER mode, this drawable resource is the background of every group except
     * group 0; when null, editor_round_right is used everywhere.
     */
    public Integer selectedBackground;

    // Animation stuff
    public LinearLayoutManager layoutManager;
    /**
     * The "nothing expanded" value; expandedPosition is reset to it at the start of every expand
     * or collapse toggle.
     */
    public final int initialIndex = -1;
    public final int animDuration = 250;
    /**
     * Alpha the dim overlay fades to while an entry shows as selected.
     */
    public final float dimAlpha = 0.5f;
    /**
     * True from animator start until its onAnimationEnd runs; onItemSelected ends a running
     * animation before starting another so two width animations never overlap.
     */
    public boolean animating = false;
    public int expandedPosition = -1;
    public ValueAnimator animator;

    // List of tasks to load images
    public List<ThumbnailLoader> pendingTasks;

    // Selected position and sub index
    public int selectedPosition = 0;
    /**
     * The single selected entry: its group and its index inside that group, where 0 means the
     * group's parent entry.
     */
    public int selectedSubIndex = 0;

    /**
     * Binds one entry of a row: icon, label, background drawable, then fades background and dim
     * overlay in or out. The parent entry of a group with children shows selection only while
     * collapsed and one of its children is selected, so a folded group still marks its chosen
     * child, fading 250ms both ways; any other entry shows selection only when it is exactly the
     * selected one, fading in over 100ms and hiding at once.
     */
    public final void bindAction(ActionItemHolder holder, int groupPos)
	{
        ItemData action = getAction(groupPos, holder.subIndex);

        // An iconRes of -1 leaves whatever image the view already shows.
        if (action.iconRes != -1)
            holder.icon.setImageResource(action.iconRes);

        if (holder.subIndex == 0 && hasActions(groupPos))
            hasAdditionalActions(groupPos);
        // check for null, if null keep the current text
        if (holder.label != null && action.label != null)
            holder.label.setText(action.label);

        holder.marker.setVisibility(View.GONE);

        // An actionId of -50 always gets the vmedtrreset background, before mode is considered.
        if (action.actionId == -50) {
            holder.background.setBackgroundResource(R.drawable.vmedtrreset);
        } else if (mode == EditorMode.FILTER) {
            if (selectedBackground != null)
            {
                // With a custom background set, group 0 still keeps editor_round_right.
                if (groupPos == 0)
                {
                    holder.background.setBackgroundResource(R.drawable.editor_round_right);
                }
                else {
                    holder.background.setBackgroundResource(selectedBackground.intValue());
                }
            }
            else
            {
                holder.background.setBackgroundResource(R.drawable.editor_round_right);
            }

        } else {
            // set in any weird case
            holder.background.setBackgroundResource(R.drawable.editor_round_right);
        }

        // Show or hide the selection background
        long showDuration;
        long hideDuration;
        final boolean shouldShowBackground;

        // Example: selection (2,2) in a group of 3 items; for group 2's parent entry, expanded
        // gives false so the child's own entry carries the highlight, collapsed gives true via
        // hasSelectedAction.
        if (holder.subIndex == 0 && hasActions(groupPos))
        {
            shouldShowBackground = !action.expanded && hasSelectedAction(groupPos);
            showDuration = 250L;
            hideDuration = 250L;
        }
        else
        {
            shouldShowBackground = isSelected(groupPos, holder.subIndex);
            showDuration = 100L;
            hideDuration = 0L;
        }

        if (shouldShowBackground)
        {
            holder.dimOverlay.animate().alpha(dimAlpha).setDuration(showDuration).start();
            holder.background.animate().alpha(1).setDuration(showDuration).start();
        }
        else
        {
            holder.dimOverlay.animate().alpha(0).setDuration(hideDuration).start();
            holder.background.animate().alpha(0).setDuration(hideDuration).start();
        }
	}

    /**
     * Rebinds every entry holder the row currently has, using the holder's adapter position as
     * group; a collapsed row has only holder 0, so only the parent entry is bound.
     */
    public final void bindActions(EditorItemHolder holder)
    {
        int groupPos = holder.getAdapterPosition();

        for (int subIdx = 0; subIdx < holder.items.size(); subIdx++) // sub index 0 is always present as the "parent view" of the sub views
        {
            bindAction(holder.items.get(subIdx), groupPos);
        }
    }

    /**
     * Returns the row to its collapsed shape: child views removed, the fixed width left by the
     * width animation replaced by WRAP_CONTENT, and all holders dropped except index 0 so
     * bindActions always has the parent entry to bind.
     */
    public final void clearActions(EditorItemHolder holder)
    {
        holder.subLayout.removeAllViews();
        holder.subLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.subLayout.requestLayout();

        ActionItemHolder firstItemHolder = holder.items.get(0);
        holder.items.clear();
        holder.items.add(firstItemHolder); // we will never remove the default item
    }

    // HELPER METHODS
    public final void inflateActions(EditorItemHolder holder)
    {
        GroupData group = getGroup(holder.getAdapterPosition());
        // sub index 0 is always present as the "parent view" of the sub views

        for (int i = 1; i < group.items.size(); i++)
        {
            View actionView = inflater.inflate(R.layout.video_editor_action, holder.subLayout, false);
            holder.subLayout.addView(actionView);

            ActionItemHolder childHolder = new ActionItemHolder(this, actionView, i, holder);
            holder.items.add(childHolder); // Child 0 is ALWAYS the group "parent"
        }
    }

    public final GroupData getGroup(int groupPos)
    {
        return model.presets.get(groupPos);
    }

    public final ItemData getAction(int groupPos, int subpos)
    {
        return model.presets.get(groupPos).items.get(subpos);
    }

    /**
     * True when the group has entries beyond its parent entry 0.
     */
    public final boolean hasActions(int groupPos)
    {
        return getGroup(groupPos).items.size() > 1;
    }

    public final boolean hasAdditionalActions(int groupPos)
    {
        if (hasActions(groupPos)) {
            for (int subPos = 1; subPos < getGroup(groupPos).items.size(); subPos++)
            {
            }
        }

        return false;
    }

    /**
     * True only when the selected entry is a child (index 1 or higher) of this group.
     */
    public final boolean hasSelectedAction(int groupPos)
    {
        if (hasActions(groupPos)) {
            for (int subPos = 1; subPos < getGroup(groupPos).items.size(); subPos++)
                if (isSelected(groupPos, subPos))
                    return true;
        }

        return false;
    }

    public final boolean isSelected(int groupPos, int subPos)
    {
        return (selectedPosition == groupPos && selectedSubIndex == subPos);
    }

    /**
	 * 
	 * Click Listener method for the horizontal recycler
	 * 
	 */
    public void onItemSelected(final int groupPos, int subPos)
	{
	    // ValueAnimator.end() jumps to the final value and runs onAnimationEnd right away, so the
	    // previous toggle's cleanup and width reset finish before this call reads widths.
	    if (animating && animator != null)
	        animator.end();

        // Tapping the parent entry of a group with children only toggles expansion; it returns
        // without changing the selection or calling the listener.
        if (subPos == 0 && hasActions(groupPos))
        {
            final int oldExpandedPos = expandedPosition;

            // Precondition: row groupPos must currently be laid out, since the looked-up holder is
            // used without a null check.
            final EditorItemHolder holder = (EditorItemHolder)recyclerView.findViewHolderForAdapterPosition(groupPos);
            final LinearLayout expandingLayout = holder.subLayout;
            final ItemData action = getAction(groupPos, subPos);
            // Flips the expanded flag stored in the model item and keeps the new state for the
            // animation callbacks.
            final boolean toExpand = action.expanded = !action.expanded;
            final int prevWidth = expandingLayout.getWidth();
            // Set back to groupPos only on expand, so after a collapse no position counts as
            // expanded.
            expandedPosition = initialIndex;

            // Expand or Minimize sub-groups. Sub-groups are shown by moving the RecyclerView beneath them to the right
            final int startWidth;
            final int newWidth;
            if (toExpand)
            {
                inflateActions(holder);

                // Measuring with an UNSPECIFIED spec gives the natural width of all freshly
                // inflated children, the animation's end width; three 100px children give newWidth
                // 300.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                expandingLayout.measure(widthSpec, widthSpec);
                newWidth = expandingLayout.getMeasuredWidth();
                expandedPosition = groupPos;
                startWidth = 0;
            }
            else {
                // Collapsing animates from the width currently on screen down to 0.
                startWidth = prevWidth;
                newWidth = 0;
            }
            // Bound before animating so the children and the parent's highlight already reflect
            // the new expanded flag.
            bindActions(holder);

            animator = ValueAnimator.ofFloat(0, 1).setDuration(animDuration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Linear interpolation between the two widths: start 0, end 300 and fraction
                    // 0.5 give 150px.
                    int width = (int)(startWidth + (newWidth - startWidth) * animation.getAnimatedFraction());

                    ViewGroup.LayoutParams lp = expandingLayout.getLayoutParams();
                    lp.width = width;
                    expandingLayout.setLayoutParams(lp);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // After a collapse the children are removed and the row recorded in
                    // oldExpandedPos is rebound; after an expand the width goes back to
                    // WRAP_CONTENT so it follows later size changes of the children.
                    if (!toExpand)
                    {
                        clearActions(holder);
                        // Animate shifting of prior layout list by binding it
                        notifyItemChanged(oldExpandedPos);
                    }
                    else {
                        ViewGroup.LayoutParams lp = expandingLayout.getLayoutParams();
                        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        expandingLayout.setLayoutParams(lp);
                    }
                    notifyItemChanged(groupPos);
                    animating = false;
                }
            });
            animator.start();

            animating = true;

            return;
        }

        // Any other entry becomes the selection.
        int oldPosition = selectedPosition;
        int oldChildPosition = selectedSubIndex;
        selectedPosition = groupPos;
        selectedSubIndex = subPos;
        ItemData action = getAction(groupPos, subPos);

        if (listener != null)
        {
            // remove is true only when the same entry is tapped again: selected (3,1), tapping
            // (3,1) gives remove true, tapping (3,2) gives false.
            boolean b = oldPosition != groupPos || oldChildPosition != selectedSubIndex;

            boolean remove = !b;

            listener.onFilterChanged(mode, action.actionId, action.actionValue, remove);
        }

        // The previous group is rebound only when it differs; the new group is always rebound,
        // which also clears an old highlight in the same row.
        if (oldPosition != groupPos)
            notifyItemChanged(oldPosition);
        notifyItemChanged(groupPos);
	}

    public static ActionListener getListener(EditorActionAdapter adapter) {
        return adapter.listener;
    }

    public static ItemData getItemAt(EditorActionAdapter adapter, int groupPos, int subPos) {
        return adapter.getAction(groupPos, subPos);
    }

    public static EditorMode getMode(EditorActionAdapter adapter) {
        return adapter.mode;
    }

    public static FilterPresets getModel(EditorActionAdapter adapter) {
        return adapter.model;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setDefaultBitmap(Bitmap defaultBitmap) {
        this.defaultBitmap = defaultBitmap;
    }

    public void setSelectedBackground(Integer selectedBackground) {
        this.selectedBackground = selectedBackground;
    }

    /**
     * Constructor
     */
	public EditorActionAdapter(@NonNull RecyclerView recyclerView, EditorMode mode, FilterPresets model)
	{
	    // Context and inflater come from the RecyclerView; the casts below require its item
	    // animator to be a SimpleItemAnimator and its layout manager a LinearLayoutManager at
	    // construction time.
	    this.context = recyclerView.getContext();
        this.recyclerView = recyclerView;
		this.mode = mode;
		this.inflater = LayoutInflater.from(context);
		this.model = model;
        this.spacingPx = ViewUtils.dpToPx(13.0F, context);
		this.sizes = MathUtils.toIntArray(spacingPx);

		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false); // Remove animations for this view
        recyclerView.setItemAnimator(null);

		layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
		if (mode == EditorMode.FILTER)
        {
            defaultBitmap = new BitmapLoader(context).decodeResource(R.drawable.vmedtrflter);
        }

		// Map pending tasks
        if (mode == EditorMode.FILTER)
        {
            // Pre-filled with nulls so pendingTasks.set(groupPos, ...) is valid for every group
            // position.
            pendingTasks = new ArrayList<>();
            for (int pos = 0; pos < model.presets.size(); pos++)
                pendingTasks.add(null);
        }

        // Collapse all groups
        for (int groupPos = 0; groupPos < model.presets.size(); groupPos++)
        {
            GroupData group = model.presets.get(groupPos);
            for (int subPos = 0; subPos < group.items.size(); subPos++)
                group.items.get(subPos).expanded = false;
        }
	}

	/**
	 * Scroll the recyclerView to this location first
	 */
    public final void scrollToThenRun(int groupPos, Runnable run)
    {
        recyclerView.addOnScrollListener(new ScrollIdleRunner(this, run));
        RecyclerView.SmoothScroller smoothScroller = new ActionSmoothScroller(this, this.context);
        smoothScroller.setTargetPosition(groupPos);
        this.layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * Sets the selection without calling the listener or rebinding; for a child entry it marks the
     * group expanded so the next bind inflates its children, then scrolls the row so that child is
     * in view.
     */
    public void setSelection(int groupPos, int childPos)
    {
        selectedPosition = groupPos;
        selectedSubIndex = childPos;

        if (childPos > 0)
        {
            ItemData action0 = getAction(groupPos, 0);
            action0.expanded = true; // automatically expand sub views if we are setting the selection
            expandedPosition = selectedPosition;
        }

        Resources res = context.getResources();

        float circleDimen = res.getDimension(R.dimen.dmns80_0);
        float shortSpacing = res.getDimension(R.dimen.dmns5_0);
        float logoDimen = res.getDimension(R.dimen.dmns65);

        int endPos = 0;
        // Offset to the chosen child: parent width plus a gap, then one gap and one child width
        // per earlier child; with dimensions of 100, 10 and 50px and child 3 that is 100 + 10 + 2
        // * 60 = 230.
        if (selectedSubIndex != 0)
            endPos = (int)(circleDimen + shortSpacing + (selectedSubIndex - 1) * (shortSpacing + logoDimen));
        // A negative offset places the row's start that far left of the list's edge, bringing the
        // child near the start.
        layoutManager.scrollToPositionWithOffset(selectedPosition, -endPos);
    }

    @Override
    public int getItemCount() {
        return model.presets.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull EditorItemHolder holder, int groupPos)
    {
        // Reconciles the row with the model's expanded flag on item 0, since recycled holders or
        // rows toggled while off screen may hold the wrong set of children, then binds every
        // entry.
        ItemData action = getAction(groupPos, 0);

        if (hasActions(groupPos) && action.expanded && holder.subLayout.getChildCount() == 0)
            inflateActions(holder);
        else if (hasActions(groupPos) && !action.expanded && holder.subLayout.getChildCount() > 0)
            clearActions(holder);

        bindActions(holder);
    }

    @Override
    public EditorItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
        View view = inflater.inflate(R.layout.video_editor_newact, parent, false);
		return new EditorItemHolder(this, view);
	}

    /**
     * Add a thumbnail loading thread for this position
     */
    @Override
    public void onViewAttachedToWindow(@NonNull EditorItemHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        // Only in FILTER mode and for a valid position: starts a loader for the parent entry's
        // icon from item 0's actionId and actionValue and stores it in that group's slot.
        int groupPos = holder.getAdapterPosition();
        if (groupPos == RecyclerView.NO_POSITION || pendingTasks == null || pendingTasks.size() <= groupPos) return;

        ActionItemHolder defaultItemHolder = holder.items.get(0);
        ItemData item = getAction(groupPos, 0);

        ThumbnailLoader task = new ThumbnailLoader(this, defaultItemHolder.icon, item.actionId, item.actionValue);
        task.execute();
        pendingTasks.set(groupPos, task);
    }

    /**
     * Cancel this view's task to load a thumbnail bitmap
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull EditorItemHolder holder)
    {
        super.onViewDetachedFromWindow(holder);
        // Cancels and forgets the loader of a row leaving the screen; a row with no stored loader
        // is skipped.
        int i = holder.getAdapterPosition();
        if (i == RecyclerView.NO_POSITION || pendingTasks == null || pendingTasks.size() <= i) return;
        if (pendingTasks.get(i) == null) return;

        pendingTasks.get(i).cancelLoad();
        pendingTasks.set(i, null);
    }

    @Override
    public void onViewRecycled(@NonNull EditorItemHolder holder)
    {
        // Recycled holders go back to the single parent entry; onBindViewHolder inflates children
        // again if the group is expanded.
        super.onViewRecycled(holder);
        clearActions(holder);
    }
}
