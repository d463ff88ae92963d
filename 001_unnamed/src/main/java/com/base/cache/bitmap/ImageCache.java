/*
 * Two LinkedHashMap subclasses act on each entry they evict: RecyclingMap recycles the evicted
 * bitmap, while FirstLevelMap wraps it in a SoftReference and moves it into its owner ImageCache's
 * softRefMap under the same key. The accessOrder constructor argument decides whether eldest means
 * least recently accessed or first inserted.
 */
package com.base.cache.bitmap;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.FragmentRouter;

/**
 * Bitmap cache. softRefMap is its second level, which takes the bitmaps the first level evicts
 * and holds them softly, so they can be freed when memory runs low.
 */
public class ImageCache {
    final LinkedHashMap<String, SoftReference<Bitmap>> softRefMap = new LinkedHashMap<String, SoftReference<Bitmap>>();

    static class RecyclingMap extends LinkedHashMap<String, Bitmap> {
        private static final long serialVersionUID = 2L;
        final FragmentRouter owner;

        RecyclingMap(final FragmentRouter owner, final int initialCapacity, final float loadFactor, final boolean accessOrder) {
            super(initialCapacity, loadFactor, accessOrder);
            this.owner = owner;
        }

        @Override
        protected boolean removeEldestEntry(final Map.Entry<String, Bitmap> entry) {
            final boolean shouldRemove = this.size() > 0;
            if (shouldRemove) {
                // Recycling frees the pixel memory, so nothing may draw this bitmap after it is
                // evicted.
                entry.getValue().recycle();
            }
            return shouldRemove;
        }
    }

    static class FirstLevelMap extends LinkedHashMap<String, Bitmap> {
        private static final long serialVersionUID = 1L;
        final ImageCache owner;

        FirstLevelMap(final ImageCache owner, final int initialCapacity, final float loadFactor, final boolean accessOrder) {
            super(initialCapacity, loadFactor, accessOrder);
            this.owner = owner;
        }

        @Override
        protected boolean removeEldestEntry(final Map.Entry<String, Bitmap> entry) {
            final boolean shouldRemove = this.size() > 0;
            if (shouldRemove) {
                // The put into softRefMap runs before true is returned, so the bitmap is reachable
                // there, under the same key, by the time it leaves this map.
                this.owner.softRefMap.put(entry.getKey(), new SoftReference<Bitmap>(entry.getValue()));
            }
            return shouldRemove;
        }
    }
}
