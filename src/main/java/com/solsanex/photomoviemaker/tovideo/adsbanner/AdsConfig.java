package com.solsanex.photomoviemaker.tovideo.adsbanner;

/** The "Apps Suggestion" list state: this app's package and the loaded "package,name" entries. */
public class AdsConfig {
    public static String packageName;
    public static String[] appEntries;
}
