/*
 * Exercises RateUsHelper on a live SelectImageActivity. The first call only records a launch, and
 * the second shows the rating dialog. Submitting with no star keeps the dialog open with a prompt.
 * Choosing the good star gives rating 3, and submitting then closes the dialog and sets
 * don't-show-again. After that, a further call opens no new dialog and only repeats the thanks
 * toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.SelectImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlideRateUsTest {

  @Test
  public void rateDialogAsksOnceStarsRateAndThenOnlyThanks() {
    SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
    // The rating is held in RateUsHelper itself, so it is set back to 0, no star, before the flow
    // starts.
    RateUsHelper.setSelectedRating(0);

    // The first time only marks the first launch.
    RateUsHelper.showRateDialogIfNeeded(activity);
    assertNull(ShadowDialog.getLatestDialog());

    RateUsHelper.showRateDialogIfNeeded(activity);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.ratetv).performClick();
    assertEquals("Please Select Rating", ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());

    dialog.findViewById(R.id.strib_good).performClick();
    assertEquals(3, RateUsHelper.getSelectedRating());
    dialog.findViewById(R.id.ratetv).performClick();
    assertEquals("Your Feedback is submitted", ShadowToast.getTextOfLatestToast());
    assertFalse(dialog.isShowing());
    assertTrue(RateUsHelper.isDontShowAgain(activity));

    // Clearing the toasts first means the thanks text below must come from this third call;
    // assertSame shows no new dialog was made.
    ShadowToast.reset();
    RateUsHelper.showRateDialogIfNeeded(activity);
    assertSame(dialog, ShadowDialog.getLatestDialog());
    assertEquals("Your Feedback is submitted", ShadowToast.getTextOfLatestToast());
  }
}
