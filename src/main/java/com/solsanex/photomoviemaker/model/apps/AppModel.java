/*
 * Holds one nested type that describes a suggested app by display name, package name and list
 * position.
 */
package com.solsanex.photomoviemaker.model.apps;

/** Suggested-app entries of the "Apps Suggestion" list. */
public class AppModel {

    public static class AppItem {
        public String name;
        public String packageName;
        public int index;

        public AppItem(String name, String packageName, int index) {
            this.name = name;
            this.packageName = packageName;
            this.index = index;
        }
    }
}
