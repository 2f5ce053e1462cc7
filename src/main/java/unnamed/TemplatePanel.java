/*
 * Lays out a horizontally scrolling row of template thumbnails from an EditorLayoutPages and
 * reports taps. setManager rebuilds the row on each call, one 56dp ImageView per template, with
 * the image read from the assets by loadThumbnail. A tap reloads that thumbnail and passes it,
 * with the template, to the listener. release empties the row and drops the listener but keeps the
 * manager.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.InputStream;

/**
 * Strip of the collage templates of an EditorLayoutPages, one thumbnail each (tag = index). A tap
 * hands the template and its thumbnail to the TemplateChangeListener.
 */
public class TemplatePanel extends RelativeLayout
{
    public interface TemplateChangeListener
    {
        void onTemplateChanged(Bitmap bitmap, AssetSource template);
    }

    public EditorLayoutPages manager;
    public TemplateChangeListener listener;
    public LinearLayout row;

    public TemplatePanel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackgroundColor(Color.rgb(40, 40, 40));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        row = new LinearLayout(context);
        scroll.addView(row);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setManager(EditorLayoutPages manager)
    {
        this.manager = manager;
        // Old thumbnails are removed first, so passing null just clears the strip.
        row.removeAllViews();
        if (manager == null)
        {
            return;
        }
        // 56dp in pixels, e.g. 168 px at density 3; the 6 px margins below are raw pixels and are
        // not scaled.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < manager.getCount(); i++)
        {
            final EditorLayout layout = manager.getItem(i);
            final ImageView thumb = new ImageView(getContext());
            thumb.setTag(i);
            thumb.setBackgroundColor(Color.LTGRAY);
            thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
            thumb.setImageBitmap(loadThumbnail(layout));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(6, 6, 6, 6);
            row.addView(thumb, lp);
            thumb.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null)
                    {
                        // The listener is read at tap time and the thumbnail is decoded again, so
                        // the listener gets a new Bitmap rather than the one shown.
                        listener.onTemplateChanged(loadThumbnail(layout), layout);
                    }
                }
            });
        }
    }

    public Bitmap loadThumbnail(EditorLayout layout)
    {
        // A template with no thumbnail path, or any failure to open or decode the asset, yields
        // null, which leaves the ImageView empty.
        if (layout.getThumbnailPath() == null)
        {
            return null;
        }
        try (InputStream in = getContext().getAssets().open(layout.getThumbnailPath()))
        {
            return BitmapFactory.decodeStream(in);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public void setOnTemplateChangedListener(TemplateChangeListener listener)
    {
        this.listener = listener;
    }

    public void release()
    {
        row.removeAllViews();
        listener = null;
    }
}
