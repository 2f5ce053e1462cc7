/*
 * Runs a full-screen photo picker. A background load lists the photo folders, tapping a folder
 * shows its photos in a grid fragment over the list, and each picked photo goes into a selection
 * strip whose count is shown as selected of max. The folder list and the grid take turns on
 * screen: back from the grid hides it and restores the list, while back from the list closes the
 * activity. The shared photo cache is opened on create and start and closed on stop and destroy,
 * and the adapter, fragment and selection strip are released on destroy.
 */
package com.solsanex.photomoviemaker.tovideo.schedular;

import android.animation.Animator;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdView;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.object.EditorPhotoSelectedVw;

import java.util.List;

import unnamed.BackgroundLoader;
import unnamed.BaseActivity;
import unnamed.EditorItem;
import unnamed.EditorState;
import unnamed.FolderListAdapter;
import unnamed.NativeAdHelper;
import unnamed.PhotoCache;
import unnamed.PhotoGridFragment;
import unnamed.PhotoItem;
import unnamed.PhotoQuery;
import unnamed.SelectionListener;

public class InstaMovieMakerActivity extends BaseActivity implements EditorPhotoSelectedVw.PhotoChooseListener, PhotoGridFragment.OnPhotoPickListener {

    public TextView headerText;
    public AdView adView;
    public FrameLayout nativeFrame;
    public TextView nativeText;
    public FrameLayout activityFrame;
    /**
     * Upper bound shown in the counter and, once setMaxCount runs, passed to the selection strip;
     * by default the counter starts as 0 of 100.
     */
    public int maxCount = 100;
    public int minCount = 1;

    public PhotoGridFragment fragment;

    /**
     * Resource format string that takes the selected count and maxCount, in that order.
     */
    public String countFormat;

    public ListView listView;
    public RelativeLayout back;
    public ImageView next;
    public TextView frameText;

    public EditorPhotoSelectedVw selectView;
    public FolderListAdapter adapter;

    @Override
    public void onPhotosChosen(List<Uri> list) {

    }

    @Override
    public void onPhotosChosen(List<Uri> list, List<PhotoItem> list2) {

    }

    @Override
    public void onBackPressed() {
        // With the folder list on screen the default back runs; with the grid showing, the back
        // button handler hides the grid instead.
        if (listView.getVisibility() == View.VISIBLE) {
            listView.setVisibility(View.VISIBLE);
            super.onBackPressed();
        } else {
            new BackClickListener().onClick(back);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.editorselect_ativity);

        nativeFrame = findViewById(R.id.native_framelayout);
        nativeText = findViewById(R.id.native_text);
        NativeAdHelper.loadNativeAd(InstaMovieMakerActivity.this, nativeFrame, nativeText);

        PhotoCache.open();

        listView = findViewById(R.id.editor_listview);
        next = findViewById(R.id.editor_actnext);
        countFormat = getResources().getString(R.string.img_count);
        frameText = findViewById(R.id.act_frame_tv);
        activityFrame = findViewById(R.id.act_fl);
        // The reveal runs only on a fresh start, not on recreation. The frame stays invisible
        // until its first layout gives it a size, then the listener removes itself so the
        // animation plays once.
        if (savedInstanceState == null) {
            activityFrame.setVisibility(View.INVISIBLE);
            ViewTreeObserver viewTreeObserver = activityFrame.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        revealFrame(InstaMovieMakerActivity.this);
                        activityFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        frameText.setText(String.format(countFormat, 0, maxCount));

        next.setOnClickListener(new ConfirmClickListener());

        // The listener is set before submitLoad so the loaded result has somewhere to go.
        BackgroundLoader.init(this, new PhotoQuery());
        BackgroundLoader backgroundLoader = BackgroundLoader.getInstance();
        backgroundLoader.setListener(new PicturesLoadedListener());
        backgroundLoader.submitLoad();
        headerText = findViewById(R.id.nav_headtv);

        back = findViewById(R.id.nav_bckiv);
        back.setOnClickListener(new BackClickListener());

        selectView = findViewById(R.id.editor_selectvw);
        selectView.setOnChooseClickListener(this);
        listView.setOnItemClickListener(new FolderClickListener());
    }


    /**
     * These static forwards let the inner listeners reach instance methods by passing the activity
     * explicitly.
     */
    public static void loadPictures(InstaMovieMakerActivity activity, EditorItem item) {
        activity.bindPictures(item);
    }

    public static void finishLoading(InstaMovieMakerActivity activity) {
        activity.hideLoading();
    }

    public static void revealFrame(InstaMovieMakerActivity activity) {
        activity.animateReveal();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public final void animateReveal() {
        // The circle centres on the frame and grows to its longer side; a 1080x1920 frame reveals
        // from (540, 960) out to radius 1920 over one second.
        int cx = (activityFrame.getWidth()) / 2;
        int cy = (activityFrame.getHeight()) / 2;
        float radius = Math.max(activityFrame.getWidth(), activityFrame.getHeight());
        try {
            Animator reveal = ViewAnimationUtils.createCircularReveal(activityFrame, cx, cy, 0, radius);
            reveal.setDuration(1000);
            reveal.start();
        } catch (NoClassDefFoundError e) {
            // circular reveal is unavailable; the frame is shown without animation
        }
        // Runs whether or not the animation started, so the frame is shown either way.
        activityFrame.setVisibility(View.VISIBLE);
    }

    /**
     * setup listview
     */
    public final void bindPictures(EditorItem item) {
        // A null item from the loader means there is nothing to list, so a toast is shown instead
        // of binding.
        if (item != null) {
            adapter = new FolderListAdapter(this);
            if (listView != null) {
                adapter.setListView(listView);
            }
            adapter.setData(item);
            listView.setAdapter(adapter);
        } else {
            Toast.makeText(InstaMovieMakerActivity.this, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Needs onCreate to have run, since it writes to frameText and selectView; the counter resets
     * to 0 of the new max.
     */
    public void setMaxCount(int max) {
        frameText.setText(String.format(countFormat, 0, max));
        selectView.setMax(max);
        this.maxCount = max;
    }

    public void setBackgroundColors(int colorId) {
        // editor_act_frame is also painted by setNavColor, so whichever of the two runs last
        // decides its colour.
        findViewById(R.id.editor_listview).setBackgroundColor(this.getResources().getColor(colorId));
        findViewById(R.id.editor_act_frame).setBackgroundColor(this.getResources().getColor(colorId));
        findViewById(R.id.editor_selectvw).setBackgroundColor(this.getResources().getColor(colorId));
        findViewById(R.id.editor_slctfl).setBackgroundColor(this.getResources().getColor(colorId));

    }

    public void setNavColor(int colorId) {
        findViewById(R.id.nav_fl).setBackgroundColor(InstaMovieMakerActivity.this.getResources().getColor(colorId));
        findViewById(R.id.editor_act_frame).setBackgroundColor(InstaMovieMakerActivity.this.getResources().getColor(colorId));

    }

    @Override
    public void onDestroy() {
        // Each holder that is released is then nulled, so later callbacks find nothing left to
        // touch.
        PhotoCache.close();

        if (adapter != null) {
            adapter.release();
        }
        adapter = null;

        if (fragment != null) {
            fragment.release();
        }
        fragment = null;

        if (selectView != null) {
            selectView.release();
        }
        selectView = null;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        // Opening on start and closing on stop ties the cache to visibility; onCreate also opens
        // it for the first start.
        PhotoCache.open();
        super.onStart();
    }

    @Override
    public void onStop() {
        PhotoCache.close();
        super.onStop();
    }

    @Override
    public void onSelectionChanged() {
        // The count is read back from the selection strip, so removals made there show up in the
        // counter.
        frameText.setText(String.format(countFormat, selectView.getItemCount(), maxCount));

    }

    @Override
    public void onPhotoPicked(PhotoItem photo, View view) {
        selectView.addPhoto(photo);
        // Adding goes through the strip first so the counter shows the strip's own count after the
        // add.
        frameText.setText(String.format(countFormat, selectView.getItemCount(), maxCount));
    }

    public class ConfirmClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            selectView.confirmSelection();
        }
    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Three cases: no grid yet falls back to onBackPressed; list showing with grid hidden
            // closes the activity; grid showing is hidden and the list restored with the folder
            // title. Any other state does nothing.
            if (fragment == null) {
                InstaMovieMakerActivity.this.onBackPressed();
            } else if (listView.getVisibility() == View.VISIBLE && fragment.isHidden()) {
                InstaMovieMakerActivity.this.finish();
            } else if (!(fragment.isHidden())) {
                headerText.setText(getResources().getString(R.string.img_fldr));
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                // Releasing and re-hosting before hiding readies the same fragment instance for
                // reuse on the next folder tap.
                fragment.release();
                fragment.attachHost(InstaMovieMakerActivity.this);
                trans.hide(fragment);
                trans.commit();
                listView.setVisibility(View.VISIBLE);

            }
        }
    }

    public class FolderClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Each adapter item is cast to the photo list of one folder.
            List<PhotoItem> dirItem = (List<PhotoItem>) adapter.getItem(position);
            // The first tap creates the grid and adds it into act_fl; later taps reuse it,
            // reloading its photos with the second argument true and showing it again. A new grid
            // is made only while the field is null.
            if (fragment == null) {
                fragment = new PhotoGridFragment();
                fragment.attachHost(InstaMovieMakerActivity.this);
                fragment.setOnPhotoPickListener(InstaMovieMakerActivity.this);
                fragment.setPhotos(dirItem, false);
                getSupportFragmentManager().beginTransaction().add(R.id.act_fl, fragment).commit();
            } else {
                fragment.release();
                fragment.attachHost(InstaMovieMakerActivity.this);
                fragment.setPhotos(dirItem, true);
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                trans.show(fragment);
                trans.commit();
            }
            headerText.setText(adapter.getFolderName(position));
            // GONE removes the list, so back handling treats the grid as the active screen.
            listView.setVisibility(View.GONE);

        }
    }

    /**
     * load pictures callback
     */
    public class PicturesLoadedListener implements SelectionListener {

        @Override
        public void onSelected(EditorItem item) {
            // The data is read from EditorState.loadedItem, not from the callback argument; the
            // loader is released once the list is bound, then the loading state is hidden.
            loadPictures(InstaMovieMakerActivity.this, EditorState.loadedItem);
            BackgroundLoader.release();
            finishLoading(InstaMovieMakerActivity.this);
        }
    }
}
