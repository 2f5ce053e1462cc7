/*
 * Lists every BrushOption in enum order as a horizontal row of icons and labels, and reports taps
 * to one listener. Only BRUSH and ERASE can become the highlighted item; tapping the tip or colour
 * item fires the listener without moving the highlight. The colour item's icon is always tinted
 * with the colour set through setColor.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;

public class BrushTypeAdapter extends RecyclerView.Adapter<BrushTypeAdapter.BrushTypeViewHolder> {
	public interface OnBrushTypeSelectedListener {
		void onBrushTypeSelected(BrushEditorFragment.BrushOption brushType);
	}

	/**
	 * Adapter positions equal BrushOption ordinals, so this index is compared directly with
	 * positions and ordinals.
	 */
	private int selectedIndex = BrushEditorFragment.BrushOption.BRUSH.ordinal();

	private boolean hasBrushes;
	private int brushColor;

	private OnBrushTypeSelectedListener listener;

	public int getColor() {
		return brushColor;
	}

	@Override
	public void onBindViewHolder(BrushTypeViewHolder holder, int i) {
		// A position is turned back into its option through values(), which depends on
		// getItemCount returning the same enum length.
		final BrushEditorFragment.BrushOption brushType = BrushEditorFragment.BrushOption.values()[i];
		holder.label.setText(brushType.getLabel());
		holder.icon.setImageResource(brushType.getIconRes());

		int tintColor;

		// The selected item gets the contrast colour and every other item white, on both icon and
		// label.
		if (i == selectedIndex) {
			tintColor = ContextCompat.getColor(holder.icon.getContext(), R.color.contrastcol);
		} else {
			tintColor = ContextCompat.getColor(holder.icon.getContext(), R.color.white);
		}

		ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(tintColor));
		holder.label.setTextColor(tintColor);

		// Runs after the selection tint, so the colour item's icon shows the brush colour even
		// when it is highlighted.
		if (brushType == BrushEditorFragment.BrushOption.COLOR) {
			ImageViewCompat.setImageTintList(holder.icon, ColorStateList.valueOf(getColor()));
		}
	}

	@Override
	public int getItemCount() {
		return BrushEditorFragment.BrushOption.values().length;
	}

	@Override
	public BrushTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		return new BrushTypeViewHolder(
				inflater.inflate(R.layout.video_editor_paintval, viewGroup, false));
	}

	public class BrushTypeViewHolder extends RecyclerView.ViewHolder {
		TextView label;
		ImageView icon;

		BrushTypeViewHolder(View itemView) {
			super(itemView);

			icon = itemView.findViewById(R.id.story_iveditor);
			label = itemView.findViewById(R.id.story_tveditor);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int index = getAdapterPosition();

					// A tap on the already highlighted item does nothing and fires no callback.
					if (selectedIndex != index) {
						// Only brush and erase move the highlight; tip and colour are one-shot
						// actions.
						if (index == BrushEditorFragment.BrushOption.BRUSH.ordinal()
								|| index == BrushEditorFragment.BrushOption.ERASE.ordinal()) {
							selectedIndex = index;
						}

						if (listener != null) {
							listener.onBrushTypeSelected(BrushEditorFragment.BrushOption.values()[index]);
						}

						// Every item is rebound, so both the old and new highlight repaint.
						notifyDataSetChanged();
					}
				}
			});
		}
	}

	public void setListener(OnBrushTypeSelectedListener listener) {
		this.listener = listener;
	}

	public void setColor(int brushColor) {
		this.brushColor = brushColor;
	}

	public void setHasBrushes(boolean hasBrushes) {
		this.hasBrushes = hasBrushes;
	}
}
