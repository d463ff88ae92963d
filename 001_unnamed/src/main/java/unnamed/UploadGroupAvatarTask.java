package unnamed;

import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.CreateGroupActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

/**
 * Uploads a group avatar off the main thread. doInBackground yields true only when the server
 * answers with code 100.
 */
public final class UploadGroupAvatarTask
	implements BackgroundTask
{
	private CreateGroupActivity activity;
	private String path;

	public UploadGroupAvatarTask(CreateGroupActivity paramCreateGroupActivity, String paramString)
	{
		this.activity = paramCreateGroupActivity;
		this.path = paramString;
	}

	@Override
	public final Object doInBackground()
	{
		return uploadAvatar();
	}

	@Override
	public final void onResult(Object paramObject)
	{
		Boolean localBoolean = (Boolean)paramObject;
		CreateGroupActivity.getLoadingDialog(this.activity).dismiss();
		if (localBoolean.booleanValue())
		{
			// Even after a successful upload, the preview is skipped when the bitmap is null,
			// recycled, or the upload was cancelled. A null bitmap here means decodeFile could not
			// read the file.
			if ((CreateGroupActivity.getAvatarBitmap(this.activity) == null) || (CreateGroupActivity.getAvatarBitmap(this.activity).isRecycled()) || (CreateGroupActivity.isUploadCancelled(this.activity)))
				return;
			CreateGroupActivity.getAvatarView(this.activity).setImageBitmap(CreateGroupActivity.getAvatarBitmap(this.activity));
			// The bitmap is saved to the avatar path only after it is shown.
			DateUtils.saveBitmap(CreateGroupActivity.getAvatarBitmap(this.activity), CreateGroupActivity.getAvatarPath(this.activity));
			return;
		}
		// Cancellation is checked before the general failure, so a cancelled upload shows its own
		// message instead of the failure one.
		if (CreateGroupActivity.isUploadCancelled(this.activity))
		{
			FaceUtils.showToastResource(R.string.avatar_upload_cancelled);
			return;
		}
		if (!localBoolean.booleanValue())
		{
			FaceUtils.showToastResource(R.string.image_upload_failed);
			return;
		}
	}

	private Boolean uploadAvatar()
	{
		File localFile = new File(this.path);
		MultipartRequest localMultipartRequest = new MultipartRequest();
		new StringBuilder("文档大小:").append(KtvHelper.formatFileSize(localFile.length()));
		// The request carries the file under "image", the session uid and utoken, and type
		// "group_avatar".
		localMultipartRequest.addFile("image", localFile);
		localMultipartRequest.addParam("uid", UserSession.postHeader.uid);
		localMultipartRequest.addParam("utoken", UserSession.postHeader.utoken);
		localMultipartRequest.addParam("type", "group_avatar");
		try
		{
			String str2 = Const.uploadUrl;
			// A null response body falls through to the final false.
			byte[] arrayOfByte = localMultipartRequest.upload(Const.uploadUrl2);
			String str3 = null;
			if (arrayOfByte != null)
				str3 = new String(arrayOfByte);
			if (str3 != null)
			{
				BaseResultJson localBaseResultJson2 = JSON.parseObject(str3, BaseResultJson.class);
				// The "pic" entry becomes the avatar URL only when the code is 100 and the body is
				// present.
				if ((localBaseResultJson2.code == 100) && (localBaseResultJson2.body != null))
					CreateGroupActivity.setAvatarUrl(this.activity, localBaseResultJson2.getMapBody(String.class).get("pic"));
			}
			if (str3 != null)
			{
				new StringBuilder("uploadImage:").append(str3);
				BaseResultJson localBaseResultJson1 = JSON.parseObject(str3, BaseResultJson.class);
				if ((localBaseResultJson1 != null) && (localBaseResultJson1.code == 100))
				{
					// The preview is decoded from the local file that was uploaded, not downloaded
					// back from the server.
					CreateGroupActivity.setAvatarBitmap(this.activity, BitmapFactory.decodeFile(localFile.getPath()));
					return Boolean.valueOf(true);
				}
				return Boolean.valueOf(false);
			}
		}
		catch (Exception localException)
		{
			// Any exception during upload or parsing yields false.
			localException.printStackTrace();
		}
		return Boolean.valueOf(false);
	}
}
