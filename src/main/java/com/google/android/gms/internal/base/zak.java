/*
 * Drawable cache keyed by any object, built with size argument 10.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import unnamed.SizeLimitedCache;

public final class zak extends SizeLimitedCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
