package com.base.cache.bitmap;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Evicted entries move into the owner's softRefMap instead of being recycled, so their bitmaps may
 * still be in use elsewhere.
 */
class ImageCache$2 extends LinkedHashMap<String, Bitmap> {
    private static final long serialVersionUID = 1L;
    final ImageCache owner;

    ImageCache$2(final ImageCache owner, final int n, final float n2, final boolean b) {
        super(n, n2, b);
        this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(final Map.Entry<String, Bitmap> entry) {
        final boolean b = this.size() > 0;
        if (b) {
            this.owner.softRefMap.put(entry.getKey(), entry.getValue());
        }
        return b;
    }
}
