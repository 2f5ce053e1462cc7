// Stand-in for the cross-promotion service behind "Apps Suggestion" (an ad service that served
// the list of suggested apps as "package,name" entries). The service is not rebuilt: no list is
// ever available, so load() answers null and the screen keeps its empty list.
package com.solsanex.photomoviemaker.tovideo.adsbanner;

public class AppListLoader {

    public String[] load() {
        return null;
    }
}
