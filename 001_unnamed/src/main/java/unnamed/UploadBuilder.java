package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Text fields and file parts of one multipart upload, in the order they are added.
 */
final class UploadBuilder {
	final Map<String, File> files = new LinkedHashMap<String, File>();

	final Map<String, String> params = new LinkedHashMap<String, String>();

	UploadBuilder(MultipartUploadTask task) {
	}

	final UploadBuilder addParam(String key, String value) {
		params.put(key, value);
		return this;
	}
}
