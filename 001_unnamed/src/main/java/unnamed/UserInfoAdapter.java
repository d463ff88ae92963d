/*
 * List item that shows one UserInfo as a row with a rounded avatar and the user name, inflating,
 * caching and binding views in turn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.views.widget.RoundCornerImageView;
import com.torbevo.kalaok.entitys.UserInfo;

public final class UserInfoAdapter extends BaseListItem {
	public UserInfoAdapter(UserInfo uinfo) {
		userInfo = uinfo;
	}

	public UserInfo userInfo;
	
	@Override
	public View createView(Context pCtx, ViewGroup pParent) {
		LayoutInflater inflate = LayoutInflater.from(pCtx);
		// With a null parent, layout parameters on the root of item_trusted_user_desc are not
		// applied.
		View v = inflate.inflate(R.layout.item_trusted_user_desc, null);
		return v;
	}

	@Override
	public Object createHolder(View pView) {
		// The two views are looked up once here so bindView can reuse them for each bind.
		UserInfoViewHolder d = new UserInfoViewHolder();
		d.avatarView = (RoundCornerImageView)pView.findViewById(R.id.item_trusted_userdesc_avatar);
		d.nameView = (TextView)pView.findViewById(R.id.item_trusted_userdesc_name);
		return d;
	}

	@Override
	public void bindView(View pView, Object pHolder, int pIndex, ViewGroup pGroup) {
		UserInfoViewHolder d = (UserInfoViewHolder) pHolder;
		// The default avatar drawable is passed as the fallback image for the avatar URL.
		ImageLoaderHelper.getInstance().displayImage(userInfo.avatar, d.avatarView, R.drawable.avatar_default);
		d.nameView.setText(userInfo.username);
	}

}
