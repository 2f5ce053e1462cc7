/*
 * Panel that lists the image border frames and reports the tapped one. The constructor copies
 * every item from BorderListAdapter into a list once and shows it through
 * BackgroundPanel.ItemAdapter in a horizontal list. A tap sends the item at that position to the
 * listener set by setOnTemplateFrameSeletorListener. dismiss releases the panel and then takes it
 * out of its parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.devsmart.android.ui.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame tool panel: a strip of the border frames of BorderListAdapter; a tapped frame goes
 * to the listener.
 */
public class FramePanel extends FrameLayout {

    public interface FrameSelectListener {
        void onFrameSelected(AssetSource item);
    }

    public FrameSelectListener listener;
    public HorizontalListView listView;
    public BackgroundPanel.ItemAdapter adapter;

    public FramePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(40, 40, 40));
        // The item list is fixed here; later changes in the frame source are not seen by this
        // panel.
        BorderListAdapter source = new BorderListAdapter(context, EffectResource.Type.IMAGE);
        List<AssetSource> items = new ArrayList<>();
        for (int i = 0; i < source.getCount(); i++) {
            items.add(source.getItem(i));
        }
        adapter = new BackgroundPanel.ItemAdapter(context, items);
        listView = new HorizontalListView(context, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The adapter holds the same list that was copied above, so the position maps
                    // back to that frame.
                    listener.onFrameSelected(adapter.getItem(position));
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTemplateFrameSeletorListener(FrameSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the listener first, so no tap reaches it once release has run.
     */
    public void release() {
        listener = null;
        adapter.release();
    }

    public void dismiss() {
        release();
        BackgroundPanel.removeFromParent(this);
    }
}
