/*
 * Copies the settings from a finished editor fragment back into its PhotoEditorActivity and
 * re-renders the edited image, then hands off to ApplyEditDoneRunnable on the UI thread. It runs
 * on the background thread that onPrevious starts. The fragment's concrete type picks which
 * activity field is written. Rendering then starts from the activity's original bitmap and
 * reapplies every tool, so the new current bitmap reflects all stored settings and not only the
 * one just changed.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import unnamed.CropParams;
import unnamed.MathUtils;

public class ApplyEditRunnable implements Runnable
{
    public final PhotoEditorActivity activity;
    public final BaseEditFragment fragment;
    
    public ApplyEditRunnable(final PhotoEditorActivity activity, final BaseEditFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        if (this.fragment instanceof CropperFragment) {
            final CropParams buildState = ((CropperFragment)this.fragment).buildState();
            // A null state leaves the stored crop parameters as they were, and the crop below is
            // then rendered from those older parameters.
            if (buildState != null) {
                PhotoEditorActivity.setCropParams(this.activity, buildState);
            }
            try {
                // The crop is decoded again from the image file at the target size, and the result
                // becomes the new base for every later effect; if decoding throws, the previous
                // original bitmap is kept.
                PhotoEditorActivity.setOriginalBitmap(this.activity, PhotoEditorActivity.renderCrop(this.activity, PhotoEditorActivity.getCropParams(this.activity), PhotoEditorActivity.getTargetWidth(this.activity), PhotoEditorActivity.getTargetHeight(this.activity)));
            }
            catch (Exception ex) {}
        }
        else if (this.fragment instanceof PerspectiveEditor) {
            PhotoEditorActivity.setEffectSettings(this.activity, ((PerspectiveEditor)this.fragment).getFactors());
        }
        else if (this.fragment instanceof FilterEditFragment) {
            // The activity's array object is kept here rather than replaced; the fragment's params
            // are passed to MathUtils.copyStrings together with it.
            MathUtils.copyStrings(PhotoEditorActivity.getFilterValues(this.activity), ((FilterEditFragment)this.fragment).getParams());
        }
        else if (this.fragment instanceof AdjustFragment) {
            MathUtils.copyFloats(PhotoEditorActivity.getAdjustmentValues(this.activity), ((AdjustFragment)this.fragment).getValues());
        }
        else if (this.fragment instanceof ShadeEditFragment) {
            PhotoEditorActivity.setSharpenAmount(this.activity, ((ShadeEditFragment)this.fragment).getStrength());
        }
        else if (this.fragment instanceof BlurEditor) {
            MathUtils.copyStrings(PhotoEditorActivity.getOverlayValues(this.activity), ((BlurEditor)this.fragment).getSettings());
        }
        else if (this.fragment instanceof VignetteEditFragment) {
            PhotoEditorActivity.setVignetteAmount(this.activity, ((VignetteEditFragment)this.fragment).getStrength());
        }
        else if (this.fragment instanceof BrushEditorFragment) {
            final BrushEditorFragment brushEditorFragment = (BrushEditorFragment)this.fragment;
            // One fragment class serves both brush tools, so its mode decides whether the strokes
            // go to the normal or the magic path set.
            if (brushEditorFragment.getMode() == BrushEditorFragment.BrushEditorMode.NORMAL) {
                PhotoEditorActivity.setDrawPaths(this.activity, brushEditorFragment.getStrokeHistory());
            }
            else {
                PhotoEditorActivity.setMagicPaths(this.activity, brushEditorFragment.getStrokeHistory());
            }
        }
        else if (this.fragment instanceof StickerEditor) {
            PhotoEditorActivity.setTextLayers(this.activity, ((StickerEditor)this.fragment).getEmojis());
        }
        // Runs for every fragment type, including ones matched by no branch above. All tools are
        // reapplied to the original bitmap in EditTool order.
        PhotoEditorActivity.setCurrentBitmap(this.activity, PhotoEditorActivity.applyEffects(this.activity, PhotoEditorActivity.getOriginalBitmap(this.activity)));
        // View and fragment changes must happen on the UI thread, while this method runs on a
        // worker thread.
        this.activity.runOnUiThread((Runnable)new ApplyEditDoneRunnable(this));
    }
}
