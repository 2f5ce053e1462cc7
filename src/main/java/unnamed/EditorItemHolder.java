/*
 * Row holder for the editor action list. It wraps one card view in an ActionItemHolder at slot 0
 * and turns clicks into onFilterSelected calls on the adapter's listener. The row index comes from
 * getAdapterPosition, and the index within the row comes from a tag stored on the clicked view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;

import java.util.ArrayList;
import java.util.List;

public class EditorItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final EditorActionAdapter adapter;
    public LinearLayout subLayout;
    public List<ActionItemHolder> items;

    public EditorItemHolder(EditorActionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        items = new ArrayList<>();
        subLayout = itemView.findViewById(R.id.story_editorsubll);

        items.add(new ActionItemHolder(adapter, itemView.findViewById(R.id.story_editorcv), 0, this));
    }

    @Override
    public void onClick(View view) {
        if (EditorActionAdapter.getListener(adapter) != null) {
            int modelPosition = getAdapterPosition();
            // Reads the in-row index from a tag keyed by a resource id; the view must have had an
            // Integer stored under that key, or the cast fails.
            int adapterPosition = (Integer) view.getTag(com.google.android.material.R.dimen.design_snackbar_text_size);
            // Items whose actionId is -100 are ignored, and the listener is checked again right
            // before it is called.
            if (EditorActionAdapter.getItemAt(adapter, modelPosition, adapterPosition).actionId != -100 && EditorActionAdapter.getListener(adapter) != null) {
                EditorActionAdapter.getListener(adapter).onFilterSelected(adapter, EditorActionAdapter.getMode(adapter), EditorActionAdapter.getModel(adapter), modelPosition, adapterPosition);
            }
        }
    }
}
