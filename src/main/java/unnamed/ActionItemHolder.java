package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsanex.photomoviemaker.R;

/**
 * One item view of an action strip row: icon, label, marker, selection background and dim overlay.
 * Its sub index is kept in the view's tag, and a tap goes to the row holder.
 */
public class ActionItemHolder {
    public final EditorActionAdapter adapter;
    public final View itemView;
    public final int subIndex;
    public final ImageView icon;
    public final TextView label;
    public final View marker;
    public final View background;
    public final View dimOverlay;

    public ActionItemHolder(EditorActionAdapter adapter, View itemView, int subIndex, EditorItemHolder parent) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.subIndex = subIndex;
        icon = itemView.findViewById(R.id.story_iveditor);
        label = itemView.findViewById(R.id.story_tveditor);
        marker = itemView.findViewById(R.id.story_editorve);
        background = itemView.findViewById(R.id.storybg_editor);
        dimOverlay = itemView.findViewById(R.id.storydim_editor);
        itemView.setTag(com.google.android.material.R.dimen.design_snackbar_text_size, subIndex);
        itemView.setOnClickListener(parent);
    }
}
