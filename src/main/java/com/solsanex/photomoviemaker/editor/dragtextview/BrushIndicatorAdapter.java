/*
 * Shows a row list of brush indicator items, each with an icon and a label, and tracks which row
 * is selected. The items are fetched once from ToolItemSource.brushIndicators() in the
 * constructor, and binding reads from that list. The selected row gets the contrast text color and
 * a visible indicator view, and every other row gets white text and a hidden indicator. A tap
 * first asks the listener through canSelectTexture. Only if that returns true does the adapter
 * store the new index, call onTextureSelected and rebind all rows.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;

import java.util.List;

import unnamed.ToolItem;
import unnamed.ToolItemSource;

public class BrushIndicatorAdapter extends RecyclerView.Adapter<BrushIndicatorAdapter.IndicatorViewHolder> {

    public final BrushEditorFragment host;
    public final List<ToolItem> items;
    /**
     * Starts at the ordinal of BrushOption.BRUSH, so the row at that list position shows as
     * selected before any tap.
     */
    public int selectedIndex = BrushEditorFragment.BrushOption.BRUSH.ordinal();
    public IndicatorSelectListener listener;

    public BrushIndicatorAdapter(BrushEditorFragment host) {
        this.host = host;
        // Fetched once, and getItemCount and onBindViewHolder both index into this same list.
        this.items = ToolItemSource.brushIndicators();
    }

    /**
     * Returns the adapter's own list, so changes made through it change what gets bound.
     */
    public List<ToolItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public IndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_editor_paintval, parent, false);
        return new IndicatorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IndicatorViewHolder holder, int position) {
        ToolItem item = items.get(position);
        holder.label.setText(item.getLabel());
        holder.icon.setImageResource(item.getIconRes());
        boolean selected = position == selectedIndex;
        // Selection is shown by the label color and the indicator view only, and the icon is never
        // tinted here.
        int color = selected ? ContextCompat.getColor(holder.icon.getContext(), R.color.contrastcol) : ContextCompat.getColor(holder.icon.getContext(), R.color.white);
        if (selected) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.indicator.setVisibility(View.GONE);
        }
        holder.label.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(IndicatorSelectListener listener) {
        this.listener = listener;
    }

    /**
     * canSelectTexture is always asked first, with the tapped position and the drawable its icon
     * is showing, and onTextureSelected follows only when it returns true.
     */
    public interface IndicatorSelectListener {
        void onTextureSelected(int index);
        boolean canSelectTexture(int index, Drawable drawable);
    }

    public class IndicatorViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public View indicator;

        public IndicatorViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.story_iveditor);
            label = itemView.findViewById(R.id.story_tveditor);
            indicator = itemView.findViewById(R.id.story_editorve);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so it reflects the row's current place in the adapter,
                    // not the position it was bound at.
                    int position = getAdapterPosition();
                    // Tapping the row that is already selected does nothing, so onTextureSelected is
                    // never called twice for the same row.
                    if (selectedIndex == position) return;
                    // With no listener, or when canSelectTexture returns false, the selection and
                    // indicator stay put.
                    if (listener != null && listener.canSelectTexture(position, icon.getDrawable())) {
                        selectedIndex = position;
                        listener.onTextureSelected(selectedIndex);
                        // Rebinding every row moves the indicator: the old row hides it and the
                        // new row shows it.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
