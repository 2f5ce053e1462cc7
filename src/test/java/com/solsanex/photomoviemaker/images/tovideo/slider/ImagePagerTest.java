/*
 * Robolectric test of ImagePagerActivity, the nine-page vertical image pager. It starts the
 * activity with STATE_POSITION 4 in the saved bundle and checks the page count and the current
 * page. It then checks that saving state writes the current page back under the same key, and
 * waits for the toast raised when a page's image fails to load.
 */
package com.solsanex.photomoviemaker.images.tovideo.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import com.solsanex.photomoviemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The vertical pager of nine hidden-address images: pages, saved page, failed loads. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerTest {

    @Test
    public void pagerHasNinePagesKeepsItsPageAndShowsTheLoadFailure() throws Exception {
        Bundle saved = new Bundle();
        // Passed to create() as the saved instance state, so the pager should reopen on page 4
        // rather than page 0.
        saved.putInt("STATE_POSITION", 4);
        ActivityController<ImagePagerActivity> controller = Robolectric.buildActivity(ImagePagerActivity.class)
                .create(saved).start().resume().visible();
        CustomPager pager = controller.get().findViewById(R.id.pager);
        assertEquals(9, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());

        // Moving to page 6 before saving shows that the saved value is the live page, not the
        // restored one.
        pager.setCurrentItem(6);
        Bundle out = new Bundle();
        controller.saveInstanceState(out);
        assertEquals(6, out.getInt("STATE_POSITION"));

        // The addresses stay encoded, so the image loader cannot fetch them and the code's toast shows.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            // Polls up to 100 times at 50 ms, about 5 s, idling the main looper so a failure
            // reported from the loader can show its toast.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Toast toast = ShadowToast.getLatestToast();
        assertTrue(toast != null);
        // Either wording of the failure message is accepted.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("error") || ShadowToast.getTextOfLatestToast().contains("denied"));
    }
}
