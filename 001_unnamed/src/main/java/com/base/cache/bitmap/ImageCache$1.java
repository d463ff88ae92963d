package com.base.cache.bitmap;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.FragmentRouter;

/**
 * Evicting the eldest entry also recycles its bitmap, so callers must not keep drawing a bitmap
 * once it has left this map.
 */
class ImageCache$1 extends LinkedHashMap<String, Bitmap> {
    private static final long serialVersionUID = 2L;
    final FragmentRouter owner;

    ImageCache$1(final FragmentRouter owner, final int n, final float n2, final boolean b) {
        super(n, n2, b);
        this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(final Map.Entry<String, Bitmap> entry) {
        final boolean b = this.size() > 0;
        if (b) {
            entry.getValue().recycle();
        }
        return b;
    }
}
