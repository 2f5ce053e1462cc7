/*
 * Fills a RecyclerView of selectable slideshow styles, listing either EffectType or ThemeType
 * values depending on ThemeConfig.effectMode. Each card shows a thumbnail chosen by position, plus
 * a border on the selection stored in the PreferenceManager instance. Tapping a different card
 * drops the old style's cache entry on a new thread and clears the activity's created images. It
 * then stores and saves the new choice, notifies the activity, starts ImageCreatorService and
 * rebinds every row. The mode flag is read by the constructor, by binding and by counting, so it
 * must not change while the adapter is in use, or the list that gets read is null.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.birthdayvideo.maker.SlideShowMakerActivity;
import com.bumptech.glide.Glide;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.dropbox.ImageCreatorService;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

public class EffectThemeAdapter extends RecyclerView.Adapter<EffectThemeAdapter.EffectViewHolder> {
    /**
     * Receives onThemeChanged after each new selection.
     */
    public SlideShowMakerActivity activity;
    /**
     * Filled only in effect mode; it stays null otherwise.
     */
    public ArrayList<EffectType> effectTypes;
    public LayoutInflater inflater;
    /**
     * Holds the current effect and theme selection, and also serves as the Context for Glide, for
     * the service Intent and for startService.
     */
    public PreferenceManager preferences = PreferenceManager.getInstance();
    /**
     * Filled only when effect mode is off; it stays null in effect mode.
     */
    public ArrayList<ThemeType> themeTypes;
    /**
     * Position of the last tapped card, set even when the tap leaves the selection unchanged.
     */
    public int selectedPosition;

    /**
     * Holds one card's views: the thumbnail, a preview whose background comes from backgroundIds,
     * and an overlay view that takes the taps.
     */
    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public ImageView effectImageView, previewImageView;
        public View interactiveView;

        public EffectViewHolder(View itView) {
            super(itView);
            this.effectImageView = itView.findViewById(R.id.efct_iv);
            this.previewImageView = itView.findViewById(R.id.iv_efct);
            this.interactiveView = itView.findViewById(R.id.vew_intract);
        }
    }

    /**
     * Copies every constant of one enum in declaration order. Nothing here adds or removes items,
     * so the positions captured at bind time stay valid in the click listeners.
     */
    public EffectThemeAdapter(SlideShowMakerActivity activity) {
        this.activity = activity;
        if (ThemeConfig.effectMode) {
            this.effectTypes = new ArrayList<>(Arrays.asList(EffectType.values()));
        } else {
            this.themeTypes = new ArrayList<>(Arrays.asList(ThemeType.values()));
        }
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView adds the card to the parent itself.
        return new EffectViewHolder(this.inflater.inflate(R.layout.video_effects_card, parent, false));
    }

    /**
     * Calls CacheStorage.remove on a new thread so the tap handler does not wait for it. Callers
     * pass the name of the selection being left.
     */
    public final void runInBackground(final String keyToRemove) {
        new Thread() {
            @Override
            public void run() {
                CacheStorage.remove(keyToRemove);
            }
        }.start();
    }

    /**
     * Thumbnail per row, indexed by adapter position rather than by enum value, so it needs at
     * least as many entries as the list has items. It has 41, and several drawables repeat.
     */
    public int[] thumbnailIds = {R.drawable.thm01, R.drawable.thm12, R.drawable.thm28, R.drawable.thm14, R.drawable.thm23, R.drawable.thm25, R.drawable.thm17, R.drawable.thm27, R.drawable.thm24, R.drawable.thm16, R.drawable.thm30, R.drawable.thm29, R.drawable.thm20, R.drawable.thm03, R.drawable.thm02, R.drawable.thm19, R.drawable.thm07, R.drawable.thm05, R.drawable.thm21, R.drawable.thm10, R.drawable.thm06, R.drawable.thm32, R.drawable.thm08, R.drawable.thm11, R.drawable.thm18, R.drawable.thm09, R.drawable.thm15, R.drawable.thm26, R.drawable.thm17, R.drawable.thm16, R.drawable.thm20, R.drawable.thm19, R.drawable.thm21, R.drawable.thm32, R.drawable.thm18, R.drawable.thm26, R.drawable.thm26, R.drawable.thm26, R.drawable.thm26, R.drawable.thm26, R.drawable.thm26};

    /**
     * Same entries as thumbnailIds, read instead when effect mode is off.
     */
    public int[] altThumbnailIds = {R.drawable.thm01, R.drawable.thm12, R.drawable.thm28, R.drawable.thm14, R.drawable.thm23, R.drawable.thm25, R.drawable.thm17, R.drawable.thm27, R.drawable.thm24, R.drawable.thm16, R.drawable.thm30, R.drawable.thm29, R.drawable.thm20, R.drawable.thm03, R.drawable.thm02, R.drawable.thm19, R.drawable.thm07, R.drawable.thm05, R.drawable.thm21, R.drawable.thm10, R.drawable.thm06, R.drawable.thm32, R.drawable.thm08, R.drawable.thm11, R.drawable.thm18, R.drawable.thm09, R.drawable.thm15, R.drawable.thm26, R.drawable.thm17, R.drawable.thm16, R.drawable.thm20, R.drawable.thm19, R.drawable.thm21, R.drawable.thm32, R.drawable.thm18, R.drawable.thm26, R.drawable.thm26, R.drawable.thm26, R.drawable.thm26, R.drawable.thm26, R.drawable.thm26};

    /**
     * Nineteen entries, indices 0 to 18, all naming the same drawable. The switches below use
     * index 18 for every case after the nineteenth constant and for default.
     */
    public int[] backgroundIds = {R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans, R.drawable.acttrans};

    @Override
    public void onBindViewHolder(final EffectViewHolder effectViewHolder, final int position) {
        if (ThemeConfig.effectMode) {
            // Maps each of the first nineteen constants to backgroundIds 0 to 18 in turn, so
            // Roll2D_Left_Right takes index 17.
            switch (this.effectTypes.get(position)) {
                case Shine:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[0]);
                    break;
                case Jalousie_Down_Up:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[1]);
                    break;
                case Jalousie_Left_Right:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[2]);
                    break;
                case Whole3D_Down_Up:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[3]);
                    break;
                case Whole3D_Up_Down:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[4]);
                    break;
                case Whole3D_Left_Right:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[5]);
                    break;
                case Whole3D_Right_Left:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[6]);
                    break;
                case SepartConbine_Down_Up:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[7]);
                    break;
                case SepartConbine_Up_Down:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[8]);
                    break;
                case SepartConbine_Left_Right:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[9]);
                    break;
                case SepartConbine_Right_Left:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[10]);
                    break;
                case RollInTurn_Down_Up:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[11]);
                    break;
                case RollInTurn_Up_Down:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[12]);
                    break;
                case RollInTurn_Left_Right:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[13]);
                    break;
                case RollInTurn_Right_Left:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[14]);
                    break;
                case Roll2D_Down_Up:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[15]);
                    break;
                case Roll2D_Up_Down:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[16]);
                    break;
                case Roll2D_Left_Right:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[17]);
                    break;
                case Roll2D_Right_Left:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                // The named shape cases and any other constant fall back to the last background,
                // index 18.
                case DIAMOND_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case CIRCLE_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case RECTENGLE_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case SKEW_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case SQUARE_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case ECLIPS_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case LEAF_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case DOOR_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case WHEEL_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                default:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
            }
            final EffectType effect = this.effectTypes.get(position);
            if (ThemeConfig.effectMode) {
                // The thumbnail is picked by position through Glide, using the preferences object
                // as its Context.
                Glide.with(this.preferences).load(this.thumbnailIds[position]).into(effectViewHolder.effectImageView);
            } else {
                Glide.with(this.preferences).load(this.altThumbnailIds[position]).into(effectViewHolder.effectImageView);
            }
            // Enum constants are singletons, so identity comparison is enough. The border marks
            // the stored selection, not selectedPosition.
            if (effect == this.preferences.selectedEffect) {
                effectViewHolder.effectImageView.setBackgroundResource(R.drawable.bordsel);
            } else {
                // Resource 0 clears the border, so a recycled card does not keep the highlight
                // from the row it showed before.
                effectViewHolder.effectImageView.setBackgroundResource(0);
            }
            // The listener is replaced on every bind and captures this bind's position.
            effectViewHolder.interactiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EffectThemeAdapter.this.selectedPosition = position;
                    // Tapping the card that is already selected changes nothing but
                    // selectedPosition.
                    if (EffectThemeAdapter.this.effectTypes.get(position) != EffectThemeAdapter.this.preferences.selectedEffect) {
                        // Must run before selectedEffect is reassigned, because it takes the old
                        // selection's name as the key. It expects a selection to be set already,
                        // since toString() is called on it.
                        EffectThemeAdapter.this.runInBackground(EffectThemeAdapter.this.preferences.selectedEffect.toString());
                        // Empties the activity's shared list of created images so that nothing
                        // built for the old style is kept.
                        SlideShowMakerActivity.createdImages.clear();
                        EffectThemeAdapter.this.preferences.selectedEffect = EffectThemeAdapter.this.effectTypes.get(position);
                        // Persists the new choice by its enum name.
                        EffectThemeAdapter.this.preferences.saveSelectedTheme(EffectThemeAdapter.this.preferences.selectedEffect.toString());
                        EffectThemeAdapter.this.activity.onThemeChanged();
                        // Started only after the new selection is stored and the activity
                        // notified. It receives getSelectedThemeName() under the extra key
                        // selected_theme.
                        Intent intent = new Intent(EffectThemeAdapter.this.preferences, ImageCreatorService.class);
                        intent.putExtra("selected_theme", EffectThemeAdapter.this.preferences.getSelectedThemeName());
                        EffectThemeAdapter.this.preferences.startService(intent);
                        // Rebinds every card so the border moves from the old selection to the new
                        // one.
                        EffectThemeAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Same mapping as the effect branch: the first nineteen ThemeType constants take
            // backgroundIds 0 to 18, and the rest take index 18.
            switch (this.themeTypes.get(position)) {
                case Shine:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[0]);
                    break;
                case Jalousie_Down_Up:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[1]);
                    break;
                case Jalousie_Left_Right:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[2]);
                    break;
                case Whole3D_Down_Up:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[3]);
                    break;
                case Whole3D_Up_Down:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[4]);
                    break;
                case Whole3D_Left_Right:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[5]);
                    break;
                case Whole3D_Right_Left:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[6]);
                    break;
                case SepartConbine_Down_Up:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[7]);
                    break;
                case SepartConbine_Up_Down:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[8]);
                    break;
                case SepartConbine_Left_Right:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[9]);
                    break;
                case SepartConbine_Right_Left:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[10]);
                    break;
                case RollInTurn_Down_Up:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[11]);
                    break;
                case RollInTurn_Up_Down:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[12]);
                    break;
                case RollInTurn_Left_Right:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[13]);
                    break;
                case RollInTurn_Right_Left:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[14]);
                    break;
                case Roll2D_Down_Up:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[15]);
                    break;
                case Roll2D_Up_Down:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[16]);
                    break;
                case Roll2D_Left_Right:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[17]);
                    break;
                case Roll2D_Right_Left:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case DIAMOND_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case CIRCLE_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case RECTENGLE_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case SKEW_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case SQUARE_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case ECLIPS_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case LEAF_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case DOOR_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                case WHEEL_THEME:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
                default:
                    effectViewHolder.previewImageView.setBackgroundResource(this.backgroundIds[18]);
                    break;
            }
            final ThemeType effect = this.themeTypes.get(position);
            if (ThemeConfig.effectMode) {
                Glide.with(this.preferences).load(this.thumbnailIds[position]).into(effectViewHolder.effectImageView);
            } else {
                Glide.with(this.preferences).load(this.altThumbnailIds[position]).into(effectViewHolder.effectImageView);
            }
            // Theme mode compares against preferences.selectedTheme instead of selectedEffect.
            if (effect == this.preferences.selectedTheme) {
                effectViewHolder.effectImageView.setBackgroundResource(R.drawable.bordsel);
            } else {
                effectViewHolder.effectImageView.setBackgroundResource(0);
            }
            effectViewHolder.interactiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EffectThemeAdapter.this.selectedPosition = position;
                    // Same sequence as the effect branch, but it reads and replaces selectedTheme.
                    // The old theme's name is passed for cache removal before it is overwritten,
                    // and a current theme must already be set.
                    if (EffectThemeAdapter.this.themeTypes.get(position) != EffectThemeAdapter.this.preferences.selectedTheme) {
                        EffectThemeAdapter.this.runInBackground(EffectThemeAdapter.this.preferences.selectedTheme.toString());
                        SlideShowMakerActivity.createdImages.clear();
                        EffectThemeAdapter.this.preferences.selectedTheme = EffectThemeAdapter.this.themeTypes.get(position);
                        EffectThemeAdapter.this.preferences.saveSelectedTheme(EffectThemeAdapter.this.preferences.selectedTheme.toString());
                        EffectThemeAdapter.this.activity.onThemeChanged();
                        Intent intent = new Intent(EffectThemeAdapter.this.preferences, ImageCreatorService.class);
                        intent.putExtra("selected_theme", EffectThemeAdapter.this.preferences.getSelectedThemeName());
                        EffectThemeAdapter.this.preferences.startService(intent);
                        // Without this full rebind, the old card would keep its border until it
                        // scrolled out and back.
                        EffectThemeAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list for the current mode. The other mode's list is null, so the flag must
        // match the value the constructor saw.
        if (ThemeConfig.effectMode) {
            return this.effectTypes.size();
        }
        return this.themeTypes.size();
    }
}
