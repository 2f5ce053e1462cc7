package com.solsanex.photomoviemaker.tovideo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.solsanex.photomoviemaker.tovideo.instagram.InstaPhoto;
import com.solsanex.photomoviemaker.tovideo.model.ImageItem;

import java.util.ArrayList;

/**
 * The pickers' shared selection state (albums, online albums, Instagram photos, files, the items
 * chosen for the slideshow) and the device's connection check.
 */
public class ConnectionUtils {

    /** One picked-from album: its photos and how many of them are chosen. */
    public static class Album {
        public ArrayList<Photo> photos = new ArrayList<>();
        public int selectedCount;
    }

    /** One photo of a picker list; index >= 0 is its place in the selection, -1 when not chosen. */
    public static class Photo {
        public int index = -1;
        public long mediaId = -1;
        public Uri uri;
        public String path;
    }

    public static ArrayList<Album> albumGroups = new ArrayList<>();
    public static ArrayList<Album> onlineAlbums = new ArrayList<>();
    public static ArrayList<Album> albumList = new ArrayList<>();
    public static ArrayList<Photo> photoList = new ArrayList<>();
    public static ArrayList<Photo> files = new ArrayList<>();
    public static ArrayList<InstaPhoto> instaPhotos = new ArrayList<>();
    public static ArrayList<ImageItem> selectedItems = new ArrayList<>();

    public static int totalCount;
    public static long startDate;
    public static long endDate;
    public static String type;
    public static boolean ifFromDrawer;

    /** True when the device reports a connected network. */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
