/*
 * Checks the launcher screen: the media permission gate, the share action, the screens it opens
 * and the exit dialog. Permissions are granted through the shadow application, after which the
 * same activity sees them on the next click. Permission requests show up in the started-activity
 * queue, so the started() helper skips them to reach the screen a click really opened.
 */
package com.solsanex.photomoviemaker.tovideo.imagealbumselection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.ludo.StartLudoGame;
import com.solsanex.photomoviemaker.tovideo.schedular.MyEditedImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's jobs: permission gate, start, share, the three screens it opens and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private static void grantMedia() {
        Application app = ApplicationProvider.getApplicationContext();
        // Grants every entry in MEDIA_PERMISSIONS on the shadow application; later permission
        // checks in the same test see them.
        shadowOf(app).grantPermissions(PermisionActivity.MEDIA_PERMISSIONS);
    }

    /** The next screen started, past the system's permission requests. */
    private static Intent started(PermisionActivity activity) {
        // Returns null once the queue is empty; each call consumes what it reads.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Permission requests appear as started intents with ACTION_REQUEST_PERMISSIONS and are
        // skipped.
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    private static String next(PermisionActivity activity) {
        Intent intent = started(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launchAsksForMediaPermissionsAndStartWaitsForThem() {
        PermisionActivity activity = Robolectric.buildActivity(PermisionActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Opening the screen asks for the media permissions at once, with request code 1.
        assertEquals(1, request.requestCode);
        assertArrayEquals(PermisionActivity.MEDIA_PERMISSIONS, request.requestedPermissions);

        // Not granted: Start asks again and opens nothing.
        activity.findViewById(R.id.action_start).performClick();
        // The click opened no screen; the new permission request it made was skipped by next().
        assertNull(next(activity));
        // A different request object proves Start asked again, not that the old request was left
        // in place.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        assertArrayEquals(PermisionActivity.MEDIA_PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Granted: Start opens the home screen.
        grantMedia();
        // The same activity, clicked again after the grant, now opens the home screen.
        activity.findViewById(R.id.action_start).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void launchWithPermissionsGrantedAsksNothing() {
        grantMedia();
        PermisionActivity activity = Robolectric.buildActivity(PermisionActivity.class).setup().get();
        // With everything granted up front, opening the screen makes no request at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void shareAppSendsTextThroughAChooser() {
        PermisionActivity activity = Robolectric.buildActivity(PermisionActivity.class).setup().get();
        // The button with id action_settings is the share action.
        activity.findViewById(R.id.action_settings).performClick();
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Photo Movie Maker", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the app's name followed by a store link that ends with this package's
        // name.
        assertEquals("Photo Movie Maker - https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void menuOpensEditedImagesStoryAndLudoBehindTheGate() {
        PermisionActivity activity = Robolectric.buildActivity(PermisionActivity.class).setup().get();
        // Ludo has no gate; the other two wait for the permissions.
        activity.findViewById(R.id.ludo).performClick();
        // Ludo opens even with no permissions granted.
        assertEquals(StartLudoGame.class.getName(), next(activity));
        activity.findViewById(R.id.action_draft).performClick();
        assertNull(next(activity));

        grantMedia();
        activity.findViewById(R.id.action_draft).performClick();
        // After the grant, both gated buttons open their screens on the first click.
        assertEquals(MyEditedImages.class.getName(), next(activity));
        activity.findViewById(R.id.action_mystory).performClick();
        assertEquals(Mystory.class.getName(), next(activity));
    }

    @Test
    public void backAsksToExit() {
        PermisionActivity activity = Robolectric.buildActivity(PermisionActivity.class).setup().get();

        activity.onBackPressed();
        // Back does not finish the screen; it shows a dialog whose three buttons are tried in
        // turn.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the click posted, such as the dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Negative only closes the dialog.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent more = started(activity);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Neutral opens a web view intent for a developer page on the store.
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer"));

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Positive finishes the launcher.
        assertTrue(activity.isFinishing());
    }
}
