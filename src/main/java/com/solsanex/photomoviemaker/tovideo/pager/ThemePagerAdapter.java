/*
 * Builds the theme list once, at construction, by listing the Themes folder under
 * StorageUtils.baseDir. The pager then asks for one page fragment per entry. Each fragment
 * receives its file path through its arguments bundle and loads the picture with the ImageLoader
 * singleton.
 */
package com.solsanex.photomoviemaker.tovideo.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One page per theme picture in the app's Themes folder (StorageUtils.baseDir/app folder/Themes),
 * in name order; each page shows its picture through the screen's image loader.
 */
public class ThemePagerAdapter extends FragmentStatePagerAdapter {

    public int pagerType;
    public ArrayList<String> themes = new ArrayList<>();

    public ThemePagerAdapter(FragmentManager fm, int pagerType, Context context, ImageLoader imageLoader) {
        // With this behaviour only the page on screen is resumed; its neighbours stay merely
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pagerType = pagerType;
        File dir = new File(StorageUtils.baseDir, context.getString(R.string.app_folder_name) + "/Themes");
        // list() returns null when the folder is missing or unreadable. That leaves themes empty
        // and the pager with zero pages.
        String[] names = dir.list();
        if (names != null) {
            // Sorting uses String order, which is case-sensitive and not numeric: "theme10" comes
            // before "theme2".
            Arrays.sort(names);
            for (String name : names) {
                // Skips hidden entries such as .nomedia. Subfolders are not filtered out.
                if (!name.startsWith(".")) {
                    themes.add(new File(dir, name).getPath());
                }
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        ThemePage page = new ThemePage();
        Bundle args = new Bundle();
        // The path travels in the arguments because a state pager can recreate the fragment from
        // saved state, and only its arguments are restored.
        args.putString("path", themes.get(position));
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    public static class ThemePage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getInstance().displayImage("file://" + getArguments().getString("path"), imageView);
            return imageView;
        }
    }
}
