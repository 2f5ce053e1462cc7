package com.solsanex.photomoviemaker.tovideo.utils;

import android.os.Environment;

import java.io.File;

/** Fixed sizes and places shared by the editors. */
public class Constants {
    /** Size in pixels of the square frame that photos are fitted into. */
    public static int frameWidth = 720;
    public static int frameHeight = 720;

    /** Root of shared storage; the app keeps its folder (R.string.app_folder_name) under it. */
    public static File storageDir = Environment.getExternalStorageDirectory();
}
