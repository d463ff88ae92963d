/*
 * Receives the outcome of a photo upload started from UserPhotoSection. On success it wraps the
 * photo and bitmap, puts the photo at the front of the current user's list, appends the wrapper to
 * ImgSwap and reports true to the section's finish listener. On error it shows a toast and reports
 * false.
 */
package unnamed;

import com.torbevo.kalaok.entitys.ImgPhotoBean;
import com.torbevo.kalaok.entitys.ImgSwap;
import com.torbevo.kalaok.entitys.UserInfo;

import java.util.ArrayList;

final class PhotoSectionUploadCallback implements PhotoUploadListener
{
	private UserPhotoSection owner;
	
	PhotoSectionUploadCallback(UserPhotoSection owner)
	{
		this.owner = owner;
	}

	@Override
	public void onUploadDone(PhotoUploadResult result)
	{
    	ImgPhotoBean ipb = new ImgPhotoBean();
    	ipb.data = result.photoInfo;
    	ipb.bitmap = result.bitmap;
    	
    	UserInfo u = UserSession.currentUser;
    	if (null != u)
    	{
    		// A user with no list yet is given a new empty one, so the insert below cannot hit
    		// null.
    		if (null == u.photos)
    		{
    			u.photos = new ArrayList<>();
    		}
    		// The photo is inserted at index 0, so the newest photo comes first in the list that
    		// UserPhotoSection reads to fill its slots.
    		u.photos.add(0, result.photoInfo);
    	}
    	ImgSwap.appendMlist(ipb);
        if(owner.callback != null){
        	owner.callback.onUploadFinished(true);
        }
	}

	@Override
	public void onUploadError(String message)
	{
		// A non-empty message is appended to the failure text. Otherwise a generic try-again-later
		// toast is shown.
		if(KtvHelper.hasLength(message)){
			FaceUtils.showToast(owner.activity.getString(R.string.kf_upload_photo_failed) + message);
		}else{
			FaceUtils.showToastResource(R.string.kf_upload_photo_failed_trylater);
		}
		if(owner.callback != null)
		{
			owner.callback.onUploadFinished(false);
		}
	}
}
