/*
 * Runs a painting screen over the photo: it builds the tool bar and panels, adds a DrawingView on
 * top of the image, and turns the user's choices from the adapters, seek bars and colour dialog
 * into calls on that view. currentBrush keeps the chosen preset, and strokeHistory carries the
 * strokes between screens: restoreStrokes appends to it, onViewCreated loads its strokes into the
 * view, and notifyPrevious writes them back. The mode decides the panel shown, the starting brush
 * and the size range. The static applyStrokes redraws saved strokes onto a bitmap without any
 * view.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrushFactory;
import unnamed.BrushPreset;
import unnamed.DrawPaths;
import unnamed.EraserKind;
import unnamed.ItemSpacingDecoration;
import unnamed.MathUtils;
import unnamed.ViewUtils;

public class BrushEditorFragment extends BaseEditFragment implements SeekBar.OnSeekBarChangeListener,
		BrushTypeAdapter.OnBrushTypeSelectedListener,
		BrushToolAdapter.ToolSelectListener,
		BrushIndicatorAdapter.IndicatorSelectListener,
		DrawingView.DrawListener {
	public enum BrushEditorMode {
		NORMAL,
		MAGIC_BRUSH
	}
	/**
	 * Fixed at construction; it picks the panel shown, the starting brush and the brush-size
	 * range.
	 */
	private final BrushEditorMode mode;

	private BrushToolAdapter kindAdapter;
	private BrushIndicatorAdapter textureAdapter;
	private BrushTypeAdapter brushTypeAdapter;

	private DrawingView paintView;
	private float brushSize;
	/**
	 * Opacity runs from minOpacity to maxOpacity (0.1 to 1), and the opacity seek bar maps onto
	 * this range.
	 */
	private float opacity = 1;
	private float maxOpacity = 1f;
	private float minOpacity = 0.1f;
	/**
	 * Both size limits stay 0 until the runnable posted in onViewCreated sets them from the
	 * measured view size.
	 */
	private float maxBrushSize;
	private float minBrushSize;

	/**
	 * Stroke store that outlives the view; onViewCreated loads its strokes into paintView.
	 */
	private DrawPaths strokeHistory = new DrawPaths();

	/**
	 * Preset chosen from the tool or texture list; the BRUSH option hands the view a copy of it.
	 */
	private BrushTool currentBrush = BrushFactory.createBrush(0);
	public BrushEditorFragment(PhotoEditorActivity.EditTool tool, BrushEditorMode mode) {
		super(tool);
		this.mode = mode;
	}

	public enum BrushOption {
		BRUSH("Brush", R.drawable.vmedtrbrsh1),
		ERASE("Erase", R.drawable.vmedtrresetbrsh),
		BRUSH_TIP("Brush Tip", R.drawable.vmedtrbrsh),
		COLOR("Color", R.drawable.vmedtrbrshcol);

		private final String label;
		private final int iconRes;

		BrushOption(String label, int iconRes) {
			this.label = label;
			this.iconRes = iconRes;
		}

		public int getIconRes() {
			return iconRes;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Index 0 is the size row and index 1 the opacity row; each index is also stored as the tag of
	 * that row's seek bar.
	 */
	private View[] sizeRows = new View[2];

	private static final int PANEL_INDEX_MAIN = 0;
	private static final int PANEL_INDEX_TIP = 1;

	private int currentPanel;
	/**
	 * Holds the brush-type list at PANEL_INDEX_MAIN and the tool list at PANEL_INDEX_TIP, in the
	 * order onViewCreated adds them.
	 */
	private List<View> listPanels = new ArrayList<>();

	@Override
	public void notifyNext() {
		// Leaving the tip panel only returns to the main panel, and the step is not passed to the
		// base class.
		if (currentPanel == PANEL_INDEX_TIP) {
			switchPanel(PANEL_INDEX_MAIN);
		} else {
			super.notifyNext();
		}
	}

	@Override
	public void notifyPrevious() {
		if (currentPanel == PANEL_INDEX_TIP) {
			switchPanel(PANEL_INDEX_MAIN);
		} else {
			// Copies the view's strokes and drawing size into strokeHistory before handing off, so
			// getStrokeHistory and applyStrokes can use them later; notifyNext does no such copy.
			strokeHistory.strokes = paintView.getBrushes();
			strokeHistory.width = paintView.getDrawWidth();
			strokeHistory.height = paintView.getDrawHeight();

			super.notifyPrevious();
		}
	}

	private void switchPanel(int targetPanel) {
		// Does nothing when the target is already shown, so repeated taps do not restart the
		// fades.
		if (currentPanel != targetPanel) {
			final View nextPanel = listPanels.get(targetPanel);
			final View prevPanel = listPanels.get(currentPanel);

			// Set before the animations start, so a notifyNext or notifyPrevious during the fade
			// already sees the new panel.
			currentPanel = targetPanel;

			nextPanel.setAlpha(0f);
			nextPanel.setVisibility(View.VISIBLE);
			nextPanel.animate().alpha(1).setDuration(200).start();

			prevPanel.setAlpha(1f);
			prevPanel.setVisibility(View.VISIBLE);
			// Both panels stay visible during the 200 ms fade, so the two lists cross-fade in the
			// same place.
			prevPanel.animate().alpha(0f).setDuration(200)
					.withEndAction(new Runnable() {
						@Override
						public void run() {
							// INVISIBLE rather than GONE keeps the hidden list's space in the
							// layout.
							prevPanel.setVisibility(View.INVISIBLE);
						}
					}).start();
		}
	}

	@Override
	public void onBrushTypeSelected(BrushOption brushType) {
		if (brushType == BrushOption.BRUSH) {
			paintView.setBrushType(BrushTool.BrushMode.BRUSH);
			// Hands the view a copy rather than currentBrush itself.
			paintView.setKindOfBrush(currentBrush.copy());

		} else if (brushType == BrushOption.ERASE) {
			paintView.setBrushType(BrushTool.BrushMode.ERASER);
			// A new EraserKind is made on each selection; currentBrush is left alone, so BRUSH
			// brings the last preset back.
			paintView.setKindOfBrush(new EraserKind());

		} else if (brushType == BrushOption.BRUSH_TIP) {
			// The tip panel holds the tool list; notifyNext and notifyPrevious switch back from
			// it.
			switchPanel(PANEL_INDEX_TIP);

		} else if (brushType == BrushOption.COLOR) {
			ColorPickerDialog colorPickerDialog = new ColorPickerDialog(getContext());
			// The dialog starts from the view's current brush colour, and a picked colour goes
			// through onColorPicked, which also retints the colour item.
			colorPickerDialog.setInitialColor2(paintView.getBrushColor());
			colorPickerDialog.setListener(new ColorPickerDialog.ColorPickedListener() {
				@Override
				public void onColorPicked(int color) {
					BrushEditorFragment.this.onColorPicked(color);
				}
			});
			// create() is called before show() only on API 21 and up.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				colorPickerDialog.create();
			}
			colorPickerDialog.show();
		}
	}

	private List<Integer> presets = new ArrayList<>();

	public void setPresets(List<Integer> presets) {
		this.presets = presets;
	}

	@Override
	public void onTextureSelected(int index) {
		// Texture presets are built with a context, while tool presets (onToolSelected) are built
		// without one.
		BrushPreset brushPreset = (BrushPreset) textureAdapter.getItems().get(index);
		BrushTool brush = BrushFactory.createBrush(brushPreset.getId(), getContext());
		this.currentBrush = brush;
		paintView.setKindOfBrush(brush);
	}

	@Override
	public boolean canSelectTool(int index, Drawable image) {
		return true;
	}

	private void clear() {
		// Safe to reach before onViewCreated: without a view it does nothing, and the
		// undo/redo/clear buttons are refreshed only after a change.
		if (paintView != null) {
			paintView.clear();
			refreshMemoryButtons();
		}
	}

	@Override
	public void onToolSelected(int index) {
		BrushPreset brushPreset = (BrushPreset) kindAdapter.getItems().get(index);
		BrushTool brush = BrushFactory.createBrush(brushPreset.getId());
		this.currentBrush = brush;
		paintView.setKindOfBrush(brush);
	}

	@Override
	public boolean canSelectTexture(int index, Drawable image) {
		return true;
	}

	private void redo() {
		if (paintView != null) {
			paintView.redo();
			refreshMemoryButtons();
		}
	}

	private void undo() {
		if (paintView != null) {
			paintView.undo();
			refreshMemoryButtons();
		}
	}


	public DrawPaths getStrokeHistory() {
		return strokeHistory;
	}

	/**
	 * Adds the backup's strokes to the ones already held instead of replacing them; a null backup
	 * is ignored.
	 */
	public void restoreStrokes(DrawPaths strokesBackup) {
		if (strokesBackup != null) {
			strokeHistory.append(strokesBackup);
		}
	}

	private void refreshMemoryButtons() {
		// The undo, redo and clear controls live in the layout that onViewCreated inflates into
		// navHandle.nextButton, so this must not run before that inflate.
		View memoryToolbar = navHandle.nextButton;
		final ImageButton undoButton = memoryToolbar.findViewById(R.id.memory_ib);
		final ImageButton redoButton = memoryToolbar.findViewById(R.id.ib_memory);
		final TextView memoryButton = memoryToolbar.findViewById(R.id.memory_tv);

		int contrastColor = getContext().getResources().getColor(R.color.contrastcol);
		int grayColor = getContext().getResources().getColor(R.color.smigry);
		ColorStateList contrastColorStateList = ColorStateList.valueOf(contrastColor);
		ColorStateList smigryColorStateList = ColorStateList.valueOf(grayColor);

		// Each control is enabled and tinted with the contrast colour when its action is possible,
		// and disabled and gray when it is not.
		if (paintView.canUndo()) {
			undoButton.setEnabled(true);
			ImageViewCompat.setImageTintList(undoButton, contrastColorStateList);
		} else {
			undoButton.setEnabled(false);
			ImageViewCompat.setImageTintList(undoButton, smigryColorStateList);
		}

		if (paintView.canRedo()) {
			redoButton.setEnabled(true);
			ImageViewCompat.setImageTintList(redoButton, contrastColorStateList);
		} else {
			redoButton.setEnabled(false);
			ImageViewCompat.setImageTintList(redoButton, smigryColorStateList);
		}

		// Clear is offered only while the view holds at least one stroke.
		if (paintView.hasStrokes()) {
			memoryButton.setEnabled(true);
			memoryButton.setTextColor(contrastColor);
		} else {
			memoryButton.setEnabled(false);
			memoryButton.setTextColor(grayColor);
		}
	}

	@Override
	public void onDrawChanged(DrawingView drawingView) {
		refreshMemoryButtons();
		refreshStrokeState();
	}

	public BrushEditorMode getMode() {
		return mode;
	}

	private void updateLabel(int index) {
		final View item = sizeRows[index];
		SeekBar seekBar = item.findViewById(R.id.story_editordsk);

		// The label always shows the bar position on a 1 to 100 scale, whatever the real size or
		// opacity range is.
		float value = MathUtils.mapRange(seekBar.getProgress(), 0, seekBar.getMax(), 1, 100);

		TextView tv = item.findViewById(R.id.storytv_editor);
		tv.setText("" + (int) value);
	}

	private void showEditingLabel(int index) {
		final View item = sizeRows[index];
		// Hides the value and shows the row name again once the drag ends.
		item.findViewById(R.id.storytv_editor).animate().alpha(0).start();
		item.findViewById(R.id.story_tveditor).animate().alpha(1).start();
	}

	private void showValueLabel(int index) {
		final View item = sizeRows[index];
		item.findViewById(R.id.storytv_editor).animate().alpha(1).start();
		item.findViewById(R.id.story_tveditor).animate().alpha(0).start();
	}

	public void onColorPicked(int color) {
		paintView.setBrushColor(color);
		refreshColorRows();
	}

	private void refreshColorRows() {
		brushTypeAdapter.setColor(paintView.getBrushColor());
		brushTypeAdapter.notifyDataSetChanged();
	}

	private void refreshStrokeState() {
		brushTypeAdapter.setHasBrushes(paintView.getBrushes().size() > 0);
		brushTypeAdapter.notifyDataSetChanged();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The tag is the row index set in onViewCreated; the label is refreshed before the value
		// is sent to the view.
		updateLabel((int) seekBar.getTag());

		if ((int) seekBar.getTag() == 0) {
			// Brush size
			paintView.setBrushSize(MathUtils.mapRange(progress, 0, seekBar.getMax(), minBrushSize, maxBrushSize));
		} else {
			// Any row other than 0 is opacity, e.g. a full bar maps to 1 and an empty bar to 0.1.
			paintView.setBrushOpacity(MathUtils.mapRange(progress, 0, seekBar.getMax(), minOpacity, maxOpacity));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Both adapters are null until onViewCreated builds them, so an early resume does nothing
		// here.
		if (kindAdapter != null) {
			kindAdapter.notifyDataSetChanged();
		}

		if (textureAdapter != null) {
			textureAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		if (mode == BrushEditorMode.MAGIC_BRUSH) {
			// Magic brush starts from preset 0 built with a context, like the texture presets, in
			// place of the context-free one set on the field.
			currentBrush = BrushFactory.createBrush(0, getContext());
		}

		// Strip off margins
		{
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
			params.topMargin = 0;
			params.bottomMargin = 0;

			contentFrame.requestLayout();
		}

		{
			FrameLayout tools = navHandle.nextButton;
			// Replaces whatever the base class put in this frame with the undo/redo/clear bar.
			tools.removeAllViews();

			getLayoutInflater().inflate(R.layout.video_editor_brush, tools, true);

			tools.findViewById(R.id.memory_ib).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					undo();
				}
			});

			tools.findViewById(R.id.ib_memory).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					redo();
				}
			});

			tools.findViewById(R.id.memory_tv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clear();
				}
			});
		}

		// The panel layout must be inflated before the lookups of llbr and the three RecyclerViews
		// below.
		getLayoutInflater().inflate(R.layout.video_editor_brsh, contentFrame, true);

		ViewGroup columns = contentFrame.findViewById(R.id.llbr);

		for (int i = 0; i < sizeRows.length; i++) {
			sizeRows[i] = getLayoutInflater().inflate(R.layout.video_editor_size, columns, false);

			// Every row except the last gets a 7 dp bottom margin, so the gap sits only between
			// rows.
			if (i < sizeRows.length - 1) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.bottomMargin = ViewUtils.dpToPx(7, getContext());
				columns.addView(sizeRows[i], layoutParams);
			} else {
				columns.addView(sizeRows[i]);
			}

			// Rows stay hidden until the posted runnable has set the size range, so the bars
			// cannot be dragged while the limits are still 0.
			sizeRows[i].setVisibility(View.INVISIBLE);

			TextView textView = sizeRows[i].findViewById(R.id.story_tveditor);
			SeekBar seekBar = sizeRows[i].findViewById(R.id.story_editordsk);

			// The tag lets the shared listener tell the size bar (0) from the opacity bar (1).
			seekBar.setTag(i);
			seekBar.setOnSeekBarChangeListener(this);

			// Set the texts
			if (i == 0) {
				textView.setText("Size");
			} else {
				textView.setText("Opacity");
			}
		}


		RecyclerView rv = contentFrame.findViewById(R.id.rvbr);
		brushTypeAdapter = new BrushTypeAdapter();
		brushTypeAdapter.setListener(this);

		ItemSpacingDecoration itemSpacing = new ItemSpacingDecoration(ViewUtils.dpToPx(5, getContext()), 0);
		LinearLayoutManager linearLayoutManagerHor = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

		rv.setLayoutManager(linearLayoutManagerHor);
		rv.setAdapter(brushTypeAdapter);
		rv.addItemDecoration(itemSpacing);


		final RecyclerView mainPanelRV = rv;

		RecyclerView rv2 = contentFrame.findViewById(R.id.rv_br);
		kindAdapter = new BrushToolAdapter(this);
		kindAdapter.setListener(this);

		ItemSpacingDecoration itemSpacing2 = new ItemSpacingDecoration(ViewUtils.dpToPx(5, getContext()), 0);
		LinearLayoutManager linearLayoutManagerHor2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

		rv2.setLayoutManager(linearLayoutManagerHor2);
		rv2.setAdapter(kindAdapter);
		rv2.addItemDecoration(itemSpacing2);

		// Only the brush-type and tool lists take part in switchPanel; the texture list (panRV) is
		// shown or hidden below by mode alone.
		listPanels.add(mainPanelRV);
		listPanels.add(rv2);

		final RecyclerView panRV = contentFrame.findViewById(R.id.br_rv);
		textureAdapter = new BrushIndicatorAdapter(this);
		textureAdapter.setListener(this);

		ItemSpacingDecoration itemSpacing3 = new ItemSpacingDecoration(ViewUtils.dpToPx(5, getContext()), 0);
		LinearLayoutManager linearLayoutManagerHor3 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

		panRV.setLayoutManager(linearLayoutManagerHor3);
		panRV.setAdapter(textureAdapter);
		panRV.addItemDecoration(itemSpacing3);

		paintView = new DrawingView(getContext());
		// The view gets its image, brush, gray colour, opacity and saved strokes before it is
		// attached, and this fragment as its listener.
		paintView.setMainImageBitmap(sourceBitmap);
		paintView.setKindOfBrush(currentBrush);
		paintView.setBrushColor(Color.GRAY);
		paintView.setBrushOpacity(opacity);
		paintView.setBrushes(strokeHistory.strokes);
		paintView.setDrawListener(this);
		mainImageFrame.addView(paintView);

		// Post to allow the view to measure its size
		paintView.post(new Runnable() {
			@Override
			public void run() {
				// Sizes come from the mean of width and height: for an 800 x 600 view, size is
				// 700, the range is 7 to 175 and the start size is 21.
				float size = (paintView.getWidth() + paintView.getHeight()) / 2f;

				minBrushSize = size * 0.01f;
				maxBrushSize = size * 0.25f;
				brushSize = size * 0.03f;

				// Magic brush narrows the top of the range and starts smaller: for the same 700,
				// max is 49 and start is 14.
				if (getMode() == BrushEditorMode.MAGIC_BRUSH) {
					maxBrushSize = size * 0.07f;
					brushSize = size * 0.02f;
				}

				paintView.setBrushSize(brushSize);

				for (int i = 0; i < sizeRows.length; i++) {
					sizeRows[i].setVisibility(View.VISIBLE);

					// Initialize seek bar progress
					final SeekBar seekBar = sizeRows[i].findViewById(R.id.story_editordsk);
					float progress = 0f;
					if (i == 0) { // Brush size
						progress = MathUtils.mapRange(brushSize, minBrushSize, maxBrushSize, 0f, seekBar.getMax());
					} else {
						progress = MathUtils.mapRange(opacity, minOpacity, maxOpacity, 0f, seekBar.getMax());
					}

					// setProgress fires onProgressChanged when the value changes, which sends the
					// mapped size or opacity back to the view.
					seekBar.setProgress((int) progress);
					updateLabel(i);
				}
			}
		});

		// These need paintView and brushTypeAdapter, so they run only after both are created
		// above.
		refreshMemoryButtons();
		refreshColorRows();
		refreshStrokeState();

		// Normal mode shows the brush-type panel and magic brush shows the texture list in the
		// same area.
		if (getMode() == BrushEditorMode.NORMAL) {
			mainPanelRV.setVisibility(View.VISIBLE);
			panRV.setVisibility(View.INVISIBLE);
		} else if (getMode() == BrushEditorMode.MAGIC_BRUSH) {
			mainPanelRV.setVisibility(View.INVISIBLE);
			panRV.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		showValueLabel((int) seekBar.getTag());
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		showEditingLabel((int) seekBar.getTag());
	}

	/**
	 * Returns the original bitmap unchanged (the same instance) when there is nothing to draw: a
	 * null pack, null or empty strokes, or a width or height below 1. Otherwise it returns a new
	 * ARGB_8888 bitmap of the original's size.
	 */
	public static Bitmap applyStrokes(Bitmap originalBitmap, DrawPaths pack) {
		if (pack != null && pack.strokes != null && pack.strokes.size() >= 1
				&& pack.width >= 1 && pack.height >= 1) {
			// Strokes are replayed at the drawing size they were recorded at, then scaled onto the
			// photo as one layer.
			Bitmap paintBmp = Bitmap.createBitmap(pack.width, pack.height, Bitmap.Config.ARGB_8888);

			Canvas paintCanvas = new Canvas(paintBmp);

			for (BrushTool brush : pack.strokes) {
				brush.draw(paintCanvas);
			}

			Bitmap newBitmap = Bitmap.createBitmap(originalBitmap.getWidth(),
					originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(newBitmap);
			canvas.drawBitmap(originalBitmap, 0, 0, null);

			float scale;
			// The scale follows the longer side of the photo: a 2000 x 1000 photo with a 1000 x
			// 500 pack gives 2000 / 1000 = 2, so the layer is drawn twice as large.
			if (newBitmap.getWidth() > newBitmap.getHeight()) {
				scale = newBitmap.getWidth() / (float) pack.width;
			} else {
				scale = newBitmap.getHeight() / (float) pack.height;
			}

			// save and restore keep the scale from lasting beyond this one draw.
			canvas.save();
			canvas.scale(scale, scale);
			canvas.drawBitmap(paintBmp, 0, 0, null);
			canvas.restore();

			// The temporary layer is freed right away; only newBitmap is returned.
			paintBmp.recycle();

			return newBitmap;
		} else {
			return originalBitmap;
		}
	}
}
