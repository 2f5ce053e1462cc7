/*
 * Shows theme previews in a ViewPager backed by ThemePagerAdapter, after making sure the bundled
 * theme files exist in a Themes folder under StorageUtils.baseDir. copyThemesFromAssets calls
 * ensureThemesFolder, which creates the folder and a .nomedia file. It then copies each file from
 * the themes asset directory that is not already present and records newly copied paths in the
 * static themeFiles list. After that it builds the pager. The image loader singleton is handed to
 * the adapter, and onDestroy clears its caches and drops the reference.
 */
package com.solsanex.photomoviemaker.tovideo.adsbanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.pager.ThemePagerAdapter;
import com.solsanex.photomoviemaker.tovideo.utils.ConnectionUtils;
import com.solsanex.photomoviemaker.tovideo.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class GiftThemeListActivity extends androidx.appcompat.app.AppCompatActivity {

    ImageButton backButton;
    ViewPager viewPager;
    ThemePagerAdapter themeAdapter;
    String themesFolderPath;
    /**
     * pagerType 1 is passed unchanged to ThemePagerAdapter each time the pager is built.
     */
    int pagerType = 1, selectedIndex = 0;
    ImageLoader imageLoader;

    /**
     * Static, so it outlives activity instances; it gains only paths copied for the first time and
     * is not cleared in this class.
     */
    public static ArrayList<String> themeFiles = new ArrayList<>();

    Context context;
    Toolbar toolbar;

    android.view.View.OnClickListener backClickListener = new android.view.View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            onBackPressed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Keep Screen On
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.gifttheme_view_activity);

        context = GiftThemeListActivity.this;

        // The field is null on every new instance, so this runs on each onCreate.
        if (imageLoader == null) {
            initImageLoader();
        }
        toolbar = findViewById(R.id.toolbar);

        initBackButton();

        // flag for determine that view is opened from navigation menu or not
        ConnectionUtils.ifFromDrawer = getIntent().getBooleanExtra("ifFromDrawer", false);

        // On first run ensureThemesFolder creates the folder, and the assets are then copied
        // into it. When copying does happen, initViewPager runs here and again below.
        copyThemesFromAssets();

        initViewPager();
    }

    private void copyThemesFromAssets() {
        // ensureThemesFolder is true only if the folder already existed with at least one entry,
        // so a folder it has just created is also accepted here.
        if (ensureThemesFolder() || new File(themesFolderPath + "/Themes").isDirectory()) {
            if (themesFolderPath == null) {
                themesFolderPath = StorageUtils.baseDir.getPath() + "/" + getResources().getString(R.string.app_folder_name);
            }
            final String copyPath = themesFolderPath + "/Themes";

            // Recreated if missing, so the media scanner also skips theme images in a folder that
            // already existed without this file.
            File noMedia = new File(new File(copyPath), ".nomedia");
            try {
                if (!noMedia.exists()) {
                    noMedia.createNewFile();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // prepare for copy files
            String[] listFiles = null;
            try {
                // Names are relative to the themes asset directory; copyAsset adds that prefix
                // when it opens each one.
                listFiles = getAssets().list("themes");
            } catch (IOException e) {
                e.printStackTrace();
            }
            for (String assetFile : listFiles) {
                copyAsset(assetFile, copyPath);
            }

            initViewPager();
        }
    }

    /**
     * Returns false right after creating the folder; for an existing folder it returns whether the
     * folder has any entries. For example, a folder holding only .nomedia has 1 entry and counts
     * as non-empty.
     */
    private Boolean ensureThemesFolder() {
        if (themesFolderPath == null) {
            themesFolderPath = StorageUtils.baseDir.getPath() + "/" + getResources().getString(R.string.app_folder_name);
        }
        File presetsDir = new File(themesFolderPath + "/Themes");
        if (!presetsDir.exists()) {
            presetsDir.mkdirs();
            try {
                File noMedia = new File(presetsDir, ".nomedia");
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return false;
        } else {
            // folder exists! check file list
            final int fileCount = presetsDir.list().length;
            return (fileCount > 0) ? true : false;
        }
    }

    /**
     * Opens the asset before checking the destination, so a missing asset is logged and skipped
     * without creating a file.
     */
    private void copyAsset(String filename, String destination) {
        File file = new File(destination + "/" + filename);
        try (InputStream in = getAssets().open("themes/" + filename)) {
            // Existing files are skipped and not added to themeFiles. A path is recorded only
            // after the copy completes, and a partial file is removed.
            if (!file.exists())
            {
                try (OutputStream out = new FileOutputStream(destination + "/" + filename)) {
                    // Copies in 1 KB chunks; read returns -1 at the end of the stream, which ends
                    // the loop.
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } catch (IOException e) {
                    file.delete();
                    throw e;
                }

                themeFiles.add(destination + "/" + filename);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    private void initBackButton() {
        backButton = findViewById(R.id.pvsimgviwBtnBack);

        backButton.setOnClickListener(backClickListener);
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewpager);
        // Each call creates a new adapter, replacing the one already set on the pager.
        themeAdapter = new ThemePagerAdapter(getSupportFragmentManager(), pagerType, context, imageLoader);
        viewPager.setAdapter(themeAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //Clear Flags
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (imageLoader != null) {
            imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
            // Set to null after clearing, so this destroyed instance no longer holds the shared
            // loader.
            imageLoader = null;
        }
    }

    private void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCache(new WeakMemoryCache())
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .displayer(new FadeInBitmapDisplayer(400))
                        .build())
                .build();

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    /**
     * themePath and orientation are not read. The call only repeats the asset copy, which skips
     * files already present, and rebuilds the pager.
     */
    public void reloadThemes(String themePath, final int orientation) {
        copyThemesFromAssets();
    }
}
