/*
 * Runs a photo picker screen. onCreate starts a background load whose LoadCallback puts the
 * resulting folder list into a FolderListAdapter. Tapping a folder shows a single reused
 * PhotoGridFragment in the reveal frame and hides the list. Picks go into the selection view, and
 * the count label follows them. Back hides the grid and shows the list again, and PhotoCache is
 * opened and closed with the lifecycle callbacks.
 */
package com.solsanex.photomoviemaker.tovideo.activity;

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
import unnamed.PhotoCache;
import unnamed.NativeAdHelper;
import unnamed.PhotoItem;
import unnamed.PhotoGridFragment;
import unnamed.PhotoQuery;
import unnamed.SelectionListener;

public class ThemeTabActivity extends BaseActivity implements EditorPhotoSelectedVw.PhotoChooseListener, PhotoGridFragment.OnPhotoPickListener {

    /**
     * Length in milliseconds of the circular reveal started in animateReveal.
     */
    private static final int D_SEC = 1000;
    public FrameLayout revealLayout;
    public FrameLayout nativeAdFrame;
    public TextView nativeAdText;
    public ListView folderListView;
    public TextView countText;
    public ImageView nextButton;
    /**
     * Upper limit shown as the second number in the count label; setMaxImages also passes it to
     * the selection view.
     */
    public int maxImages = 9;
    public int minImages = 1;
    public int gridColumns = 1;
    /**
     * Takes two values, the current count then the limit, so with 3 picks out of 9 the label is
     * filled with 3 and 9.
     */
    public String countFormat;
    public RelativeLayout navBackLayout;
    public TextView headerText;
    public AdView adView;
    public EditorPhotoSelectedVw photoSelectView;
    /**
     * Created on the first folder tap and reused for every later folder instead of being added
     * again.
     */
    public PhotoGridFragment folderFragment;
    public FolderListAdapter adapter;

    /**
     * Static wrappers let the inner listener classes reach these instance methods through an
     * explicit activity reference.
     */
    public static void bindPhotoList(ThemeTabActivity act, EditorItem item) {
        act.showPhotoList(item);
    }

    public static void notifyLoadDone(ThemeTabActivity act) {
        act.hideLoading();
    }

    public static void startReveal(ThemeTabActivity act) {
        act.animateReveal();
    }

    @Override
    public void onBackPressed() {
        // A visible folder list means no grid is open, so back uses the default behaviour;
        // otherwise the event goes to the same handler as the header back button, which closes the
        // grid.
        if (folderListView.getVisibility() == View.VISIBLE) {
            folderListView.setVisibility(View.VISIBLE);
            super.onBackPressed();

        } else {
            new BackClickListener().onClick(navBackLayout);
        }
    }

    @Override
    public void onPhotosChosen(List<Uri> chooseUris) {

    }

    @Override
    public void onCreate(Bundle inState) {
        super.onCreate(inState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.editorselect_ativity);
        nativeAdFrame = findViewById(R.id.native_framelayout);
        nativeAdText = findViewById(R.id.native_text);
        NativeAdHelper.show(this, nativeAdFrame, nativeAdText);
        PhotoCache.open();
        folderListView = findViewById(R.id.editor_listview);
        nextButton = findViewById(R.id.editor_actnext);
        countFormat = getResources().getString(R.string.img_count);
        countText = findViewById(R.id.act_frame_tv);
        revealLayout = findViewById(R.id.act_fl);
        // The reveal runs only on a fresh start; after a state restore the frame keeps its normal
        // visibility and is not animated.
        if (inState == null) {
            revealLayout.setVisibility(View.INVISIBLE);

            // The reveal needs the frame's measured size, which is only known after layout, so it
            // waits for a global layout pass.
            ViewTreeObserver viewTreeObserver = revealLayout.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // Run the reveal once the layout has its size, then stop listening
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ThemeTabActivity.startReveal(ThemeTabActivity.this);
                        revealLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
        // The label starts at zero picks out of the current limit, for example 0 and 9.
        countText.setText(String.format(countFormat, 0, maxImages));
        nextButton.setOnClickListener(new NextClickListener());
        // init must come before getInstance. The listener is registered before submitLoad so it is
        // already in place when the load reports back.
        BackgroundLoader.init(this, new PhotoQuery());
        BackgroundLoader loader = BackgroundLoader.getInstance();
        loader.setListener(new LoadCallback());
        loader.submitLoad();
        headerText = findViewById(R.id.nav_headtv);
        navBackLayout = findViewById(R.id.nav_bckiv);
        navBackLayout.setOnClickListener(new BackClickListener());
        photoSelectView = findViewById(R.id.editor_selectvw);
        photoSelectView.setOnChooseClickListener(this);
        folderListView.setOnItemClickListener(new FolderClickListener());
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Builds a new adapter on every call; a null item leaves the list as it was and only shows a
     * toast.
     */
    public final void showPhotoList(final EditorItem item) {
        if (item != null) {
            adapter = new FolderListAdapter(this);
            if (folderListView != null) {
                adapter.setListView(folderListView);
            }
            adapter.setData(item);
            folderListView.setAdapter(adapter);
        } else {
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onStart() {
        // Opened both here and in onCreate, so the cache is available again when the screen
        // returns after onStop closed it.
        PhotoCache.open();
        super.onStart();
    }

    @Override
    public void onStop() {
        PhotoCache.close();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Each helper is released only if it exists and is then cleared, so the views and fragment
        // are not held after destruction.
        PhotoCache.close();
        if (adapter != null) {
            adapter.release();
        }
        adapter = null;
        if (folderFragment != null) {
            folderFragment.release();
        }
        folderFragment = null;
        if (photoSelectView != null) {
            photoSelectView.release();
        }
        photoSelectView = null;
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused and resumed with the activity only when one exists.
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

    /**
     * Reads the count back from the selection view, so removals also update the label, e.g. 4
     * picks minus one shows 3 of 9.
     */
    @Override
    public void onSelectionChanged() {
        int count;
        count = photoSelectView.getItemCount();
        countText.setText(String.format(countFormat, count, maxImages));
    }

    @Override
    public void onPhotosChosen(List<Uri> uris, List<PhotoItem> photoItems) {

    }

    @Override
    public void onPhotoPicked(final PhotoItem item, View srcView) {
        // The label uses the count the view reports after adding, not an assumed increment.
        photoSelectView.addPhoto(item);
        int count = photoSelectView.getItemCount();
        countText.setText(String.format(countFormat, count, maxImages));
    }

    /**
     * Resets the label to zero out of the new limit and gives the limit to the selection view
     * before storing it, e.g. 5 shows 0 and 5.
     */
    public void setMaxImages(int count) {
        countText.setText(String.format(countFormat, 0, count));
        photoSelectView.setMax(count);
        maxImages = count;
    }

    public void setGridColumns(int count) {
        gridColumns = count;
    }

    public void setMinImages(int count) {
        minImages = count;
    }

    /**
     * The argument is a color resource id, resolved through getColor for each view.
     */
    public void tintEditorViews(int color) {
        findViewById(R.id.editor_listview).setBackgroundColor(getResources().getColor(color));
        findViewById(R.id.editor_act_frame).setBackgroundColor(getResources().getColor(color));
        findViewById(R.id.editor_selectvw).setBackgroundColor(getResources().getColor(color));
        findViewById(R.id.editor_slctfl).setBackgroundColor(getResources().getColor(color));
    }

    public void tintNavViews(int color) {
        findViewById(R.id.nav_fl).setBackgroundColor(getResources().getColor(color));
        findViewById(R.id.editor_act_frame).setBackgroundColor(getResources().getColor(color));
    }

    public final void animateReveal() {
        // The circle grows from the frame's centre. The end radius is the larger side, for example
        // 1920 for a 1080 by 1920 frame, which is more than the centre-to-corner distance of about
        // 1101, so the whole frame is covered.
        int x = revealLayout.getWidth() / 2;
        int y = revealLayout.getHeight() / 2;
        float endRadius = (float) Math.max(revealLayout.getWidth(), revealLayout.getHeight());
        Animator anim = null;
        // If the reveal API class is missing at runtime, the error is caught and the frame is
        // still made visible below, just without animation.
        try {
            anim = ViewAnimationUtils.createCircularReveal(revealLayout, x, y, 0, endRadius);
            anim.setDuration(D_SEC);
            anim.start();
        } catch (NoClassDefFoundError e) {

        }
        revealLayout.setVisibility(View.VISIBLE);
    }
    public class NextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The Next button hands the current picks to the selection view to confirm.
            photoSelectView.confirmSelection();
        }
    }

    public class FolderClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Each adapter entry is the list of photos for one folder, passed straight to the
            // grid.
            List item = (List) adapter.getItem(position);
            // First tap adds the fragment to the reveal frame. Later taps clear it, reattach it,
            // load the new photos with the flag set to true, and show it again.
            if (folderFragment == null) {
                folderFragment = new PhotoGridFragment();
                folderFragment.attachHost(ThemeTabActivity.this);
                folderFragment.setOnPhotoPickListener(ThemeTabActivity.this);
                folderFragment.setPhotos(item, false);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.act_fl, folderFragment);
                ft.commit();
            } else {
                folderFragment.release();
                folderFragment.attachHost(ThemeTabActivity.this);
                folderFragment.setPhotos(item, true);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.show(folderFragment);
                ft.commit();
            }
            // Hiding the list is what makes back route to BackClickListener instead of the default
            // behaviour.
            headerText.setText(adapter.getFolderName(position));
            folderListView.setVisibility(View.GONE);
        }
    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With no grid yet, back falls through to onBackPressed. A visible list with a hidden
            // grid ends the activity. An open grid is hidden and the list returns.
            if (folderFragment == null) {
                onBackPressed();
            } else if (folderListView.getVisibility() == View.VISIBLE && folderFragment.isHidden()) {
                finish();
            } else if (!folderFragment.isHidden()) {
                // Restores the generic folders title before hiding the grid, clearing the
                // fragment's photos and reattaching it so it can be reused.
                headerText.setText(getResources().getString(R.string.img_fldr));
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                folderFragment.release();
                folderFragment.attachHost(ThemeTabActivity.this);
                ft.hide(folderFragment);
                ft.commit();
                folderListView.setVisibility(View.VISIBLE);
            }
        }
    }

    public class LoadCallback implements SelectionListener {

        @Override
        public void onSelected(final EditorItem item) {
            // Binds the shared EditorState.loadedItem rather than the callback argument, then
            // releases the loader and ends the loading state.
            bindPhotoList(ThemeTabActivity.this, EditorState.loadedItem);
            BackgroundLoader.release();
            notifyLoadDone(ThemeTabActivity.this);
        }
    }
}
