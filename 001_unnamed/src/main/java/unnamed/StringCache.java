/*
 * Looks up strings first in a static in-memory map of soft references, then in DiskCache, and
 * copies disk hits back into memory. Memory entries never expire; only the disk read applies
 * keepMinute, and a disk entry older than keepMinute minutes yields null. Writes go to disk,
 * memory or both, and the disk side is skipped when context is null.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;

/**
 * 字符串缓存
 */
public final class StringCache {
    /**
     * The collector may clear soft references under memory pressure, and a cleared one then counts
     * as a miss; 20 is only the initial capacity, not a limit.
     */
    private static LinkedHashMap<String, SoftReference<String>> entries = new LinkedHashMap<String, SoftReference<String>>(20);

    public static String get2(Context context, String key, long keepMinute) {
        if (KtvHelper.isEmptyString(key)) {
            return null;
        }
        // 先从内存获取
        String entry = null;
        // A cleared reference or an empty string counts as a memory miss.
        if (entries.containsKey(key) && entries.get(key).get() != null
                && !entries.get(key).get().equals("")) {
            entry = entries.get(key).get();
        } else
            entry = ""; // 置空防空指针

        if (KtvHelper.isEmptyString(entry)) {
            if (context == null) { // 内存未命中且无 context,不读硬盘,直接结束
                return null;
            }
            // 内存未命中,穿透去取硬盘
            CacheEntry dentry = DiskCache.getInstance().getEntry(key);
            if (dentry != null && !KtvHelper.isNullOrEmptyObject(dentry.timestamp)) {
                // With keepMinute 5, an age up to 300000 ms is accepted and 300001 ms returns
                // null; keepMinute 0 or below never expires.
                long age = System.currentTimeMillis() - dentry.timestamp;
                // 判断时效性
                if (keepMinute > 0 && age > keepMinute * 60 * 1000) {
                    // 有设置缓存时间,且所用时间已大于缓存时间,返回空
                    return null;
                } else {
                    entry = dentry.value;
                }
            } else {
                // 无缓存对象，返回空
                entry = null;
            }
            if (!KtvHelper.isEmptyString(entry)) {
                putMemory(key, entry);
            }
        }

        return entry;
    }

    public static void put(Context context, String key, String value) {
        if (context != null) {
            DiskCache.getInstance().put(key, value);
        }
    }

    public static void putMemory(String key, String value) {
        SoftReference<String> boxValue = new SoftReference<String>(value);
        entries.put(key, boxValue);
    }

    public static void putBoth(Context context, String key, String value) {
        put(context, key, value);
        putMemory(key, value);
    }

    public static void clear(Context context) {
        if (context != null) {
            DiskCache.getInstance().clear();
            entries.clear();
        }
    }

}
