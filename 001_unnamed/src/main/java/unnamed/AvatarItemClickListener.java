/*
 * Reacts to a tap in the avatar list by showing the chosen avatar in the preview view. It then
 * stores the cached file for that avatar's URL on the activity through setAvatarFile.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.xmmusic.xm.login.EditAvatarActivity;

/**
 * 
 * 单个头像选择监听
 */
public final class AvatarItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	private EditAvatarActivity activity;

	public AvatarItemClickListener(EditAvatarActivity editAvatarActivity) {
		this.activity = editAvatarActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// The item at the tapped position is cast to AvatarAdapter. Its avatar URL drives both the
		// display and the cache lookup below.
		AvatarAdapter item = (AvatarAdapter) EditAvatarActivity.getAdapter(activity)
				.getTypedItem(position);
		// 在头像视图中显示所选头像
		ImageLoaderHelper.getInstance().displayImage(item.avatar.getUrl(),
				EditAvatarActivity.getAvatarView(activity));
		EditAvatarActivity.setAvatarFile(activity, ImageLoaderHelper.getInstance()
				.getCachedFile(item.avatar.getUrl()));
	}

}
