/*
 * Checks the home screen's routing: each button must start one screen and leave the static editor
 * flags in EditorState and PreferenceManager as that route needs. The flags are static and carry
 * from tap to tap, so each assertion in the long test depends on the taps before it. Back must
 * restart the launcher in a fresh task.
 */
package com.solsanex.photomoviemaker.tovideo.imagealbumselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.ludo.StartLudoGame;
import com.solsanex.photomoviemaker.tovideo.activity.DisplayAlbumActivity;
import com.solsanex.photomoviemaker.tovideo.activity.PvsAlbumViewActivity;
import com.solsanex.photomoviemaker.tovideo.schedular.InstaGridRawSelect;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;
import com.solsanex.photomoviemaker.video.animation.InstaFrameRawSelect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AbiChecker;
import unnamed.AdManager;
import unnamed.EditorState;

/** The home screen: each button opens its screen with the editor flags it sets; Back returns to the launcher. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set anew by each test; tap() reads it.
     */
    private MainActivity home;

    /**
     * Clicks the view and returns the class name of the next started activity; a tap that starts
     * nothing throws here.
     */
    private String tap(int id) {
        home.findViewById(id).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreensWithTheirFlags() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The binary loader started in onCreate ran; its result is ignored and the screen stays up.
        assertNotNull(AbiChecker.instance);
        assertFalse(home.isFinishing());
        // The ads stand-in never loads an ad, so every route navigates at once.
        assertNull(AdManager.interstitialAd);

        assertEquals(DisplayAlbumActivity.class.getName(), tap(R.id.action_draft));
        // Drafts turn draft mode on and animation mode off.
        assertTrue(EditorState.draftMode);
        assertFalse(EditorState.animationMode);

        assertEquals(PvsAlbumViewActivity.class.getName(), tap(R.id.action_review));
        assertFalse(EditorState.draftMode);

        assertEquals(InstaFrameRawSelect.class.getName(), tap(R.id.action_moreapps));
        assertTrue(EditorState.animationMode);
        assertFalse(EditorState.draftMode);

        assertEquals(InstaGridRawSelect.class.getName(), tap(R.id.action_settings));
        assertFalse(EditorState.animationMode);

        // Edit mode and a selection are set first so the story tap is seen to clear both.
        PreferenceManager.editMode = true;
        PreferenceManager.getInstance().setSelection(new unnamed.ImageSelection(home));
        assertEquals(PvsSelectImageActivity.class.getName(), tap(R.id.action_mystory));
        assertTrue(EditorState.draftMode);
        assertFalse(PreferenceManager.editMode);
        assertNull(PreferenceManager.getInstance().selection);

        // Reset by hand so the Ludo assertion proves that tap sets draft mode itself.
        EditorState.draftMode = false;
        assertEquals(StartLudoGame.class.getName(), tap(R.id.ludo));
        assertTrue(EditorState.draftMode);
    }

    @Test
    public void backRestartsTheLauncherInAFreshTask() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PermisionActivity.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags allows any other flags while requiring both NEW_TASK and
        // CLEAR_TASK.
        assertEquals(flags, intent.getFlags() & flags);
    }
}
