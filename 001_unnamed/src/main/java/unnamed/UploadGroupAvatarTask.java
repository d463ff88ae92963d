/*
 * Uploads the cropped group avatar for the create-group screen and updates that screen with the
 * result. doInBackground runs the multipart upload and returns a Boolean. onResult casts that
 * value back to choose between showing the new avatar and showing a toast. The avatar URL and the
 * decoded bitmap are stored on the activity during the upload, so onResult reads them from there.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.CreateGroupActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.utils.Const;

import java.io.File;

public final class UploadGroupAvatarTask
	implements BackgroundTask
{
	private CreateGroupActivity activity;
	private String path;

	public UploadGroupAvatarTask(CreateGroupActivity createGroupActivity, String filePath)
	{
		this.activity = createGroupActivity;
		this.path = filePath;
	}

	@Override
	public final Object doInBackground()
	{
		return uploadAvatar();
	}

	@Override
	public final void onResult(Object result)
	{
		Boolean succeeded = (Boolean)result;
		CreateGroupActivity.getLoadingDialog(this.activity).dismiss();
		if (succeeded.booleanValue())
		{
			// A missing or recycled bitmap, or an upload the user cancelled, leaves the avatar
			// view unchanged.
			if ((CreateGroupActivity.getAvatarBitmap(this.activity) == null) || (CreateGroupActivity.getAvatarBitmap(this.activity).isRecycled()) || (CreateGroupActivity.isUploadCancelled(this.activity)))
				return;
			CreateGroupActivity.getAvatarView(this.activity).setImageBitmap(CreateGroupActivity.getAvatarBitmap(this.activity));
			// The shown bitmap is also written to the activity's avatar path.
			DateUtils.saveBitmap(CreateGroupActivity.getAvatarBitmap(this.activity), CreateGroupActivity.getAvatarPath(this.activity));
			return;
		}
		// On failure, a user cancel gets its own toast, checked before the generic upload-failed
		// toast.
		if (CreateGroupActivity.isUploadCancelled(this.activity))
		{
			FaceUtils.showToastResource(R.string.avatar_upload_cancelled);
			return;
		}
		if (!succeeded.booleanValue())
		{
			FaceUtils.showToastResource(R.string.image_upload_failed);
			return;
		}
	}

	private Boolean uploadAvatar()
	{
		File avatarFile = new File(this.path);
		MultipartRequest multipartRequest = new MultipartRequest();
		new StringBuilder("文档大小:").append(KtvHelper.formatFileSize(avatarFile.length()));
		// The request carries the image file plus the session uid and utoken and a type of
		// group_avatar.
		multipartRequest.addFile("image", avatarFile);
		multipartRequest.addParam("uid", UserSession.postHeader.uid);
		multipartRequest.addParam("utoken", UserSession.postHeader.utoken);
		multipartRequest.addParam("type", "group_avatar");
		try
		{
			String primaryUploadUrl = Const.uploadUrl;
			byte[] responseBytes = multipartRequest.upload(Const.uploadUrl2);
			String responseText = null;
			if (responseBytes != null)
				responseText = new String(responseBytes);
			if (responseText != null)
			{
				BaseResultJson avatarResult = JSON.parseObject(responseText, BaseResultJson.class);
				// On code 100 with a body, the pic entry of the body map becomes the activity's
				// avatar URL.
				if ((avatarResult.code == 100) && (avatarResult.body != null))
					CreateGroupActivity.setAvatarUrl(this.activity, avatarResult.getMapBody(String.class).get("pic"));
			}
			if (responseText != null)
			{
				new StringBuilder("uploadImage:").append(responseText);
				BaseResultJson uploadResult = JSON.parseObject(responseText, BaseResultJson.class);
				// On success, the local file is decoded into the activity's bitmap. Any other
				// code, no response or an exception yields false.
				if ((uploadResult != null) && (uploadResult.code == 100))
				{
					CreateGroupActivity.setAvatarBitmap(this.activity, BitmapFactory.decodeFile(avatarFile.getPath()));
					return Boolean.valueOf(true);
				}
				return Boolean.valueOf(false);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return Boolean.valueOf(false);
	}
}
