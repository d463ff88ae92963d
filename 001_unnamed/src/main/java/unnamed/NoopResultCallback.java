/*
 * Result callback that ignores its constructor argument and every result; stopAndExit uses it.
 */
package unnamed;

/**
 * 空 结果
 */
final class NoopResultCallback implements ResultCallback {
    NoopResultCallback(RecordingController recordingController) {
    }

    @Override
    public final void onResult(String s, boolean success) {

    }
}
