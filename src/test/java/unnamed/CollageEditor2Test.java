/*
 * Runs the collage jobs through PhotoEditorActivity2 and its EditorVwTmFrm, using helpers from
 * CollageEditor3Test for the launch Intent, solid-colour photos, idling and taps. Much of the
 * editor state lives in static fields of PhotoEditorActivity2, EditorVwTmFrm and EditorState,
 * which the tests both read and reset before each run. A test opens the editor with n photos and
 * waits until photoBitmaps is filled. It then checks cell bitmaps by pixel colour at (5,5) after
 * template changes, the cell tools, the Invert filter or a save to JPEG.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoAllActionldr.ActionItem;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoViewActivity;
import com.solsanex.photomoviemaker.video.sticker.EditorVwTmFrm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * PhotoEditorActivity2 (with EditorVwTmFrm) runs the same jobs through its own code: opening,
 * choosing a template, the cell tools, the filter panel and saving.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditor2Test
{
    /**
     * These statics outlive an activity, so each test resets them to start from the same state.
     */
    @Before
    public void clearStatics()
    {
        PhotoEditorActivity2.photoBitmaps = null;
        PhotoEditorActivity2.templatePanel = null;
        PhotoEditorActivity2.inEditMode = false;
        EditorVwTmFrm.selectedView = null;
        EditorVwTmFrm.filterPanel = null;
        EditorState.selectedIndex = 0;
        EditorState.imagePath = null;
    }

    PhotoEditorActivity2 open(int n) throws Exception
    {
        // Launches with CollageEditor3Test's Intent for n photos, then idles until the photos have
        // been decoded.
        PhotoEditorActivity2 a = Robolectric.buildActivity(PhotoEditorActivity2.class,
                CollageEditor3Test.intent(PhotoEditorActivity2.class, n)).setup().get();
        CollageEditor3Test.idleUntil(() -> PhotoEditorActivity2.photoBitmaps != null);
        return a;
    }

    @Test
    public void opensFourPhotosAndChangesTemplate() throws Exception
    {
        PhotoEditorActivity2 a = open(4);
        EditorVwTmFrm v = PhotoEditorActivity2.editorView;
        // The first template is applied when the editor opens.
        assertSame(a.templateAdapter.getItem(0), v.collageStyle);
        for (int i = 0; i < 4; i++)
        {
            // Photo i is drawn in COLORS[i], so each cell's pixel shows which photo it holds.
            assertEquals(CollageEditor3Test.COLORS[i], v.imageViews[i].getBitmap().getPixel(5, 5));
        }
        // The template panel may already be open; if not, the Template action item opens it.
        if (PhotoEditorActivity2.templatePanel == null)
        {
            a.findViewById(R.id.editor_allact).findViewWithTag(ActionItem.Template).performClick();
        }
        // Panel items are tagged with their index, so tag 3 is the fourth template.
        PhotoEditorActivity2.templatePanel.findViewWithTag(3).performClick();
        assertSame(a.templateAdapter.getItem(3), v.collageStyle);
        // After the template change, cell 3 still shows photo 3.
        assertEquals(CollageEditor3Test.COLORS[3], v.imageViews[3].getBitmap().getPixel(5, 5));
    }

    @Test
    public void cellToolsAndFilterPanel() throws Exception
    {
        PhotoEditorActivity2 a = open(2);
        EditorVwTmFrm v = PhotoEditorActivity2.editorView;
        // Tapping a cell makes it EditorVwTmFrm.selectedView, which the cell tools act on.
        CollageEditor3Test.tap(v.imageViews[0]);
        assertSame(v.imageViews[0], EditorVwTmFrm.selectedView);
        a.findViewById(R.id.arw_round).performClick();
        // After arw_round, photo 0's bitmap must be 80 px high.
        assertEquals(80, PhotoEditorActivity2.photoBitmaps.get(0).getHeight());
        // swap: arm on photo 0, tap photo 1
        Bitmap first = PhotoEditorActivity2.photoBitmaps.get(0);
        Bitmap second = PhotoEditorActivity2.photoBitmaps.get(1);
        // Enables long-press and arms the swap through the listener directly instead of a real
        // long press.
        v.imageViews[0].setlongclickEnable(true);
        v.imageViews[0].longClickListener.onPhotoLongPressed(0);
        CollageEditor3Test.tap(v.imageViews[1]);
        // The swap exchanges the same bitmap objects between cells; nothing is copied.
        assertSame(first, v.imageViews[1].getBitmap());
        assertSame(second, v.imageViews[0].getBitmap());
        // the filter panel over the selected photo: "Invert"
        a.findViewById(R.id.filt_efct).performClick();
        assertNotNull(EditorVwTmFrm.filterPanel);
        assertTrue(PhotoEditorActivity2.subFunLayout.indexOfChild(EditorVwTmFrm.filterPanel) >= 0);
        // The filter's index in filterNames is also its tag in the panel.
        int invert = v.filterRegistry.filterNames.indexOf("Invert");
        EditorVwTmFrm.filterPanel.findViewWithTag(invert).performClick();
        Bitmap shown = EditorVwTmFrm.selectedView.getBitmap();
        Bitmap source = EditorVwTmFrm.sourceBitmap;
        int s = source.getPixel(5, 5);
        // Invert maps each channel c to 255 - c; for example, red 200 becomes 55.
        assertEquals(Color.rgb(255 - Color.red(s), 255 - Color.green(s), 255 - Color.blue(s)), shown.getPixel(5, 5));
    }

    @Test
    public void saveWritesJpegAndOpensViewer() throws Exception
    {
        PhotoEditorActivity2 a = open(4);
        // tool_share saves the collage and puts the saved path into EditorState.imagePath.
        a.findViewById(R.id.tool_share).performClick();
        File saved = new File(EditorState.imagePath);
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Decodes only the header, so type and size are checked without loading pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        assertTrue(o.outWidth > 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditorPhotoViewActivity.class.getName(), next.getComponent().getClassName());
        // After saving, the editor view stays visible while the viewer is started.
        assertEquals(View.VISIBLE, a.findViewById(R.id.editor_vw).getVisibility());
    }
}
