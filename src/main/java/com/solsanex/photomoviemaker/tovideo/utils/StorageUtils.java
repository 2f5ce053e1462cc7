package com.solsanex.photomoviemaker.tovideo.utils;

import android.os.Environment;

import java.io.File;

/** Where the app's own folder (R.string.app_folder_name) lives: the root of shared storage. */
public class StorageUtils {
    public static File baseDir = Environment.getExternalStorageDirectory();
}
