package unnamed;

/**
 * One value of the disk cache and the time it was written, in milliseconds.
 */
final class CacheEntry {
    long timestamp;
    String value;

    CacheEntry(long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
