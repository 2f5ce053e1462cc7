package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.devsmart.android.ui.HorizontalListView;

/**
 * Base of the filter strips: a horizontal thumbnail list whose items come from a DataSource and
 * whose taps reach onItemClick.
 */
public abstract class FilterListView extends LinearLayout implements AdapterView.OnItemClickListener {

    public HorizontalListView listView;
    public EditorScrollAdapter scrollAdapter;

    public FilterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setDataAdapter(DataSource dataSource);
}
