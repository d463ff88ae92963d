/*
 * Base of the upload steps. Each subclass implements execute, and the protected upload helper
 * posts an UploadBuilder's params and then its files as multipart parts to the url given at
 * construction. The reply is parsed first as a BaseResultJson envelope and then its body as
 * resultType. Every exception is caught and printed, so a failure of any kind reaches the caller
 * only as null.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.upload.IUploadResult;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One upload step: a multipart POST to url, whose answer body is parsed into a result.
 */
abstract class MultipartUploadTask {
	/**
	 * Each part is opened by a line with this boundary, so the text must not occur in any field
	 * value or file content.
	 */
	private static final String BOUNDARY = "----KtvUploadBoundary7MA4YWxkTrZu0gW";
	private static final String LINE_END = "\r\n";

	private String url;

	MultipartUploadTask(String url) {
		this.url = url;
	}

	/**
	 * Runs the step; null means it failed.
	 */
	public abstract IUploadResult execute();

	/**
	 * Posts the builder's fields and files; only an answer with code 100 is parsed into resultType,
	 * anything else, or a failed connection, gives null.
	 */
	protected final <T extends IUploadResult> T upload(UploadBuilder builder, Class<T> resultType) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setConnectTimeout(30000);
			// Connecting may take up to 30 s, and reading the reply may take up to 60 s.
			connection.setReadTimeout(60000);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			for (Map.Entry<String, String> param : builder.params.entrySet()) {
				out.writeBytes("--" + BOUNDARY + LINE_END);
				out.writeBytes("Content-Disposition: form-data; name=\"" + param.getKey() + "\"" + LINE_END);
				// The second LINE_END is the blank line that ends the part headers.
				out.writeBytes("Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
				out.write(String.valueOf(param.getValue()).getBytes("UTF-8"));
				out.writeBytes(LINE_END);
			}
			for (Map.Entry<String, File> part : builder.files.entrySet()) {
				File file = part.getValue();
				out.writeBytes("--" + BOUNDARY + LINE_END);
				out.write(("Content-Disposition: form-data; name=\"" + part.getKey() + "\"; filename=\""
						+ file.getName() + "\"" + LINE_END).getBytes("UTF-8"));
				out.writeBytes("Content-Type: application/octet-stream" + LINE_END + LINE_END);
				// The inner finally closes each file even when writing it fails partway.
				InputStream in = new FileInputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
				} finally {
					in.close();
				}
				out.writeBytes(LINE_END);
			}
			out.writeBytes("--" + BOUNDARY + "--" + LINE_END);
			out.flush();
			// The body must be complete before getResponseCode sends the request and waits for the
			// answer.
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			String response = readAll(connection.getInputStream());
			BaseResultJson resultJson = JSON.parseObject(response, BaseResultJson.class);
			// A reply such as code 100 with a non-null body goes on to the second parse; any other
			// code, a missing body or an unparsable envelope gives null.
			if (resultJson == null || resultJson.code != 100 || resultJson.body == null) {
				return null;
			}
			// The body is a JSON string of its own, so it is parsed a second time into the
			// requested type.
			return JSON.parseObject(resultJson.body, resultType);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Decodes the whole reply as UTF-8 and closes the stream even when a read fails.
	 */
	private static String readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
