/*
 * Provides the common screen for an edit tool. onCreateView inflates a shared layout with an image
 * frame, a content frame for the tool's controls and a bottom nav panel, and registers the hosting
 * PhotoEditorActivity as the navigation listener. Before the view is created, a subclass can opt
 * in to an overlay that stacks the original and filtered images, and to rendering. rerender
 * cancels the previous RenderTask and starts a new one. Its background step runs applyFilter on
 * sourceBitmap and then the activity's applyEffectsBefore, and its main-thread step shows
 * filteredBitmap. The view stays invisible until a posted step has measured the image frame's
 * bounds and told the ReadyListener.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.solsanex.photomoviemaker.R;

import unnamed.DragTouchListener;
import unnamed.NavBarController;
import unnamed.ViewUtils;

public class BaseEditFragment extends Fragment
        implements View.OnClickListener {

    /**
     * A reused Rect: setBounds copies into it, and getBounds hands out this same instance.
     */
    private Rect bounds;
    /**
     * Read once in onCreateView, so enableOverlay has to be called earlier, for example in a
     * subclass constructor.
     */
    private boolean hasOverlay
            = false;

    /**
     * Checked by rerender on every call; while false, rerender does nothing.
     */
    private boolean renderEnabled
            = false;

    /**
     * Created only when the overlay is enabled; otherwise both stay null and the update methods
     * return early.
     */
    protected ImageView filteredView,
            originalView;

    protected ConstraintLayout rootLayout;

    protected FrameLayout mainImageFrame,
            contentFrame, navFrame;

    private LinearLayout navPanel;

    protected TextView nextLabel,
            prevLabel;

    NavigationListener panelListener;
    /**
     * sourceBitmap is the filter's input, filteredBitmap the displayed result, and originalBitmap
     * the unfiltered image shown beneath it.
     */
    protected Bitmap filteredBitmap,
            originalBitmap,
            sourceBitmap;


    /**
     * The latest task; cancelRender cancels it but leaves the reference in place.
     */
    protected RenderTask renderTask;

    private ReadyListener readyListener
            = null;

    private boolean layoutReady;

    protected NavBarController navHandle;

    protected PhotoEditorActivity activity;

    protected PhotoEditorActivity.EditTool host;

    public BaseEditFragment(PhotoEditorActivity.EditTool host) {

        bounds = new Rect();

        this.host = host;
    }

    public boolean getHasOverlay() {

        return hasOverlay;
    }

    public void onBeforeShow() {

    }

    /**
     * The panel is hidden by alpha first, and the slide-in is posted so that getHeight returns a
     * measured height. The panel is then placed one height lower and slides up to y 0 over 300 ms.
     * Before onCreateView there is no panel, and nothing happens.
     */
    public void showPanel() {

        if (navPanel == null)
            return;

        navPanel
                .setAlpha(0);
        navPanel
                .post(new Runnable() {
                    @Override
                    public void run() {

                        navPanel
                                .setY(
                                        navPanel
                                                .getHeight());
                        navPanel
                                .setAlpha(1);
                        navPanel
                                .animate()
                                .y(0)
                                .setDuration(
                                        300)
                                .start();
                    }
                });
    }

    /**
     * A hook for subclasses; by default it only forwards to the listener.
     */
    protected void onNextRequested() {

        notifyNext();
    }

    protected void notifyNext() {

        if (panelListener == null)
            return;

        panelListener
                .onNext(this);
    }


    protected void notifyPrevious() {

        if (panelListener == null)
            return;

        panelListener
                .onPrevious(this);
    }

    public void onAfterHide() {
    }

    /**
     * Slides the panel down by its own height over 200 ms without changing its alpha.
     */
    public void hidePanel() {
        if (navPanel != null)
            navPanel
                    .animate()
                    .y(navPanel.getHeight())
                    .setDuration(200)
                    .start();
    }

    /**
     * Runs on the RenderTask's background thread and needs both a source bitmap and an attached
     * activity. applyFilter may return the source itself, as the default one does, and the result
     * of applyEffectsBefore may be r itself. So r is recycled only when it is neither the source
     * nor the stored result: if the filter returns a new X and the effects return a different Y, X
     * is recycled and Y is kept.
     */
    protected void renderFiltered() {
         if (sourceBitmap == null
                || activity == null)
            return;

        Bitmap r =
                applyFilter(sourceBitmap);

        filteredBitmap = activity
                .applyEffectsBefore(
                        r,
                        host);

        // Recycle the intermediate bitmap unless it is the source or the result
        if (r == sourceBitmap)
            return;

        if (r != filteredBitmap)
            r.recycle();
    }

    /**
     * Called on the main thread from RenderTask.onPostExecute.
     */
    public void onRenderComplete() {
        updateFilteredView();
    }

    /**
     * The default filter returns the same bitmap, which renderFiltered then leaves unrecycled.
     */
    protected Bitmap applyFilter(Bitmap bitmap) {

        return bitmap;
    }

    /**
     * Makes a view draggable and sends its clicks to onClick, which reacts only to the next and
     * previous label ids.
     */
    public void setupTouch(View view) {

        view
                .setOnTouchListener(
                        new DragTouchListener());
        view
                .setOnClickListener(this);
    }

    protected void setPanelListener(
            NavigationListener l) {

        panelListener = l;
    }

    public void updateOriginalView() {

        if (originalView == null ||
                originalBitmap == null)
            return;

        originalView
                .setImageBitmap(originalBitmap);
    }

    public void updateFilteredView() {

        if (filteredView == null ||
                filteredBitmap == null)
            return;

        filteredView
                .setImageBitmap(
                        filteredBitmap);
    }

    protected void setOriginalBitmap(
            Bitmap bitmap) {

        originalBitmap = bitmap;
    }

    protected void setSourceBitmap(
            Bitmap bitmap) {

        sourceBitmap = bitmap;
    }

    protected void setFilteredBitmap(
            Bitmap bitmap) {

        filteredBitmap = bitmap;
    }

    protected void setBounds(
            Rect rect) {

        bounds.set(rect);
    }

    public void setReadyListener(
            ReadyListener l) {

        readyListener = l;
    }

    /**
     * Shows the last finished result at once, then cancels any task in flight and queues a fresh
     * one. cancel(false) does not interrupt a running doInBackground, but a cancelled task never
     * reaches onRenderComplete. execute() uses AsyncTask's serial executor, so renders run one
     * after another.
     */
    protected void rerender() {

        if (!renderEnabled)
            return;

        updateFilteredView();

        cancelRender();

        renderTask = new RenderTask();
        renderTask.execute();

    }

    public View getMainImageFrame() {

        return mainImageFrame;
    }

    public Rect getBounds() {

        return bounds;
    }

    /**
     * nextLabel and prevLabel both use this listener; clicks with any other id are ignored.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.act_nav_tv)
            notifyNext();
        else if (id == R.id.act_tv_nav)
            notifyPrevious();
    }

    /**
     * Final, so every subclass gets the same layout and adds its own controls in onViewCreated.
     * The context is cast to PhotoEditorActivity, so the fragment works only inside that activity.
     */
    @Override
    public final View
    onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {

        activity =
                (PhotoEditorActivity) getContext();

        setPanelListener(
                activity);

        // attachToRoot is false because the fragment manager adds the returned view itself.
        View v =
                layoutInflater
                        .inflate(
                                R.layout.swap_manager,
                                viewGroup,
                                false);

        navHandle =
                new NavBarController(
                        v
                                .findViewById(
                                        R.id.navhandle));

        navHandle
                .titleView
                .setVisibility(
                        View.GONE);
        navHandle
                .hideBackIcon();
        navHandle
                .nextButton
                .setOnClickListener(this);

        rootLayout =
                v.findViewById(
                        R.id.act_cl);

        mainImageFrame =
                v.findViewById(
                        R.id.mainimage);

        contentFrame =
                v.findViewById(
                        R.id.act_fl);

        navFrame =
                v.findViewById(
                        R.id.act_nav_fl);

        navPanel =
                v.findViewById(
                        R.id.act_llnav);

        nextLabel =
                v.findViewById(
                        R.id.act_nav_tv);
        prevLabel =
                v.findViewById(
                        R.id.act_tv_nav);

        nextLabel
                .setOnTouchListener(
                        new DragTouchListener());

        prevLabel
                .setOnTouchListener(
                        new DragTouchListener());

        nextLabel
                .setOnClickListener(
                        this);
        prevLabel
                .setOnClickListener(
                        this);

        // originalView is added before filteredView, so the filtered image is drawn on top, and
        // hiding it reveals the original.
        if (hasOverlay) {
            filteredView =
                    new ImageView(
                            activity);
            originalView =
                    new ImageView(
                            activity);

            mainImageFrame
                    .addView(
                            originalView);
            mainImageFrame
                    .addView(
                            filteredView);
            // Show the original image while the preview is pressed
            mainImageFrame
                    .setOnTouchListener(
                            new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {

                                    if (event.getAction() ==
                                            MotionEvent.ACTION_DOWN)
                                        filteredView
                                                .setVisibility(View.INVISIBLE);

                                    if (event.getAction() ==
                                            MotionEvent.ACTION_UP)
                                        filteredView
                                                .setVisibility(View.VISIBLE);
                                    // Returning true on DOWN keeps the following UP coming to this
                                    // listener.
                                    return true;
                                }
                            });

            updateOriginalView();
            updateFilteredView();
        }

        return v;
    }

    @Override
    public void onDestroy() {

        // Stops pending rendering, so no result is delivered after the fragment is destroyed.
        cancelRender();

        super.onDestroy();
    }

    protected void cancelRender() {

        if (renderTask == null)
            return;

        renderTask.cancel(false);
    }

    protected void enableOverlay() {

        hasOverlay = true;
    }

    protected void enableRendering() {

        renderEnabled = true;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view stays hidden until the posted runnable runs after layout, so mainImageFrame has
        // real bounds when they are stored and when the ready listener fires.
        view
                .setVisibility(View.INVISIBLE);

        view
                .post(new Runnable() {
                    @Override
                    public void run() {

                        setBounds(
                                ViewUtils
                                        .getBounds(
                                                mainImageFrame));

                        view
                                .setVisibility(View.VISIBLE);

                        if (readyListener != null)
                            readyListener
                                    .onReady();

                        layoutReady = true;
                    }
                });
    }

    /**
     * Told once per view creation, after the bounds have been measured.
     */
    public interface ReadyListener {

        void onReady();
    }

    protected class RenderTask
            extends AsyncTask<String, Void, String> {

        RenderTask() {
        }

        /**
         * Checks for cancellation before the expensive render, so a task cancelled while still
         * queued does no work.
         */
        @Override
        protected String doInBackground(String... urls) {

            if (isCancelled())
                return "executed";

            renderFiltered();

            return "executed";
        }

        @Override
        protected void onPostExecute(String result) {

            if (isCancelled())
                return;

            onRenderComplete();
        }
    }

    /**
     * Implemented by the hosting activity, which onCreateView registers.
     */
    public interface NavigationListener {

        void onNext(BaseEditFragment fragment);

        void onPrevious(BaseEditFragment fragment);
    }
}
