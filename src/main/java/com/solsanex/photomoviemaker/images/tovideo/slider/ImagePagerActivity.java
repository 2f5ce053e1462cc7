/*
 * Full-screen slideshow that shows nine remote JPEG images in a CustomPager. onCreate sets a
 * permissive StrictMode thread policy and configures the shared Universal Image Loader singleton.
 * It then builds the URL list from one prefix plus numbered file names, reads the screen size and
 * restores the last page from saved state. The inner adapter inflates one page per position and
 * starts an asynchronous load, using a listener to toggle a spinner and show failures as toasts.
 * The page index round-trips through onSaveInstanceState under STATE_POSITION, and onDestroy
 * empties both loader caches.
 */
package com.solsanex.photomoviemaker.images.tovideo.slider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.ResourceStrings;

public class ImagePagerActivity extends Activity {
    /**
     * Policy that permits every StrictMode check; onCreate applies it so main-thread disk and
     * network access raises no StrictMode penalty.
     */
    @SuppressLint("NewApi")
    static StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    DisplayImageOptions displayOptions;
    CustomPager pager;
    /**
     * Placeholder sizes; onCreate overwrites both with the real display metrics.
     */
    int screenHeight = 960;
    String defaultImage = "default.jpg";
    int screenWidth = 640;
    ImageLoader imageLoader;

    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_image_pager);
        StrictMode.setThreadPolicy(threadPolicy);
        // Must run before the adapter is set, because instantiateItem calls displayImage on
        // imageLoader.
        initImageLoader();
        // All nine URLs share one prefix returned by ResourceStrings.decode and differ only in the
        // numbered file name. The array length sets getCount.
        String[] imageUrls = {ResourceStrings.decode("E16EF6CC18701B3637160F60845EC0C31EB6E6FF5CCD6E6329E18749488A1772C709B6647163F131DD5C8B8752E49BE1") + "1.jpg",
                ResourceStrings.decode("E16EF6CC18701B3637160F60845EC0C31EB6E6FF5CCD6E6329E18749488A1772C709B6647163F131DD5C8B8752E49BE1") + "2.jpg",
                ResourceStrings.decode("E16EF6CC18701B3637160F60845EC0C31EB6E6FF5CCD6E6329E18749488A1772C709B6647163F131DD5C8B8752E49BE1") + "3.jpg",
                ResourceStrings.decode("E16EF6CC18701B3637160F60845EC0C31EB6E6FF5CCD6E6329E18749488A1772C709B6647163F131DD5C8B8752E49BE1") + "4.jpg",
                ResourceStrings.decode("E16EF6CC18701B3637160F60845EC0C31EB6E6FF5CCD6E6329E18749488A1772C709B6647163F131DD5C8B8752E49BE1") + "5.jpg",
                ResourceStrings.decode("E16EF6CC18701B3637160F60845EC0C31EB6E6FF5CCD6E6329E18749488A1772C709B6647163F131DD5C8B8752E49BE1") + "6.jpg",
                ResourceStrings.decode("E16EF6CC18701B3637160F60845EC0C31EB6E6FF5CCD6E6329E18749488A1772C709B6647163F131DD5C8B8752E49BE1") + "7.jpg",
                ResourceStrings.decode("E16EF6CC18701B3637160F60845EC0C31EB6E6FF5CCD6E6329E18749488A1772C709B6647163F131DD5C8B8752E49BE1") + "8.jpg",
                ResourceStrings.decode("E16EF6CC18701B3637160F60845EC0C31EB6E6FF5CCD6E6329E18749488A1772C709B6647163F131DD5C8B8752E49BE1") + "9.jpg"};
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        // Starts at the first page; after recreation it uses the index saved by
        // onSaveInstanceState instead.
        int currentItem = 0;
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt("STATE_POSITION");
        }
        // Options passed to every displayImage call. Empty URIs and failed loads show the
        // photo_movie drawable, and the view is cleared before each load. Images are scaled to the
        // exact target size, decoded as RGB_565 (2 bytes per pixel instead of 4), cached on disk
        // and faded in over 300 ms.
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.photo_movie).showImageOnFail(R.drawable.photo_movie).resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();
        pager = findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(imageUrls));
        // Called after setAdapter, so the restored index is checked against a real page count.
        pager.setCurrentItem(currentItem);
        pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Replaces the zoom transformer that CustomPager installed in init. This one only
        // counter-translates, so pages slide vertically at full size. For example, at position 0.5
        // a page shifts left by half its width and down by half its height.
        pager.setPageTransformer(true, new ViewPager.PageTransformer() {
            public void transformPage(View view, float position) {
                int pageWidth = view.getWidth();
                int pageHeight = view.getHeight();

                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen.
                    view.setAlpha(0);

                } else if (position <= 1) { // [-1,1]
                    view.setAlpha(1);
                    view.setTranslationX(pageWidth * -position);
                    view.setTranslationY(pageHeight * position);

                } else { // (1,+Infinity]
                    // This page is way off-screen.
                    view.setAlpha(0);
                }
            }
        });
    }

    // Swap the touch coordinates so that horizontal paging follows vertical swipes
    public boolean onTouchEvent(MotionEvent ev) {
        // Reaches only touches that no child view consumed, because the activity receives a touch
        // event only when its views leave it unhandled.
        ev.setLocation(ev.getY(), ev.getX());
        return super.onTouchEvent(ev);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, so the same page reopens after recreation such as rotation.
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }

    protected void onStop() {
        super.onStop();
    }

    private void initImageLoader() {
        // Process-wide loader settings: a weak-reference memory cache and default options (memory
        // and disk cache, RGB_565, 400 ms fade) for calls that pass no options of their own.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).memoryCache(new WeakMemoryCache()).defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(400)).build()).build();
        this.imageLoader = ImageLoader.getInstance();
        this.imageLoader.init(config);
    }

    private class ImagePagerAdapter
            extends PagerAdapter {
        private String[] imageUrls;
        private LayoutInflater inflater;

        ImagePagerAdapter(String[] imageUrls) {
            this.imageUrls = imageUrls;
            this.inflater = ImagePagerActivity.this.getLayoutInflater();
        }

        /**
         * The object is the page view that instantiateItem returned, so it can be removed
         * directly.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        public void finishUpdate(View container) {
        }

        public int getCount() {
            return this.imageUrls.length;
        }

        /**
         * Inflates item_pager_image without attaching it, then starts an asynchronous load into
         * its ImageView. It adds the page at index 0 and returns the view itself as the key that
         * isViewFromObject compares.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            View view = this.inflater.inflate(R.layout.item_pager_image, container, false);
            final ProgressBar spinner = view.findViewById(R.id.loading);
            ImagePagerActivity.this.imageLoader.displayImage(this.imageUrls[position], (ImageView) view.findViewById(R.id.image), ImagePagerActivity.this.displayOptions, new SimpleImageLoadingListener() {
                public void onLoadingStarted(String imageUri, View imageView) {
                    spinner.setVisibility(View.VISIBLE);
                }

                public void onLoadingFailed(String imageUri, View imageView, FailReason failReason) {
                    // Each listed failure type maps to a fixed message; any other type leaves
                    // message null.
                    String message = null;
                    switch (failReason.getType()) {
                        default:
                            break;
                        case IO_ERROR:
                            message = "Download Error";
                            break;
                        case DECODING_ERROR:
                            message = "Image can't be decoded";
                            break;
                        case NETWORK_DENIED:
                            message = "Downloads are denied";
                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    Toast.makeText(ImagePagerActivity.this, message, Toast.LENGTH_SHORT).show();
                    // The spinner is hidden on both failure and completion, so it shows only while
                    // a load is running.
                    spinner.setVisibility(View.GONE);
                }

                public void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);
                }
            });
            container.addView(view, 0);
            return view;
        }

        /**
         * Works because instantiateItem uses the page view itself as the key.
         */
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Returning null means the adapter saves no state; the activity saves the current page
         * itself.
         */
        public Parcelable saveState() {
            return null;
        }

        public void startUpdate(View view) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both caches of the shared loader, so the next screen that uses ImageLoader must
        // download its images again.
        if (this.imageLoader != null) {
            this.imageLoader.clearMemoryCache();
            this.imageLoader.clearDiskCache();
        }
    }
}
