/*
 * Shows one user avatar as a list row: createView inflates the row layout, createHolder wraps the
 * row's image view in a DefaultAvatarViewHolder, and bindView loads the URL of the bean given to
 * the constructor into that view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iflytek.xmmusic.xm.login.UserAvartarBean;

public final class AvatarAdapter extends BaseListItem {
    UserAvartarBean avatar;

    @Override
    public final Object createHolder(View rowView) {
        DefaultAvatarViewHolder viewHolder = new DefaultAvatarViewHolder();
        viewHolder.avatarView = (ImageView) rowView.findViewById(R.id.image);
        return viewHolder;
    }

    @Override
    public final void bindView(View rowView, Object data, int position, ViewGroup parent) {
        DefaultAvatarViewHolder viewHolder = (DefaultAvatarViewHolder) data;
        // data must be the holder returned by createHolder, otherwise the cast throws; the
        // good_default drawable is passed to the loader as the placeholder image.
        ImageLoaderHelper.getInstance().displayImage(avatar.getUrl(), viewHolder.avatarView, R.drawable.good_default);
    }

    public AvatarAdapter(UserAvartarBean bean) {
        avatar = bean;
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.user_avatar_item, null);
    }
}
