package com.solsanex.photomoviemaker;

/**
 * The app hides some of its text (ImagePagerActivity's image address) behind this call. Nothing is
 * decoded here: the encoded text is handed back as it is, so whatever uses it gets the hidden form.
 */
public class ResourceStrings {

    public static String decode(String encoded) {
        return encoded;
    }
}
