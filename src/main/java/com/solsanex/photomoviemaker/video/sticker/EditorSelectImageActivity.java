/*
 * Picks photos for the editor from the device's folders. onCreate builds the screen, loads a
 * native ad and opens PhotoCache. It then starts a BackgroundLoader query whose PhotoLoadListener
 * fills the folder list once loading finishes. A tapped folder is loaded into one reused
 * PhotoGridFragment, each pick is added to photoSelectView, and the "count / max" label is
 * refreshed. The next button asks photoSelectView to confirm the selection. PhotoCache is opened
 * in onCreate and onStart and closed in onStop and onDestroy.
 */
package com.solsanex.photomoviemaker.video.sticker;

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
import unnamed.PhotoGridFragment;
import unnamed.PhotoQuery;
import unnamed.PhotoItem;
import unnamed.NativeAdHelper;
import unnamed.PhotoCache;
import unnamed.SelectionListener;

/**
 * Base photo picker. A folder list is shown first, and choosing a folder opens a
 * PhotoGridFragment in act_fl. Subclasses set the limit through setMaxCount.
 */
public class EditorSelectImageActivity extends BaseActivity implements EditorPhotoSelectedVw.PhotoChooseListener, PhotoGridFragment.OnPhotoPickListener {
    public AdView adView;
    public FolderListAdapter photoAdapter;
    public ListView listView;
    public TextView countText;
    public String countFormat;
    public EditorPhotoSelectedVw photoSelectView;
    public PhotoGridFragment folderFragment;
    public TextView headerText;
    public FrameLayout nativeAdFrame;
    public TextView nativeAdText;
    public FrameLayout fragmentFrame;
    /**
     * Stored by setGridColumns; defaults to one column.
     */
    public int gridColumns = 1;
    public ImageView nextButton;
    /**
     * Selection limit shown in the count label and passed to photoSelectView; it is 1 until
     * setMaxCount changes it.
     */
    public int maxCount = 1;
    public RelativeLayout navBackLayout;

    /**
     * Static forwarders such as this one let the inner listener classes call the private-style
     * helpers on a given instance.
     */
    public static void loadPhotoList(EditorSelectImageActivity editorSelectImageActivity, EditorItem editorItem) {
        editorSelectImageActivity.bindPhotoList(editorItem);
    }

    public static void onPhotoListLoaded(EditorSelectImageActivity editorSelectImageActivity) {
        editorSelectImageActivity.hideLoading();
    }

    public static void startReveal(EditorSelectImageActivity editorSelectImageActivity) {
        editorSelectImageActivity.revealFrame();
    }

    @Override
    public void onPhotosChosen(List<Uri> list, List<PhotoItem> list2) {
    }

    // Circular reveal of the fragment container from its center
    public final void revealFrame() {
        // The reveal grows from the frame's center. The end radius is the frame's longer side,
        // which is always larger than half its diagonal, so the circle covers the whole frame.
        int width = this.fragmentFrame.getWidth() / 2;
        int height = this.fragmentFrame.getHeight() / 2;
        float max = (float) Math.max(this.fragmentFrame.getWidth(), this.fragmentFrame.getHeight());
        try {
            Animator anim = ViewAnimationUtils.createCircularReveal(fragmentFrame, width, height, 0, max);
            anim.setDuration(1000);
            anim.start();
        } catch (NoClassDefFoundError unused) {
        }
        this.fragmentFrame.setVisibility(View.VISIBLE);
    }

    public final void bindPhotoList(EditorItem editorItem) {
        // A null folder result leaves the list without an adapter and only shows a toast.
        if (editorItem != null) {
            this.photoAdapter = new FolderListAdapter(this);
            if (this.listView != null) {
                this.photoAdapter.setListView(this.listView);
            }
            this.photoAdapter.setData(editorItem);
            this.listView.setAdapter(this.photoAdapter);
            return;
        }
        Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
    }

    public void setMaxCount(int i) {
        // The count format takes the selected count and the limit, e.g. setMaxCount(4) shows it
        // with 0 and 4. This must run after onCreate, because countText and photoSelectView are
        // looked up there.
        this.countText.setText(String.format(this.countFormat, 0, i));
        this.photoSelectView.setMax(i);
        this.maxCount = i;
    }

    public void setGridColumns(int i) {
        this.gridColumns = i;
    }

    /**
     * i is a color resource id applied to the list, the frame header, the selection strip and its
     * container.
     */
    public void tintEditorBackground(int i) {
        findViewById(R.id.editor_listview).setBackgroundColor(getResources().getColor(i));
        findViewById(R.id.editor_act_frame).setBackgroundColor(getResources().getColor(i));
        findViewById(R.id.editor_selectvw).setBackgroundColor(getResources().getColor(i));
        findViewById(R.id.editor_slctfl).setBackgroundColor(getResources().getColor(i));
    }

    public void tintNavBackground(int i) {
        findViewById(R.id.nav_fl).setBackgroundColor(getResources().getColor(i));
        findViewById(R.id.editor_act_frame).setBackgroundColor(getResources().getColor(i));
    }

    @Override
    public void onPhotosChosen(List<Uri> list) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title must be removed before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.editorselect_ativity);
        nativeAdFrame = findViewById(R.id.native_framelayout);
        nativeAdText = findViewById(R.id.native_text);
        NativeAdHelper.loadNativeAd(EditorSelectImageActivity.this, nativeAdFrame, nativeAdText);
        PhotoCache.open();
        this.listView = findViewById(R.id.editor_listview);
        this.nextButton = findViewById(R.id.editor_actnext);
        this.countFormat = getResources().getString(R.string.img_count);
        this.countText = findViewById(R.id.act_frame_tv);
        this.countText.setText(String.format(this.countFormat, 0, this.maxCount));
        this.fragmentFrame = findViewById(R.id.act_fl);
        // The reveal runs only on a fresh start. After a restore the frame keeps the visibility
        // its layout gives it.
        if (bundle == null) {
            this.fragmentFrame.setVisibility(View.INVISIBLE);
            ViewTreeObserver viewTreeObserver = this.fragmentFrame.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // Waits for the first layout, since before it the frame's width and height are
                // zero and the reveal radius would be zero.
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        EditorSelectImageActivity.startReveal(EditorSelectImageActivity.this);
                        // The listener removes itself so the reveal plays once and not on every
                        // later layout pass.
                        EditorSelectImageActivity.this.fragmentFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        this.nextButton.setOnClickListener(new ChooseClickListener());
        // The loader must be initialised with the query before getInstance returns it; its result
        // arrives in PhotoLoadListener.
        BackgroundLoader.init(this, new PhotoQuery());
        BackgroundLoader instance = BackgroundLoader.getInstance();
        instance.setListener(new PhotoLoadListener());
        instance.submitLoad();
        this.headerText = findViewById(R.id.nav_headtv);
        this.navBackLayout = findViewById(R.id.nav_bckiv);
        BackClickListener backClickListener = new BackClickListener();
        this.navBackLayout.setOnClickListener(backClickListener);

        this.photoSelectView = findViewById(R.id.editor_selectvw);
        this.photoSelectView.setOnChooseClickListener(this);
        this.listView.setOnItemClickListener(new ItemClickListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the cache, adapter, fragment and selection view, and nulls each field so any
        // late callback cannot reuse a released object.
        PhotoCache.close();
        if (this.photoAdapter != null) {
            this.photoAdapter.release();
        }
        this.photoAdapter = null;
        if (this.folderFragment != null) {
            this.folderFragment.release();
        }
        this.folderFragment = null;
        if (this.photoSelectView != null) {
            this.photoSelectView.release();
        }
        this.photoSelectView = null;
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (this.adView != null) {
            this.adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        // Opened here as well as in onCreate, so the cache closed in onStop is reopened when the
        // screen returns.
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
        this.countText.setText(String.format(this.countFormat, this.photoSelectView.getItemCount(), this.maxCount));
    }

    @Override
    public void onPhotoPicked(PhotoItem photo, View view) {
        // Adds the picked photo to the strip and refreshes the label with the strip's new item
        // count.
        this.photoSelectView.addPhoto(photo);
        this.countText.setText(String.format(this.countFormat, this.photoSelectView.getItemCount(), this.maxCount));
    }

    public class ChooseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            EditorSelectImageActivity.this.photoSelectView.confirmSelection();
        }
    }

    public class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // The adapter item at position i is that folder's photo list.
            List list = (List) EditorSelectImageActivity.this.photoAdapter.getItem(i);
            if (EditorSelectImageActivity.this.folderFragment == null) {
                // The first tap creates the fragment, wires it to this activity as pick listener
                // and host, and adds it to act_fl.
                EditorSelectImageActivity.this.folderFragment = new PhotoGridFragment();
                EditorSelectImageActivity.this.folderFragment.setOnPhotoPickListener(EditorSelectImageActivity.this);
                EditorSelectImageActivity.this.folderFragment.attachHost(EditorSelectImageActivity.this);
                EditorSelectImageActivity.this.folderFragment.setPhotos(list, false);
                EditorSelectImageActivity.this.getSupportFragmentManager().beginTransaction().add(R.id.act_fl, EditorSelectImageActivity.this.folderFragment).commit();
            } else {
                // Later taps reuse the same fragment: its old contents are released, the listener
                // is set again, and it is refilled with setPhotos(list, true) and shown.
                EditorSelectImageActivity.this.folderFragment.release();
                EditorSelectImageActivity.this.folderFragment.setOnPhotoPickListener(EditorSelectImageActivity.this);
                EditorSelectImageActivity.this.folderFragment.setPhotos(list, true);
                FragmentTransaction m = EditorSelectImageActivity.this.getSupportFragmentManager().beginTransaction();
                m.show(EditorSelectImageActivity.this.folderFragment);
                m.commit();
            }
            EditorSelectImageActivity.this.headerText.setText(EditorSelectImageActivity.this.photoAdapter.getFolderName(i));
            EditorSelectImageActivity.this.listView.setVisibility(View.VISIBLE);
        }
    }

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                // Back steps out one level. With no fragment yet it acts as the back key; with the
                // list visible and the fragment hidden it closes the screen; with the fragment
                // shown it hides it and returns the header to the folder title.
                if (EditorSelectImageActivity.this.folderFragment == null) {
                    EditorSelectImageActivity.this.onBackPressed();
                } else if (EditorSelectImageActivity.this.listView.getVisibility() == View.VISIBLE && EditorSelectImageActivity.this.folderFragment.isHidden()) {
                    EditorSelectImageActivity.this.finish();
                } else if (!EditorSelectImageActivity.this.folderFragment.isHidden()) {
                    EditorSelectImageActivity.this.headerText.setText(EditorSelectImageActivity.this.getResources().getString(R.string.img_fldr));
                    FragmentTransaction m = EditorSelectImageActivity.this.getSupportFragmentManager().beginTransaction();
                    EditorSelectImageActivity.this.folderFragment.release();
                    EditorSelectImageActivity.this.folderFragment.setOnPhotoPickListener(EditorSelectImageActivity.this);
                    m.hide(EditorSelectImageActivity.this.folderFragment);
                    m.commit();
                    EditorSelectImageActivity.this.listView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception while switching views is printed, so a bad state does not crash
                // the screen.
                e.printStackTrace();
            }
        }
    }

    public class PhotoLoadListener implements SelectionListener {
        @Override
        public void onSelected(EditorItem editorItem) {
            // Binds the shared EditorState.loadedItem rather than the callback's argument, then
            // frees the loader and hides the loading indicator.
            EditorSelectImageActivity.loadPhotoList(EditorSelectImageActivity.this, EditorState.loadedItem);
            BackgroundLoader.release();
            EditorSelectImageActivity.onPhotoListLoaded(EditorSelectImageActivity.this);
        }
    }
}
