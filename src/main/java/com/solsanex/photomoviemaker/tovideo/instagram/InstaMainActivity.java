/*
 * Shows a three-column grid of Instagram photos and collects every selection kept in
 * ConnectionUtils into one ordered list for the movie editor. If ConnectionUtils.instaPhotos is
 * already filled, onCreate shows it at once; otherwise it fetches for a stored session or starts
 * sign-in, and loginListener runs LoadInstaAlbumTask to refill that list. The Next button chains
 * two tasks: SaveSelectedTask turns every indexed photo from local albums, online albums,
 * Instagram and files into ImageItem entries in ConnectionUtils.selectedItems, and
 * SortSelectedTask orders them by index and opens SelectImageActivity. The Back button returns
 * RESULT_OK to the caller.
 */
package com.solsanex.photomoviemaker.tovideo.instagram;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.images.tovideo.database.ImageDatabase;
import com.solsanex.photomoviemaker.tovideo.activity.SelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.model.ImageItem;
import com.solsanex.photomoviemaker.tovideo.utils.ConnectionUtils;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;
import com.solsanex.photomoviemaker.tovideo.view.CustomTextView;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;

import unnamed.InstagramSignIn;

public class InstaMainActivity extends Activity {

    /**
     * Static so that updateTitle can be called without an activity reference; it is null until
     * initViews has run, so updateTitle must not be called earlier.
     */
    static CustomTextView toolbarTitle;
    RecyclerView recyclerView;
    InstaAlbumAdapter albumAdapter;
    Context context;
    ImageButton backButton;
    ImageButton nextButton;
    Toolbar toolbar;
    ImageLoader imageLoader;
    /**
     * Passed as the fourth constructor argument of InstagramSignIn.
     */
    public static String authKey = "89B605D932E2362E9158FF99E4EC3BF15E737EF0B45973E01BDBF84C75126AF7";
    /**
     * Read from the launching intent with a default of 0 and forwarded unchanged to
     * SelectImageActivity.
     */
    int instaIndex;
    int queuedCount = 0;

    private InstagramSignIn instagram;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_view_activity);
        context = this;
        initImageLoader();

        instaIndex = getIntent().getIntExtra("instaidx", 0);
        toolbar = findViewById(R.id.toolbar);

        initViews();
        setupRecyclerView();
        // A non-empty shared list means photos are already loaded, so sign-in and fetch are
        // skipped and the list is shown directly.
        queuedCount = ConnectionUtils.instaPhotos.size();
        if (queuedCount <= 0) {
            instagram = new InstagramSignIn(
                    this, "YOUR_INSTAGRAM_CLIENT_ID",
                    "YOUR_INSTAGRAM_CLIENT_SECRET", authKey, false,
                    0L, 0L, false
            );
            instagram.setListener(loginListener);

            if (instagram.hasSession()) {
                // The dialog is only shown while the activity is not finishing, so no window is
                // attached to a closing activity; the fetch runs either way.
                if (!isFinishing()) {
                    connectDialog = new ProgressDialog(this);
                    connectDialog.setCancelable(false);
                    connectDialog.setMessage("Connecting to Instagram...");
                    connectDialog.show();
                }
                instagram.fetchPhotos();
            } else {
                instagram.signIn();
            }
        } else {
            albumAdapter = new InstaAlbumAdapter(context, imageLoader);
            recyclerView.setAdapter(albumAdapter);
        }
    }

    private void initViews() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        // Needs toolbarTitle, which is assigned on the line above.
        updateTitle();
        backButton = findViewById(R.id.pvsimgviwBtnBack);
        backButton.setOnClickListener(backClickListener);
        nextButton = findViewById(R.id.pvsimgviwBtnNext);
        nextButton.setOnClickListener(nextClickListener);
    }

    public static void updateTitle() {
        // Example: a totalCount of 5 shows "Photos (5)".
        toolbarTitle.setText("Photos (" + ConnectionUtils.totalCount + ")");
    }

    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissed by SaveSelectedTask when nothing is selected, otherwise by
            // SortSelectedTask before leaving.
            prepareDialog = new ProgressDialog(context);
            prepareDialog.setMessage("Preparing...");
            prepareDialog.setCancelable(false);
            prepareDialog.show();
            new InstaMainActivity.SaveSelectedTask().execute();
        }
    };

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.pvsrvAlbumList);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    /**
     * Both dialogs start as null and are checked for null before dismissal in the listener and in
     * onDestroy.
     */
    ProgressDialog connectDialog = null;
    ProgressDialog prepareDialog = null;

    InstagramSignIn.SignInListener loginListener = new InstagramSignIn.SignInListener() {
        @Override
        public void onSuccess() {
            // The task reads instagram.photoUrls, so it starts only after a successful fetch or
            // sign-in.
            new InstaMainActivity.LoadInstaAlbumTask().execute();
        }

        @Override
        public void onError(String error) {
            if (connectDialog != null && connectDialog.isShowing()) {
                connectDialog.dismiss();
            }
            // Any error dismisses the connecting dialog and closes the screen with no message.
            InstaMainActivity.this.finish();
        }
    };

    @Override
    public void onBackPressed() {
        // The result must be set before the superclass finishes the activity, or the caller would
        // not receive RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    class LoadInstaAlbumTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (ConnectionUtils.instaPhotos.size() > 0) {
                ConnectionUtils.instaPhotos.clear();
            }
        }

        @Override
        protected Boolean doInBackground(Void... param) {
            int totalSize = instagram.photoUrls.size();
            for (int i = 0; i < totalSize; i++) {
                InstaPhoto photo = new InstaPhoto();
                photo.url = instagram.photoUrls.get(i);
                photo.thumbnail = instagram.thumbnailUrls.get(i);
                // Every photo starts unselected here, unlike the other Instagram screen, which
                // pre-indexes the first 16.
                photo.index = -1;
                ConnectionUtils.instaPhotos.add(photo);
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (connectDialog != null && connectDialog.isShowing()) {
                connectDialog.dismiss();
            }
            // A new adapter is built on each load; the branch in onCreate builds one the same way
            // for an already filled list.
            albumAdapter = new InstaAlbumAdapter(context, imageLoader);
            recyclerView.setAdapter(albumAdapter);

            PreferenceManager.setInstagramUser(instagram.getUserName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds a loader again whenever the field is empty on resume.
        if (imageLoader == null) {
            initImageLoader();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (imageLoader != null) {
            // Both caches are emptied whenever the screen stops, so images shown after a return
            // are loaded again.
            imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (connectDialog != null && connectDialog.isShowing())
            connectDialog.dismiss();
        if (prepareDialog != null && prepareDialog.isShowing())
            prepareDialog.dismiss();

        if (imageLoader != null) {
            imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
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

    private class SaveSelectedTask extends AsyncTask<Void, Void, String> {

        /**
         * Stays null if construction fails; doInBackground then only collects items and stores
         * nothing.
         */
        ImageDatabase imageDatabase = null;

        @Override
        protected void onPreExecute() {
            try {
                // Built on the UI thread before the background work starts; only the constructor
                // is called here.
                imageDatabase = new ImageDatabase(getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... param) {
            // Four passes run in order: local album groups, online albums, Instagram photos, then
            // files. Each photo with an index of 0 or more becomes an ImageItem with an id taken
            // from the stored counter. Items are appended without clearing selectedItems first, so
            // entries already in it stay.
            int size = ConnectionUtils.albumGroups.size();
            for (int i = 0; i < size; i++) {
                int totalsize = ConnectionUtils.albumGroups.get(i).photos.size();
                for (int j = 0; j < totalsize; j++) {
                    int index = ConnectionUtils.albumGroups.get(i).photos.get(j).index;
                    if (index >= 0) {
                        ImageItem image = new ImageItem();
                        image.id = PreferenceManager.getImageId();
                        PreferenceManager.setImageId(image.id + 1);
                        // Local album photos keep their media id and are marked as not online.
                        image.mediaId = ConnectionUtils.albumGroups.get(i).photos.get(j).mediaId;
                        image.path = ConnectionUtils.albumGroups.get(i).photos.get(j).uri.toString();
                        image.albumId = -1;
                        image.isOnline = false;
                        image.index = index;
                        image.isFile = false;
                        if (imageDatabase != null) {
                            imageDatabase.insert(image);
                        }
                        ConnectionUtils.selectedItems.add(image);
                    }
                }
            }

            // Online album photos are marked online; their index is reset to -1 and the album's
            // selectedCount to 0 once collected, so they count as unselected afterwards.
            size = ConnectionUtils.onlineAlbums.size();
            for (int i = 0; i < size; i++) {
                int i_size = ConnectionUtils.onlineAlbums.get(i).photos.size();
                for (int j = 0; j < i_size; j++) {
                    int index = ConnectionUtils.onlineAlbums.get(i).photos.get(j).index;
                    if (index >= 0) {
                        ImageItem image = new ImageItem();
                        image.id = PreferenceManager.getImageId();
                        PreferenceManager.setImageId(image.id + 1);
                        image.mediaId = -1;
                        image.path = ConnectionUtils.onlineAlbums.get(i).photos.get(j).uri.toString();
                        image.albumId = -1;
                        image.isOnline = true;
                        image.index = index;
                        image.isFile = false;
                        ConnectionUtils.onlineAlbums.get(i).photos.get(j).index = -1;
                        if (imageDatabase != null) {
                            imageDatabase.insert(image);
                        }
                        ConnectionUtils.selectedItems.add(image);
                    }
                }
                ConnectionUtils.onlineAlbums.get(i).selectedCount = 0;
            }
            // Instagram photos store the URL string directly as the path, and their index is reset
            // to -1 once collected.
            size = ConnectionUtils.instaPhotos.size();
            for (int i = 0; i < size; i++) {
                int index = ConnectionUtils.instaPhotos.get(i).index;
                if (index >= 0) {
                    ImageItem image = new ImageItem();
                    image.id = PreferenceManager.getImageId();
                    PreferenceManager.setImageId(image.id + 1);
                    image.mediaId = -1;
                    image.path = ConnectionUtils.instaPhotos.get(i).url;
                    image.albumId = -1;
                    image.isOnline = true;
                    image.index = index;
                    image.isFile = false;
                    ConnectionUtils.instaPhotos.get(i).index = -1;
                    if (imageDatabase != null) {
                        imageDatabase.insert(image);
                    }
                    ConnectionUtils.selectedItems.add(image);
                }
            }
            // Files are the only source marked with isFile set to true; their indexes are not
            // reset.
            size = ConnectionUtils.files.size();
            for (int i = 0; i < size; i++) {
                int index = ConnectionUtils.files.get(i).index;
                if (index >= 0) {
                    ImageItem image = new ImageItem();
                    image.id = PreferenceManager.getImageId();
                    PreferenceManager.setImageId(image.id + 1);
                    image.mediaId = -1;
                    image.path = ConnectionUtils.files.get(i).path;
                    image.albumId = -1;
                    image.isOnline = false;
                    image.index = index;
                    image.isFile = true;
                    if (imageDatabase != null) {
                        imageDatabase.insert(image);
                    }
                    ConnectionUtils.selectedItems.add(image);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Local album, file and list data is cleared only when something was selected;
            // onlineAlbums and instaPhotos stay, but their indexes were reset above.
            if (ConnectionUtils.selectedItems.size() > 0) {
                if (ConnectionUtils.albumGroups.size() > 0) {
                    ConnectionUtils.albumGroups.clear();
                }
                if (ConnectionUtils.files.size() > 0) {
                    ConnectionUtils.files.clear();
                }
                if (ConnectionUtils.albumList.size() > 0) {
                    ConnectionUtils.albumList.clear();
                }
                if (ConnectionUtils.photoList.size() > 0) {
                    ConnectionUtils.photoList.clear();
                }
                // Sorting runs in a second task, which also dismisses the dialog and leaves the
                // screen.
                new InstaMainActivity.SortSelectedTask().execute();
            } else {
                // With nothing selected the dialog is dismissed here and the user stays on this
                // screen.
                Toast.makeText(context, "Select At Least One Image", Toast.LENGTH_SHORT).show();
                if (prepareDialog != null) {
                    if (prepareDialog.isShowing()) {
                        prepareDialog.dismiss();
                    }
                }
            }
        }
    }

    class SortSelectedTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... param) {
            // Collections.sort is stable, so items with equal indexes keep the pass order from
            // SaveSelectedTask. Example: indexes 3, 1, 2 become 1, 2, 3.
            Collections.sort(ConnectionUtils.selectedItems, new Comparator() {
                @Override
                public int compare(Object image1, Object image2) {
                    return compareByIndex((ImageItem)image1,(ImageItem)image2);
                }

                public int compareByIndex(ImageItem time1, ImageItem time2) {
                    Integer t1 = time1.getIndex();
                    Integer t2 = time2.getIndex();

                    // Ascending order by index through Integer.compareTo.
                    return t1.compareTo(t2);
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // prepareDialog is not null here, because the Next click assigns it before
            // SaveSelectedTask starts this task.
            if (prepareDialog.isShowing()) {
                prepareDialog.dismiss();
            }
            Intent i = new Intent(InstaMainActivity.this, SelectImageActivity.class);
            // Forwards the "instaidx" value this screen received, 0 when none was given.
            i.putExtra("instaidx", instaIndex);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

}
