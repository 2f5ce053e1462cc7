/*
 * Tests the screen that lists the picked photos. Three written files are passed as the "uris"
 * extra, and the grid must show them in order. Tapping one fills
 * PvsSelectImageActivity.selectedImages with path and bitmap and opens PhotoEditorActivity with
 * its index. The test then changes SelectImageActivity.selectedImages itself and rebuilds the
 * screen with no intent, so the list comes from that static field, not from extras. Next moves on
 * to SlideShowMakerActivity.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.GridView;

import androidx.test.core.app.ApplicationProvider;

import com.birthdayvideo.maker.SlideShowMakerActivity;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.SlideTestData;
import com.solsanex.photomoviemaker.editor.dragtextview.PhotoEditorActivity;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PvsSelectImageActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideSelectImageTest {

  @Test
  public void listsPickedPhotosInOrderEditsOneAndGoesOn() throws Exception {
    Context app = ApplicationProvider.getApplicationContext();
    // Paths of three photos filled with red, green and blue; their order is the order the grid
    // must show.
    ArrayList<String> paths = SlideTestData.photos(new File(app.getCacheDir(), "photos"), Color.RED, Color.GREEN, Color.BLUE);
    // Despite the key name, this extra carries plain file paths.
    Intent intent = new Intent(app, SelectImageActivity.class).putStringArrayListExtra("uris", paths);
    SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();

    GridView grid = activity.findViewById(R.id.slct_gv);
    assertEquals(3, grid.getAdapter().getCount());
    for (int i = 0; i < 3; i++) {
      assertEquals(paths.get(i), grid.getAdapter().getItem(i));
    }

    // Tapping the second photo opens the per-photo editor on it.
    grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
    Intent editor = shadowOf(activity).getNextStartedActivity();
    assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
    // The tapped grid position goes to the editor as "photo_position".
    assertEquals(1, editor.getIntExtra("photo_position", -1));
    // Opening the editor puts a decoded bitmap and the path at the same index in
    // PvsSelectImageActivity.selectedImages.
    assertEquals(paths.get(1), PvsSelectImageActivity.selectedImages.get(1).path);
    assertNotNull(PvsSelectImageActivity.selectedImages.get(1).bitmap);

    // The editor puts the edited file back at its index and reopens the list without extras.
    SelectImageActivity.selectedImages.remove(1);
    SelectImageActivity.selectedImages.add(1, paths.get(2));
    // Built with no intent, so the grid can only come from the static list changed above: index 1
    // now holds the third path.
    SelectImageActivity again = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
    GridView grid2 = again.findViewById(R.id.slct_gv);
    assertEquals(3, grid2.getAdapter().getCount());
    assertEquals(paths.get(2), grid2.getAdapter().getItem(1));

    again.findViewById(R.id.nav_nxtiv).performClick();
    // Next moves on to the slideshow maker.
    assertEquals(SlideShowMakerActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
  }
}
