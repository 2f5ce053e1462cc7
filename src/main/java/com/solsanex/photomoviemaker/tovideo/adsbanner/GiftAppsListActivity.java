/*
 * Lists suggested apps that are not installed on the device. onCreate sets up the image loader,
 * the toolbar views and a RecyclerView backed by AppsListAdapter. Only when ConnectionUtils
 * reports a connection does it show a blocking progress dialog and run LoadAppsTask. The task
 * fetches entries through AppListLoader off the main thread and keeps those whose package is
 * missing. Back on the main thread it dismisses the dialog and passes the list to the adapter. The
 * static AdsConfig fields packageName and appEntries are written along the way.
 */
package com.solsanex.photomoviemaker.tovideo.adsbanner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.model.apps.AppModel;
import com.solsanex.photomoviemaker.tovideo.adapter.AppsListAdapter;
import com.solsanex.photomoviemaker.tovideo.utils.ConnectionUtils;
import com.solsanex.photomoviemaker.tovideo.view.CustomTextView;

import java.util.ArrayList;

public class GiftAppsListActivity extends Activity {

    RecyclerView recyclerView;
    AppsListAdapter adapter;
    ImageLoader imageLoader;

    //Load Apps Task
    public class LoadAppsTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Runs on the main thread before the background work; context was set in onCreate before
         * execute, and any exception while reading the package name is ignored.
         */
        @Override
        protected void onPreExecute() {
            try {
                AdsConfig.packageName = context.getPackageName();
            } catch (Exception localException) {
            }

        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            // true means AppListLoader returned entries, even if every app is installed and the
            // list ends up empty.
            boolean isAdsonline = loadApps();

            return isAdsonline;
        }

        /**
         * Runs on the background thread and fills the activity's appList field, which
         * onPostExecute later reads on the main thread.
         */
        protected Boolean loadApps(Void... arg0) {
            boolean isAddAvilabe = false;

            AdsConfig.appEntries = new AppListLoader().load();

            appList = new ArrayList<AppModel.AppItem>();

            if (AdsConfig.appEntries == null) {
                isAddAvilabe = false;
                return isAddAvilabe;
            }

            // Each entry is "packageName,name"; only apps not yet installed are listed
            for (int i = 0; i < AdsConfig.appEntries.length; i++) {
                String info = AdsConfig.appEntries[i].toString();
                String[] arrinfo = info.split(",");
                if (!isAppInstalled(arrinfo[0])) {
                    // The third argument is the index in appEntries, not in appList, so skipped
                    // entries leave gaps. For example, if entry 1 is installed, the list holds
                    // indices 0, 2 and 3.
                    AppModel.AppItem item = new AppModel.AppItem(arrinfo[1], arrinfo[0], i);
                    appList.add(item);
                }
            }

            isAddAvilabe = true;

            return isAddAvilabe;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            updateList(result);
        }

        protected void updateList(Boolean result) {
            // Dismissed whether or not loading succeeded.
            if (progressDialog != null)
                progressDialog.dismiss();

            // The adapter changes only when at least one app remains; otherwise it keeps the items
            // it already had.
            if (result && appList.size() > 0) {
                adapter.setItems(appList);
            }
        }
    }

    android.view.View.OnClickListener backClickListener = new android.view.View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            onBackPressed();
        }
    };

    Context context;

    android.widget.ImageButton backButton;
    ProgressDialog progressDialog;
    android.widget.ImageButton nextButton;
    ArrayList<AppModel.AppItem> appList;
    CustomTextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Keep Screen On
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.giftapps_view_activity);

        context = GiftAppsListActivity.this;

        initImageLoader();

        initViews();

        initRecycler();

        // Without a connection the task never starts, so the list stays empty.
        if (ConnectionUtils.isConnected(context)) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Loading...");
            // Not cancelable, so the user waits until updateList dismisses it.
            progressDialog.setCancelable(false);

            progressDialog.show();

            new LoadAppsTask().execute();
        } else {
            if (progressDialog != null)
                progressDialog.dismiss();

            Toast.makeText(context, "Please Connect to Internet...", Toast.LENGTH_SHORT).show();
        }

    }

    private void initViews() {

        titleView = findViewById(R.id.toolbar_title);
        titleView.setText("Apps Suggestion");

        backButton = findViewById(R.id.pvsimgviwBtnBack);
        backButton.setOnClickListener(backClickListener);

        nextButton = findViewById(R.id.pvsimgviwBtnNext);
        nextButton.setVisibility(View.GONE);
    }

    private void initRecycler() {

        recyclerView = findViewById(R.id.recyclerView);

        // The 300 px of extra layout space makes the manager lay out rows beyond the visible area,
        // so they are ready before they scroll into view.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        });
        // Needs an initialized imageLoader, which is why onCreate calls initImageLoader before
        // initRecycler.
        adapter = new AppsListAdapter(context, imageLoader);

        recyclerView.setAdapter(adapter);

    }

    /**
     * A package counts as installed when PackageManager returns its info; any exception, such as
     * NameNotFoundException, counts as not installed.
     */
    private boolean isAppInstalled(String uri) {

        PackageManager pm = context.getPackageManager();

        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_META_DATA);
            app_installed = true;
        } catch (Exception e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here avoids leaking the dialog window if the activity closes while the task
        // is still loading.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        //Clear Flags
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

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
}
