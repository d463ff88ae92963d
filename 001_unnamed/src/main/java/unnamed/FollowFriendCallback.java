/*
 * Handles the follow-user response for the other-cover playback screen.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.data.kfriend.FollowFriendInfo;
import com.iflytek.mycover.playback.OtherCoverPlaybackActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class FollowFriendCallback implements ResultListener {
	
	private OtherCoverClickListener owner;
	
	FollowFriendCallback(OtherCoverClickListener owner){
		this.owner = owner;
	}

	@Override
    public boolean isActive() {
	    return false;
    }

	@Override
    public void onResult(BaseResultJson resultJson) {
		// Closes the progress shown by the click handler before checking the result.
		owner.activity.dismissProgress();
		if(resultJson. code==100){
			// On code 100 the body is parsed into FollowFriendInfo, its type is copied onto the
			// activity's user info, and the follow UI is refreshed; other codes give a generic
			// failure toast.
			FollowFriendInfo followInfo=JSON.parseObject(resultJson.body, FollowFriendInfo.class);
			owner.activity.userInfo.type=followInfo.type;
			OtherCoverPlaybackActivity.refreshFollow(owner.activity);
		}
		else{
			FaceUtils.showToast(owner.activity.getString(R.string.common_operation_fail));
		}
    }

}
