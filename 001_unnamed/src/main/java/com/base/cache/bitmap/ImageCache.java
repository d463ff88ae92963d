package com.base.cache.bitmap;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;

/**
 * Bitmap cache. softRefMap is its second level, which takes the bitmaps the first level evicts.
 */
public class ImageCache {
    final LinkedHashMap<String, Bitmap> softRefMap = new LinkedHashMap<String, Bitmap>();
}
