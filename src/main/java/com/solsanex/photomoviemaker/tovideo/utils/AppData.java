package com.solsanex.photomoviemaker.tovideo.utils;

import android.content.res.Resources;

import com.solsanex.photomoviemaker.images.editpack.EditInfo;

import java.util.ArrayList;

/** The edits made on each photo of ConnectionUtils.selectedItems, at the same index. */
public class AppData {
    public static ArrayList<EditInfo> editInfos = new ArrayList<>();

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
