/*
 * Lists track names as rows built in code and keeps one selected index for all of them. A tap
 * stores that row's position and asks the hosting AudioSelectActivity to play its preview. It then
 * redraws the list so only that row shows the highlight. The context must be that activity, since
 * the click casts it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solsanex.photomoviemaker.tovideo.activity.AudioSelectActivity;

import java.util.ArrayList;

/**
 * The bundled tracks of AudioSelectActivity by name; tapping one plays its preview and marks it.
 */
public class MusicAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> names;
    /**
     * -1 means no row is highlighted.
     */
    public int selected = -1;

    public MusicAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows keep old text, colours and listener, so all three are set again below on
        // every call.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            // The 56 dp row height becomes pixels through density, e.g. 112 px at density 2.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * context.getResources().getDisplayMetrics().density)));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
        }
        textView.setText(names.get(position));
        textView.setTextColor(position == selected ? Color.BLACK : Color.WHITE);
        textView.setBackgroundColor(position == selected ? Color.rgb(255, 193, 7) : Color.rgb(60, 60, 60));
        // Each bind attaches a fresh listener holding this row's position.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                ((AudioSelectActivity) context).playPreview(position);
                // A full redraw clears the highlight from the previously selected row.
                notifyDataSetChanged();
            }
        });
        return textView;
    }
}
