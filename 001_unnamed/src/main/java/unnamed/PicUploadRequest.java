/*
 * Uploads one file as a multipart request under the image part, with the session's uid and utoken
 * and the type mymv, and parses the reply as UploadPicResult.
 */
package unnamed;

import com.iflytek.custommv.upload.UploadPicResult;
import com.iflytek.upload.IUploadResult;

import java.io.File;

public final class PicUploadRequest extends MultipartUploadTask {
	private File file;

	public PicUploadRequest(String url, File file) {
		super(url);
		this.file = file;
	}

	@Override
	public final IUploadResult execute() {
		UploadBuilder builder = new UploadBuilder(this);
		builder.files.put("image", this.file);
		// The session header is read when execute runs, not when the request is built.
		return upload(
				builder.addParam("uid", UserSession.postHeader.uid)
						.addParam("utoken",
								UserSession.postHeader.utoken)
						.addParam("type", "mymv"),
				UploadPicResult.class);
	}
}
