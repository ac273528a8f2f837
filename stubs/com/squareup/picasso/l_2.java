// Stand-in for Picasso's memory cache (com.squareup.picasso LruCache, treated here as not served).
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.util.LruCache;

/** A bitmap cache limited to maxSize bytes; the least recently used bitmaps go first. */
public final class l_2 {
    public final LruCache<String, Bitmap> cache;

    public l_2(int maxSize) {
        this.cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getAllocationByteCount();
            }
        };
    }
}
