/*
 * Covers two screens. The apps-suggestion screen is opened once with no active network, which
 * shows a toast, and once with the network restored; the test then polls until its progress dialog
 * closes and checks that the list is empty. The themes screen has StorageUtils.baseDir redirected
 * into app storage and is opened twice. The first opening copies three theme images and a .nomedia
 * file into the app folder's Themes directory, and the second finds exactly those files with a
 * pager of three.
 */
package com.solsanex.photomoviemaker.tovideo.adsbanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** "Apps Suggestion" (offline message, empty list from the stand-in service) and the themes pager. */
@RunWith(RobolectricTestRunner.class)
public class GiftScreensTest {

    @Test
    public void appsSuggestionOfflineSaysSoAndOnlineKeepsTheEmptyList() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the online case can restore it after the offline run.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is what the screen treats as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        GiftAppsListActivity offline = Robolectric.buildActivity(GiftAppsListActivity.class).setup().get();
        assertEquals("Please Connect to Internet...", ShadowToast.getTextOfLatestToast());
        assertEquals("Apps Suggestion", ((android.widget.TextView) offline.findViewById(R.id.toolbar_title)).getText().toString());

        shadowOf(cm).setActiveNetworkInfo(online);
        GiftAppsListActivity screen = Robolectric.buildActivity(GiftAppsListActivity.class).setup().get();
        assertTrue(screen.progressDialog != null);
        // Waits up to about 2 seconds (100 rounds of 20 ms) and stops once the dialog is hidden;
        // each idle delivers results posted to the main thread.
        for (int i = 0; i < 100 && screen.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(screen.progressDialog.isShowing());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void themesAreCopiedOnTheFirstOpeningAndPaged() {
        Context app = ApplicationProvider.getApplicationContext();
        // Must be set before the activity opens so that theme files are written under app storage.
        StorageUtils.baseDir = new File(app.getFilesDir(), "storage");
        File themes = new File(StorageUtils.baseDir, app.getString(R.string.app_folder_name) + "/Themes");

        GiftThemeListActivity first = Robolectric.buildActivity(GiftThemeListActivity.class).setup().get();
        // Idles so that any copying or paging work posted to the main thread has finished before
        // the files are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(themes, ".nomedia").exists());
        assertEquals(3, ((ViewPager) first.findViewById(R.id.viewpager)).getAdapter().getCount());

        GiftThemeListActivity second = Robolectric.buildActivity(GiftThemeListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // File order from list() is not fixed, so the names are sorted before comparing.
        String[] names = themes.list();
        Arrays.sort(names);
        assertEquals(Arrays.asList(".nomedia", "theme1.png", "theme2.png", "theme3.png"), Arrays.asList(names));
        // Even after the second opening, themeFiles holds 3 entries and the folder holds exactly
        // four files.
        assertEquals(3, GiftThemeListActivity.themeFiles.size());
        assertEquals(3, ((ViewPager) second.findViewById(R.id.viewpager)).getAdapter().getCount());
    }
}
