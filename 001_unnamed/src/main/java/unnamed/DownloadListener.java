package unnamed;

/**
 * Progress of a face pack download in ExpressionManager.
 */
public interface DownloadListener {
    /**
     * @param name     the pack
     * @param progress percent done
     * @param status   1 downloading, 3 failed, 4 done, 5 cancelled
     */
    void onProgress(String name, int progress, int status);
}
