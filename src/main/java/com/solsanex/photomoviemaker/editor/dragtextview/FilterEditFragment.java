/*
 * Edits a photo's color filter: a horizontal preset list picks the filter, and a slider overlay
 * sets how strongly it is blended over the original. All choices live in the params string array,
 * indexed by FilterSetting ordinal. The adapter callbacks write type, sub-type, position and
 * intensity into it and call rerender, and applyFilter reads it back to render. Per-preset
 * intensities are kept in the activity's filterMap keyed by list position: notifyPrevious saves
 * them when it closes the overlay, and selection and notifyNext restore them. params must be
 * filled by initDefaults or setParams before the view is created, since getPosition parses it.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

import unnamed.BitmapUtils;
import unnamed.ActionListener;
import unnamed.EditorActionAdapter;
import unnamed.EditorMode;
import unnamed.FilterPresets;
import unnamed.FilterRenderer;
import unnamed.MathUtils;

public class FilterEditFragment extends BaseEditFragment implements ActionListener, SeekBar.OnSeekBarChangeListener {
    /**
     * One string per FilterSetting, indexed by ordinal. getParams hands out this same array, so
     * writes into the returned array change what applyFilter renders.
     */
    public String[] params;
    public EditorActionAdapter filterAdapter;
    /**
     * True while the intensity overlay is shown. While it is set, notifyNext and notifyPrevious
     * close the overlay instead of passing navigation on to the base class.
     */
    public boolean editing = false;
    public PreferenceManager prefs;

    /**
     * Declaration order fixes each setting's slot in params. A TYPE and SUB_TYPE of "0" make
     * applyFilter return the source untouched, and INTENSITY "1.0" skips blending.
     */
    public enum FilterSetting {
        TYPE("0"),
        SUB_TYPE("0"),
        INTENSITY(Float.toString(1.0f)),
        POSITION("0");

        public final String defaultValue;

        FilterSetting(String i) {
            defaultValue = i;
        }
    }

    public FilterEditFragment(PhotoEditorActivity.EditTool activity) {
        super(activity);
        // Sized to the four settings but left null. getPosition would throw NumberFormatException
        // until initDefaults or setParams fills it.
        params = new String[FilterSetting.values().length];
        enableOverlay();
        enableRendering();
    }

    /**
     * The array must not be longer than FilterSetting.values(), or indexing the enum throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void initDefaults(String[] params) {
        for (int i = 0; i < params.length; ++i) {
            params[i] = FilterSetting.values()[i].defaultValue;
        }
    }

    public final String getParam(FilterSetting setting) {
        return params[setting.ordinal()];
    }

    public final void setParam(FilterSetting setting, String value) {
        params[setting.ordinal()] = value;
    }

    public final int getPosition() {
        return Integer.parseInt(params[FilterSetting.POSITION.ordinal()]);
    }

    public String[] getParams() {
        return params;
    }

    /**
     * Copies element by element into the existing array rather than keeping the caller's. The
     * source therefore needs at least four entries, and later edits to it don't reach this
     * fragment.
     */
    public void setParams(String[] params) {
        for (int i = 0; i < this.params.length; ++i) {
            this.params[i] = params[i];
        }
    }

    /**
     * Keys are list positions as decimal strings, e.g. "3". A preset never saved from the overlay
     * falls back to full intensity "1.0".
     */
    public final String lookupIntensity(String position) {
        if (activity.filterMap.containsKey(position)) {
            return activity.filterMap.get(position);
        } else {
            return FilterSetting.INTENSITY.defaultValue;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The application object must be a PreferenceManager, or this cast throws
        // ClassCastException.
        prefs = (PreferenceManager) getContext().getApplicationContext();

        navHandle.nextButton.setVisibility(View.GONE);
        getLayoutInflater().inflate(R.layout.video_editor_filtr, contentFrame);

        RecyclerView r = contentFrame.findViewById(R.id.videoeditor_recycler);
        r.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Setup our adapter and pass it to the RecyclerView
        filterAdapter = new EditorActionAdapter(r, EditorMode.FILTER, prefs.getModeSettings(EditorMode.FILTER));
        filterAdapter.setDefaultBitmap(Bitmap.createScaledBitmap(sourceBitmap, 150, 150, true));
        filterAdapter.setSelectedBackground(R.drawable.vmedtrset);
        filterAdapter.setListener(this);
        r.setAdapter(filterAdapter);
        // Restores the highlighted preset from the saved POSITION param.
        filterAdapter.setSelection(getPosition(), 0);
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updateLabel();
        // Intensity is progress over max as a float string. For example, progress 50 of max 100
        // gives "0.5".
        setParam(FilterSetting.INTENSITY, Float.toString((float) progress / (float) seekBar.getMax()));
        rerender();
    }

    public final void updateLabel() {
        final SeekBar seekBar = contentFrame.findViewById(R.id.videoeditor_sb);
        final TextView label = contentFrame.findViewById(R.id.videoeditor_tv);
        label.setText("" + (int) MathUtils.mapRange(seekBar.getProgress(), 0, seekBar.getMax(), 0, 100));
        // Positioning is posted so it runs once the views report real widths, and it centres the
        // label over the thumb. Example: width 600, padding 20 each side, max 100, progress 50
        // gives 560 / 100 * 50 = 280. Adding screen x 0 and padding 20 gives 300, and subtracting
        // half of a 40-wide label sets x to 280.
        label.post(new Runnable() {
            @Override
            public void run() {
                float posndor = (float)(seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight())
                        / (float)seekBar.getMax()
                        * (float)seekBar.getProgress();
                int[] pos = new int[2];
                seekBar.getLocationOnScreen(pos);
                posndor = posndor + pos[0] + seekBar.getPaddingLeft();
                label.setX(posndor - label.getWidth() / 2f);
            }
        });
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // unused
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // unused
    }

    @Override
    public void onFilterSelected(EditorActionAdapter action, EditorMode mode, FilterPresets preset, int index, int option) {
        // Intensity is looked up with the newly picked index before POSITION is overwritten, so
        // each preset comes back with its own stored strength.
        setParam(FilterSetting.INTENSITY, lookupIntensity(Integer.toString(index)));
        setParam(FilterSetting.POSITION, Integer.toString(index));
        filterAdapter.onItemSelected(index, option);
    }

    @Override
    public void onFilterChanged(EditorMode mode, int filterIndex, int option, boolean isFurther) {
        // A plain change stores the picked filter and re-renders. A further request instead syncs
        // the slider to the current intensity and opens the overlay.
        if (!isFurther) {
            setParam(FilterSetting.TYPE, Integer.toString(filterIndex));
            setParam(FilterSetting.SUB_TYPE, Integer.toString(option));
            rerender();
        } else {
            final SeekBar seekBar = contentFrame.findViewById(R.id.videoeditor_sb);
            int position = Math.round(MathUtils.mapRange(Float.parseFloat(getParam(FilterSetting.INTENSITY)), 0, 1, 0, seekBar.getMax()));
            // The listener is detached while the slider is set, so onProgressChanged doesn't
            // rewrite INTENSITY with a rounded value or render again. It is then reattached for
            // user drags.
            seekBar.setOnSeekBarChangeListener(null);
            seekBar.setProgress(position);
            seekBar.setOnSeekBarChangeListener(this);
            updateLabel();
            showOverlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Null until onViewCreated has built the adapter.
        if (filterAdapter != null)
            filterAdapter.notifyDataSetChanged();
    }

    public final void showOverlay() {
        // Touch stays disabled for the 150 ms fade, and the preset list is hidden only once the
        // overlay is fully opaque.
        activity.setTouchEnabled(false);
        editing = true;
        final View f =  contentFrame.findViewById(R.id.videoeditor_fl);
        f.setAlpha(0f);
        f.setVisibility(View.VISIBLE);
        f.animate().alpha(1f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                contentFrame.findViewById(R.id.videoeditor_recycler).setVisibility(View.INVISIBLE);
                activity.setTouchEnabled(true);
            }
        }).start();
    }

    public final void hideOverlay() {
        activity.setTouchEnabled(false);
        editing = false;
        // The list reappears at once beneath the fading overlay, which becomes INVISIBLE only
        // after the fade ends.
        contentFrame.findViewById(R.id.videoeditor_recycler).setVisibility(View.VISIBLE);
        final View f = contentFrame.findViewById(R.id.videoeditor_fl);
        f.setAlpha(1f);
        f.animate().alpha(0f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                f.setVisibility(View.INVISIBLE);
                activity.setTouchEnabled(true);
            }
        }).start();
    }

    @Override
    public void notifyNext() {
        // While editing, Next discards slider changes. Intensity is reloaded from filterMap for
        // the current position (or "1.0"), the preview is re-rendered and the overlay is closed.
        if (editing) {
            setParam(FilterSetting.INTENSITY, lookupIntensity(getParam(FilterSetting.POSITION)));
            rerender();
            hideOverlay();
        } else {
            super.notifyNext();
        }
    }

    @Override
    public void notifyPrevious() {
        if (editing) {
            // While editing, Previous keeps the slider value by storing it in filterMap under the
            // current position, where later selections and notifyNext read it back.
            activity.filterMap.put(getParam(FilterSetting.POSITION), getParam(FilterSetting.INTENSITY));
            hideOverlay();
        } else {
            super.notifyPrevious();
        }
    }

    @Override
    public Bitmap applyFilter(Bitmap bitmap) {
        return applyFilter(bitmap, activity, params);
    }

    /**
     * Returns src itself when type and sub-type are both 0. Otherwise it returns a new rendering,
     * blended with src at the given intensity unless that intensity is exactly 1.0. The unblended
     * render is recycled when blending returns a different bitmap and the render is not src. A
     * caller recycling the result must therefore first check that it is not src.
     */
    public static Bitmap applyFilter(Bitmap src, Context context, String[] params) {
        int type = Integer.valueOf(params[FilterSetting.TYPE.ordinal()]);
        int subtype = Integer.valueOf(params[FilterSetting.SUB_TYPE.ordinal()]);
        if (type != Integer.valueOf(FilterSetting.TYPE.defaultValue) ||
                subtype != Integer.valueOf(FilterSetting.SUB_TYPE.defaultValue)) {
            final FilterRenderer filter = new FilterRenderer(context);
            Bitmap newBitmap = filter.render(type, subtype, src);
            filter.release();
            final float intensity = Float.valueOf(params[FilterSetting.INTENSITY.ordinal()]);
            if (intensity != Float.valueOf(FilterSetting.INTENSITY.defaultValue)) {
                Bitmap tmpBitmap = BitmapUtils.blend(src, newBitmap, null, intensity);
                if (newBitmap != tmpBitmap && newBitmap != src) {
                    newBitmap.recycle();
                }
                newBitmap = tmpBitmap;
            }
            return newBitmap;
        }
        return src;
    }
}
