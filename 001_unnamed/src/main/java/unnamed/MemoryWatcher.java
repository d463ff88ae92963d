package unnamed;

import android.util.Log;

/**
 * Heap check after memory-heavy work such as writing a bitmap out.
 */
public final class MemoryWatcher {
    private static final String TAG = "MemoryWatcher";

    private MemoryWatcher() {
    }

    /**
     * Logs how much of the heap is in use.
     */
    public static void check() {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        Log.d(TAG, "heap used " + (used >> 10) + "K of " + (runtime.maxMemory() >> 10) + "K");
    }
}
