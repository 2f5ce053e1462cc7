/*
 * Shows a row list of brush tools, each with an icon and a label, and highlights the selected one.
 * The items come once from ToolItemSource.brushTools(). Binding tints both the icon and the label
 * with the contrast color for the selected row and with white for the others. A tap on another row
 * asks canSelectTool first. Only on true does the adapter store the index, call onToolSelected and
 * rebind every row so the highlight moves.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;

import java.util.List;

import unnamed.ToolItem;
import unnamed.ToolItemSource;

public class BrushToolAdapter extends RecyclerView.Adapter<BrushToolAdapter.ToolViewHolder> {

    public final BrushEditorFragment host;
    public final List<ToolItem> items;
    /**
     * Starts at the ordinal of BrushOption.BRUSH, so that list position is highlighted before any
     * tap.
     */
    public int selectedIndex = BrushEditorFragment.BrushOption.BRUSH.ordinal();
    public ToolSelectListener listener;

    public BrushToolAdapter(BrushEditorFragment host) {
        this.host = host;
        this.items = ToolItemSource.brushTools();
    }

    public List<ToolItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_editor_paintval, parent, false);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        ToolItem item = items.get(position);
        holder.label.setText(item.getLabel());
        holder.icon.setImageResource(item.getIconRes());
        boolean selected = position == selectedIndex;
        int color = selected ? ContextCompat.getColor(holder.icon.getContext(), R.color.contrastcol) : ContextCompat.getColor(holder.icon.getContext(), R.color.white);
        // A single-color tint list applies the same color in every view state and replaces the
        // icon's own colors.
        ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(color));
        holder.label.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ToolSelectListener listener) {
        this.listener = listener;
    }

    /**
     * canSelectTool is called first, with the tapped position and the icon's current drawable, and
     * onToolSelected is called only when it returns true.
     */
    public interface ToolSelectListener {
        boolean canSelectTool(int index, Drawable drawable);
        void onToolSelected(int index);
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;

        public ToolViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.story_iveditor);
            label = itemView.findViewById(R.id.story_tveditor);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Tapping the already selected row returns early, so onToolSelected never
                    // fires twice in a row for one index.
                    if (selectedIndex == position) return;
                    // With no listener, or when canSelectTool returns false, the highlight stays
                    // where it was.
                    if (listener != null && listener.canSelectTool(position, icon.getDrawable())) {
                        selectedIndex = position;
                        listener.onToolSelected(selectedIndex);
                        // Rebinding all rows retints the old selection white and the new one with
                        // the contrast color.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
