package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.solsanex.photomoviemaker.tovideo.facebook.VwColEditorphoto;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoFilValueList;
import com.solsanex.photomoviemaker.video.sticker.EditorVwTmFrm;

import java.util.List;

/**
 * The filter panel of a collage editor, opened over the selected photo: a strip with the editor
 * view's filters (EditorPhotoFilValueList). A tap applies that filter to the selected photo; the
 * close button closes the panel.
 */
public class OverlayView extends android.widget.RelativeLayout
{
    public Bitmap source;

    public OverlayView(Context context, Bitmap source)
    {
        super(context);
        this.source = source;
        setBackgroundColor(Color.rgb(40, 40, 40));
        List<String> names = context instanceof PhotoEditorActivity2
                ? PhotoEditorActivity2.editorView.filterRegistry.filterNames
                : PhotoEditorActivity3.editorView.filterRegistry.filterNames;
        addView(new EditorPhotoFilValueList(context, names, this));
    }

    /** Applies filter i of the registry to the selected photo. */
    public void applyFilter(int i)
    {
        if (getContext() instanceof PhotoEditorActivity2)
        {
            PhotoEditorActivity2.editorView.applyFilter(i);
        }
        else
        {
            PhotoEditorActivity3.editorView.applyFilter(i);
        }
    }

    /** Closes this panel the way the editor's own filter button does. */
    public void close()
    {
        release();
        if (this == VwColEditorphoto.activeFilter)
        {
            PhotoEditorActivity3.editorView.filterClickListener.onPopupShow(this);
            VwColEditorphoto.activeFilter = null;
        }
        if (this == EditorVwTmFrm.filterPanel)
        {
            PhotoEditorActivity2.editorView.filterCallback.removePanel(this);
            EditorVwTmFrm.filterPanel = null;
        }
    }

    public void release()
    {
        source = null;
    }
}
