/*
 * Uploads a local file to an object: setUploadFile must run first to check the file exists,
 * remember its path and set the bucket endpoint. upload then submits an UploadTask to the
 * inherited executor and returns at once with an UploadResult wrapping the pending task.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.FutureTask;

/**
 * Operable upload file object
 */
public final class UploadFileObject extends ObjectResource {
    String filePath;

    public UploadFileObject(SignerConfig config, String objectKey) {
        super(config, objectKey);
    }

    public final UploadResult upload(UploadRequest request) {
        // The task carries a null result, so its completion signals only success or the thrown
        // exception.
        FutureTask<Void> task = new FutureTask<Void>(new UploadTask(this, request), null);
        executor.execute(task);
        return new UploadResult(task);
    }

    /**
     * Setup upload file
     *
     * @param filePath Upload file path
     * @param endpoint Endpoint
     */
    public final void setUploadFile(String filePath, String endpoint) throws FileNotFoundException {
        Checks.checkNotEmpty(filePath, "The upload file path can't be empty");
        File file = new File(filePath);
        // Existence is checked only here, so a file removed afterwards fails only when the upload
        // runs.
        if (!file.exists()) {
            throw new FileNotFoundException("the file doesn't exist.");
        }
        this.filePath = filePath;
        bucket.endpoint = OssUtils.normalizeEndpoint(endpoint);
    }
}
