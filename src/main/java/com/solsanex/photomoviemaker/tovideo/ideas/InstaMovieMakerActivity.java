/*
 * Shows a three-column grid of Instagram photos and turns the pre-marked ones into a photo
 * selection for the movie editor. onCreate copies the date range and type from the launching
 * intent into ConnectionUtils, sets up the image loader and grid, then connectInstagram either
 * fetches photos for an existing session or starts sign-in, and both paths report to
 * loginListener. On success LoadInstaPhotosTask refills the shared ConnectionUtils.instaPhotos
 * list from the sign-in object's URL lists and attaches the adapter. The Next button runs
 * prepareAndOpenSelect, which turns indexed photos into ImageItem entries in
 * ConnectionUtils.selectedItems and opens SelectImageActivity.
 */
package com.solsanex.photomoviemaker.tovideo.ideas;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.images.tovideo.database.ImageDatabase;
import com.solsanex.photomoviemaker.tovideo.adapter.AlbumAdapter;
import com.solsanex.photomoviemaker.tovideo.activity.SelectImageActivity;
import com.solsanex.photomoviemaker.tovideo.model.ImageItem;
import com.solsanex.photomoviemaker.tovideo.instagram.InstaPhoto;
import com.solsanex.photomoviemaker.tovideo.utils.ConnectionUtils;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;
import com.solsanex.photomoviemaker.tovideo.view.CustomTextView;
import com.solsanex.photomoviemaker.tovideo.view.RevealBackgroundView;

import java.io.IOException;

import unnamed.InstagramSignIn;

public class InstaMovieMakerActivity extends Activity{
    RecyclerView recyclerView;
    AlbumAdapter adapter;
    RevealBackgroundView revealBackground;
    CustomTextView titleView;
    ImageButton backButton;
    ImageButton nextButton;
    Context context;
    ImageLoader imageLoader;
    /**
     * Shown only when a stored session exists; dismissed by LoadInstaPhotosTask, by
     * loginListener.onError or in onDestroy. prepareAndOpenSelect uses its own local dialog, not
     * this one.
     */
    ProgressDialog progressDialog = null;
    private InstagramSignIn instagram;

    /**
     * Passed as the fourth constructor argument of InstagramSignIn in both branches of
     * connectInstagram.
     */
    public static String connectUrl = "instagram://connect";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display on while photos load; onDestroy removes the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The launching intent must carry "sdate" and "edate" as decimal strings: a missing extra
        // makes parseLong receive null and throw NumberFormatException, ending onCreate. They are
        // stored before connectInstagram, which reads them.
        ConnectionUtils.startDate = Long.parseLong(getIntent().getStringExtra("sdate"));
        ConnectionUtils.endDate = Long.parseLong(getIntent().getStringExtra("edate"));
        // Must be present, because connectInstagram calls equals on it and a null value would
        // throw NullPointerException.
        ConnectionUtils.type = getIntent().getStringExtra("type");
        setContentView(R.layout.album_view_activity);
        context = this;
        // The loader must exist before LoadInstaPhotosTask.onPostExecute hands it to the adapter.
        initImageLoader();

        revealBackground = findViewById(R.id.pvsRevealBackground);
        revealBackground.setVisibility(View.GONE);

        titleView = findViewById(R.id.toolbar_title);
        titleView.setText("Instagram Photos");
        backButton = findViewById(R.id.pvsimgviwBtnBack);
        backButton.setOnClickListener(backClickListener);
        nextButton = findViewById(R.id.pvsimgviwBtnNext);
        nextButton.setOnClickListener(nextClickListener);

        setupRecyclerView();

        // Runs last, since the callbacks it can trigger need loginListener, recyclerView and
        // imageLoader to be ready.
        connectInstagram();
    }

    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };

    View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            prepareAndOpenSelect();
        }
    };

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.pvsrvAlbumList);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    private void connectInstagram() {
        // Type "all" passes zero start and end dates with a false last flag, so sdate and edate
        // are parsed in onCreate but not used here; any other type passes the stored range with
        // true.
        if (ConnectionUtils.type.equals("all")) {
            instagram = new InstagramSignIn(
                    this, "YOUR_INSTAGRAM_CLIENT_ID",
                    "YOUR_INSTAGRAM_CLIENT_SECRET", connectUrl, false,
                    0L, 0L, false
            );
        } else {
            instagram = new InstagramSignIn(
                    this, "YOUR_INSTAGRAM_CLIENT_ID",
                    "YOUR_INSTAGRAM_CLIENT_SECRET", connectUrl, false,
                    ConnectionUtils.startDate, ConnectionUtils.endDate, true
            );
        }
        // Set before fetchPhotos or signIn so that either path reports its result to
        // loginListener.
        instagram.setListener(loginListener);

        // With a session the dialog covers the fetch; the sign-in branch shows none, which is why
        // onError checks the dialog for null.
        if (instagram.hasSession()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Connecting to Instagram...");
            progressDialog.show();
            instagram.fetchPhotos();
        } else {
            instagram.signIn();
        }
    }

    InstagramSignIn.SignInListener loginListener = new InstagramSignIn.SignInListener() {
        @Override
        public void onSuccess() {
            // The task reads instagram.photoUrls and thumbnailUrls, so it starts only after a
            // successful fetch or sign-in.
            new InstaMovieMakerActivity.LoadInstaPhotosTask().execute();
        }

        @Override
        public void onError(String error) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Any error dismisses the dialog and closes the screen with no message.
            InstaMovieMakerActivity.this.finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    class LoadInstaPhotosTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cleared on the UI thread before the background fill, so the list holds only the
            // photos of this fetch.
            if (ConnectionUtils.instaPhotos.size() > 0) {
                ConnectionUtils.instaPhotos.clear();
            }
        }

        @Override
        protected Boolean doInBackground(Void... param) {
            // The list thumbnailUrls is read at the same position as photoUrls, so each url is paired
            // with the thumbnail at the same position.
            int totalSize = instagram.photoUrls.size();
            // Example: with 20 URLs, positions 0 to 15 get indexes 1 to 16 and positions 16 to 19
            // get -1. If thumbnailUrls is shorter than photoUrls, get throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < totalSize; i++) {
                InstaPhoto photo = new InstaPhoto();
                photo.url = instagram.photoUrls.get(i);
                photo.thumbnail = instagram.thumbnailUrls.get(i);
                // the first 16 photos get an index, the rest stay unindexed
                if (i <= 15) {
                    photo.index = i + 1;
                } else {
                    photo.index = -1;
                }
                ConnectionUtils.instaPhotos.add(photo);
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Stores 16, the largest number of photos the loop above can index, whatever the
            // number of fetched photos.
            PreferenceManager.setSelectedCount(16);
            adapter = new AlbumAdapter(InstaMovieMakerActivity.this, imageLoader);
            recyclerView.setAdapter(adapter);

            PreferenceManager.setInstagramUser(instagram.getUserName());
        }
    }

    private void prepareAndOpenSelect() {
        // This local dialog hides the field of the same name, so onDestroy does not dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.AppDialogTheme);
        progressDialog.setMessage("Preparing...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        ImageDatabase imageDatabase = null;
        // If creating or opening the database throws IOException, the catch branch builds the
        // selection without storing it and returns; the code after the catch runs only once the
        // database is open.
        try {
            imageDatabase = new ImageDatabase(getApplicationContext());
            imageDatabase.open();
        } catch (IOException e) {
            e.printStackTrace();
            imageDatabase = null;
            // the database could not be opened
            if (ConnectionUtils.selectedItems.size() > 0) {
                ConnectionUtils.selectedItems.clear();
            }
            int totalSize = ConnectionUtils.instaPhotos.size();
            for (int i = 0; i < totalSize; i++) {
                int index = ConnectionUtils.instaPhotos.get(i).index;
                // Only photos with an index of 0 or more are stored, and that index is carried onto the
                // ImageItem.
                if (index >= 0) {
                    ImageItem image = new ImageItem();
                    // Each ImageItem takes the stored counter as its id and advances it. Example:
                    // counter 40 and three indexed photos give ids 40, 41 and 42 and leave the
                    // counter at 43.
                    image.id = PreferenceManager.getImageId();
                    PreferenceManager.setImageId(image.id + 1);
                    image.mediaId = -1;
                    image.path = ConnectionUtils.instaPhotos.get(i).url.toString();
                    image.albumId = -1;
                    image.isOnline = true;
                    image.index = index;
                    image.isFile = false;
                    if (imageDatabase != null) {
                        imageDatabase.insert(image);
                    }
                    ConnectionUtils.selectedItems.add(image);
                }
            }
            // With no indexed photos the user gets a toast and stays here, and instaPhotos is
            // kept.
            if (ConnectionUtils.selectedItems.size() == 0) {
                progressDialog.dismiss();
                Toast.makeText(context, "Select At Least One Image", Toast.LENGTH_SHORT).show();
                return;
            }
            // The photo list is emptied only when leaving for SelectImageActivity.
            if (ConnectionUtils.instaPhotos.size() > 0) {
                ConnectionUtils.instaPhotos.clear();
            }
            progressDialog.dismiss();
            Intent i = new Intent(InstaMovieMakerActivity.this, SelectImageActivity.class);
            // SelectImageActivity receives the fixed value 2 under "instaidx".
            i.putExtra("instaidx", 2);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return;
        }
        try {
            if (ConnectionUtils.selectedItems.size() > 0) {
                ConnectionUtils.selectedItems.clear();
            }
            int totalSize = ConnectionUtils.instaPhotos.size();
            for (int i = 0; i < totalSize; i++) {
                int index = ConnectionUtils.instaPhotos.get(i).index;
                if (index >= 0) {
                    ImageItem image = new ImageItem();
                    image.id = PreferenceManager.getImageId();
                    PreferenceManager.setImageId(image.id + 1);
                    image.mediaId = -1;
                    image.path = ConnectionUtils.instaPhotos.get(i).url.toString();
                    image.albumId = -1;
                    image.isOnline = true;
                    image.index = index;
                    image.isFile = false;
                    imageDatabase.insert(image);
                    ConnectionUtils.selectedItems.add(image);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {

        }
        // Same outcome as the catch branch above: open SelectImageActivity when something was
        // selected, otherwise show the toast.
        if (ConnectionUtils.selectedItems.size() > 0) {
            if (ConnectionUtils.instaPhotos.size() > 0) {
                ConnectionUtils.instaPhotos.clear();
            }
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            Intent i = new Intent(InstaMovieMakerActivity.this, SelectImageActivity.class);
            i.putExtra("instaidx", 2);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            Toast.makeText(context, "Select At Least One Image", Toast.LENGTH_SHORT).show();
        }
    }

    private void initImageLoader() {

        // Configures the library's singleton loader with weakly referenced memory caching, memory
        // and disk caching, and a 400 ms fade-in.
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

    @Override
    protected void onDestroy() {
        // The field dialog is dismissed before the superclass teardown so its window is not left
        // attached to a destroyed activity.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }
}
