/*
 * Builds EditorLayoutPages for every photo count from 1 to 9. It checks that each template has one
 * layer per photo, a bundled thumbnail, cells of positive size inside a 3060 square at scale 1,
 * and a loadable mask where one is named. It also checks that 10 photos get no templates and that
 * giving a single photo's size adds a canvas-aspect preset first. Finally, turning
 * EditorState.enabled on must give 22 four-cell word pages for four photos.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LayoutsCellCountTest {

  @After
  public void reset() {
    // The test turns the static EditorState.enabled on near its end, so it is switched off again
    // for later tests.
    EditorState.enabled = false;
  }

  @Test
  public void everyTemplateForNPhotosHasNCellsInsideTheCanvas() throws Exception {
    Context ctx = ApplicationProvider.getApplicationContext();
    for (int n = 1; n <= 9; n++) {
      EditorLayoutPages pages = new EditorLayoutPages(ctx, n);
      assertTrue("no template for " + n, pages.getCount() > 0);
      for (int i = 0; i < pages.getCount(); i++) {
        EditorLayout layout = pages.getItem(i);
        assertEquals(layout.getName() + " for " + n, n, layout.getLayers().size());
        try (InputStream thumb = ctx.getAssets().open(layout.getThumbnailPath())) {
          assertNotNull(thumb);
        }
        for (ImageLayer cell : layout.getLayers()) {
          Rect r = cell.getBounds(1f);
          assertTrue(layout.getName() + " " + r, r.left >= 0 && r.top >= 0 && r.right <= 3060
              && r.bottom <= 3060 && r.width() > 0 && r.height() > 0);
          if (cell.getMaskSource() != null) {
            assertNotNull(cell.getMaskSource(), cell.getMask(ctx));
          }
        }
      }
    }
    assertEquals(0, new EditorLayoutPages(ctx, 10).getCount());

    // One photo with its size: the canvas-aspect preset comes first, still one cell.
    EditorLayoutPages sized = new EditorLayoutPages(ctx, 1, 1080, 1920);
    assertEquals("g1_n_c", sized.getItem(0).getName());
    // The sized constructor adds exactly one template to the usual one-photo list.
    assertEquals(new EditorLayoutPages(ctx, 1).getCount() + 1, sized.getCount());
    Rect aspect = sized.getItem(0).getLayers().get(0).getBounds(1f);
    // 1080 x 1920 is portrait, so the preset's cell must be taller than it is wide.
    assertTrue(aspect.height() > aspect.width());

    // The word pages replace the four-photo grids, with four cells each.
    EditorState.enabled = true;
    EditorLayoutPages words = new EditorLayoutPages(ctx, 4);
    assertEquals(22, words.getCount());
    // HashSet.add returns false on a repeat, so the check below fails when two word pages share a
    // thumbnail.
    Set<String> thumbnails = new HashSet<>();
    for (int i = 0; i < words.getCount(); i++) {
      assertEquals(4, words.getItem(i).getLayers().size());
      // each word page shows its own thumbnail, and it is bundled
      assertTrue(thumbnails.add(words.getItem(i).getThumbnailPath()));
      ctx.getAssets().open(words.getItem(i).getThumbnailPath()).close();
    }
  }
}
