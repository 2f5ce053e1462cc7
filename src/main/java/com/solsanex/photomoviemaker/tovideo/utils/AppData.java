package com.solsanex.photomoviemaker.tovideo.utils;

import android.content.res.Resources;

import com.solsanex.photomoviemaker.images.editpack.EditInfo;
import com.solsanex.photomoviemaker.tovideo.model.ImageItem;

import java.util.ArrayList;

/** The photos chosen for the slideshow editor and, at the same index, the edits made on each. */
public class AppData {
    public static ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public static ArrayList<EditInfo> editInfos = new ArrayList<>();

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
